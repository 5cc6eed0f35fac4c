/*
 * Loads two countries into the cache and checks lookups by two- and three-letter code and by
 * English or Chinese name. getCountryCodeByCodeTwo accepts either code length and throws for an
 * unknown one. For an unknown code, the object lookup gives an empty map and the three-letter
 * lookup returns the code itself.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.OmsDatabase;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class BaseCountryServiceTest {

    private static final String COLUMNS = "countryCode1, countryCode2, countryCn, countryCn1, countryCn2, countryEn";

    private final BaseCountryService service = new BaseCountryService();

    @Before
    public void setUp() throws Exception {
        OmsDatabase.reset("BaseCountry");
        // Each row carries three Chinese name forms, and the name lookup is expected to search
        // them.
        OmsDatabase.insert("BaseCountry", COLUMNS, "CN", "CHN", "中国", "中华人民共和国", "中國", "China");
        OmsDatabase.insert("BaseCountry", COLUMNS, "US", "USA", "美国", "美利坚合众国", "美國", "United States");
        service.setCacheCountry();
    }

    @Test
    public void looksUpCountriesByCode() throws Exception {
        // A two-letter input is accepted too and comes back unchanged.
        assertEquals("CN", service.getCountryCodeByCodeTwo("CN"));
        assertEquals("US", service.getCountryCodeByCodeTwo("USA"));
        assertEquals("CN", service.getCountryCodeByCodeTh("CHN"));
        assertEquals("United States", service.getCountryEnNmaeByCodeTh("USA"));
        assertEquals("美国", service.getCountryCnNameByCode("US"));
        assertEquals("China", service.getCountryCodeByCodeObject("CN").get("countryEn"));
        assertEquals(2, service.queryCountry().size());
    }

    @Test
    public void looksUpCountriesByName() throws Exception {
        // The boolean picks the result form: true gives the two-letter code, false the
        // three-letter one.
        assertEquals("CN", service.getCountryCodeByEn("China", true));
        assertEquals("USA", service.getCountryCodeByEn("United States", false));
        // 美國 is stored only in countryCn2, so that column is searched as well.
        assertEquals("US", service.getCountryCodeByCn("美國", true));
        // A name with no match gives an empty string, not an exception.
        assertEquals("", service.getCountryCodeByCn("火星", true));
    }

    @Test
    public void unknownCodeThrowsForTwoLettersButGivesAnEmptyObjectOrItselfElsewhere() throws Exception {
        try {
            service.getCountryCodeByCodeTwo("XX");
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("没有此国家XX"));
        }
        assertTrue(service.getCountryCodeByCodeObject("XX").isEmpty());
        // The three-letter lookup returns an unknown code unchanged.
        assertEquals("XXX", service.getCountryCodeByCodeTh("XXX"));
    }
}
