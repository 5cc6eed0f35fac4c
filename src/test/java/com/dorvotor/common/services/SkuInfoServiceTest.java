/*
 * Checks that a SKU lookup returns the matching row as a column map, and null when no row has the
 * code.
 */
package com.dorvotor.common.services;

import com.dorvotor.common.OmsDatabase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SkuInfoServiceTest {

    @Test
    public void findsOneSkuRowOrNone() throws Exception {
        // Empties the table first, so rows left by other tests cannot match.
        OmsDatabase.reset("SkuInfo");
        OmsDatabase.insert("SkuInfo", "skuCode", "SKU-1");
        SkuInfoService service = new SkuInfoService();

        assertEquals("SKU-1", service.getSkuInfoBySkuCode("SKU-1").get("skuCode"));
        assertNull(service.getSkuInfoBySkuCode("SKU-2"));
    }
}
