/*
 * Checks cached currency lookups of rate and Chinese name by code. A code missing from the cache
 * is expected to trigger a reload from the table, so a row inserted after setup is still found. A
 * code absent from both throws, with the code in the message.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.OmsDatabase;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class BaseExchangeRateServiceTest {

    private static final String COLUMNS = "currency, currencyName, currencyValue";

    private final BaseExchangeRateService service = new BaseExchangeRateService();

    @Before
    public void setUp() throws Exception {
        OmsDatabase.reset("BaseExchangeRate");
        OmsDatabase.insert("BaseExchangeRate", COLUMNS, "USD", "美元", new BigDecimal("6.5"));
        service.setCacheExchangeRate();
    }

    @Test
    public void readsRateAndNameOfACachedCurrency() throws Exception {
        // compareTo ignores scale, so 6.5 matches however many decimals the column keeps.
        assertEquals(0, new BigDecimal("6.5").compareTo(service.getExchangeRateByCurrencyCode("USD")));
        assertEquals("美元", service.getCurrencyNameByCurrencyCode("USD"));
    }

    @Test
    public void missReloadsOnceThenThrows() throws Exception {
        OmsDatabase.insert("BaseExchangeRate", COLUMNS, "EUR", "欧元", new BigDecimal("7.8"));
        // EUR was inserted after setCacheExchangeRate, so finding it shows that a miss reloads the
        // cache.
        assertEquals("欧元", service.getCurrencyNameByCurrencyCode("EUR"));
        try {
            service.getExchangeRateByCurrencyCode("XYZ");
            fail();
        } catch (Exception e) {
            // The message is the currency-not-found text followed by the requested code.
            assertEquals("没有此币种：XYZ", e.getMessage());
        }
    }
}
