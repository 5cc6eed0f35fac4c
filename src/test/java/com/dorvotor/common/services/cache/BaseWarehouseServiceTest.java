/*
 * Loads two warehouses, each with its own code for four external systems and an overseas flag,
 * then checks lookups and translations between systems. getWarehouseCode is overloaded. One
 * argument gives the name, a code plus a system gives that system's code, and a code with source
 * and target systems translates between them. Every miss gives an empty string.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.OmsDatabase;
import com.dorvotor.common.enums.SystemEnum;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BaseWarehouseServiceTest {

    /**
     * One column per external system. The assertions tie OLD_ERP to correspondOldErp,
     * LOGISTIC_SPREFERRED to correspondChannelFirst, HZ_SAVE_SELL to correspondHzSaveSell and
     * HZ_WAREHOUSE to correspondHzWarehouse.
     */
    private static final String COLUMNS = "warehouseCode, warehouseName, correspondOldErp, correspondChannelFirst, "
            + "correspondHzSaveSell, correspondHzWarehouse, isOverseas";

    private final BaseWarehouseService service = new BaseWarehouseService();

    @Before
    public void setUp() throws Exception {
        OmsDatabase.reset("BaseWarehouse");
        OmsDatabase.insert("BaseWarehouse", COLUMNS, "SZ01", "深圳仓", "erp-sz", "pf-sz", "hs-sz", "hw-sz", "0");
        OmsDatabase.insert("BaseWarehouse", COLUMNS, "US01", "美国仓", "erp-us", "pf-us", "hs-us", "hw-us", "1");
        service.setCacheWarehouse();
    }

    @Test
    public void looksUpWarehouses() throws Exception {
        // Both cached rows come back.
        assertEquals(2, service.queryCountry().size());
        assertEquals("深圳仓", service.getWarehouseCode("SZ01"));
        assertEquals("pf-sz", service.getWarehouseCode("SZ01", SystemEnum.LOGISTIC_SPREFERRED));
        assertEquals("美国仓", service.getErpWarehouseName("erp-us"));
        // isOverseas 1 reads as true and 0 as false.
        assertTrue(service.isOverseasWarehouseCode("US01"));
        assertFalse(service.isOverseasWarehouseCode("SZ01"));
        // Translates erp-us under OLD_ERP to the same warehouse's HZ_WAREHOUSE code.
        assertEquals("hw-us", service.getWarehouseCode("erp-us", SystemEnum.OLD_ERP, SystemEnum.HZ_WAREHOUSE));
    }

    @Test
    public void translatesBetweenSystemsAndGivesEmptyWhereNothingMatches() {
        // OMS as target gives the warehouse's own code.
        assertEquals("US01", service.getWarehouseCode("hs-us", SystemEnum.HZ_SAVE_SELL, SystemEnum.OMS));
        assertEquals("erp-sz", service.getWarehouseCode("pf-sz", SystemEnum.LOGISTIC_SPREFERRED, SystemEnum.OLD_ERP));
        // These rows hold no WMS code, so a WMS source matches nothing.
        assertEquals("", service.getWarehouseCode("SZ01", SystemEnum.WMS, SystemEnum.OLD_ERP));
        assertEquals("", service.getWarehouseCode("NONE", SystemEnum.OLD_ERP, SystemEnum.OMS));
        assertEquals("", service.getWarehouseCode("NONE", SystemEnum.OLD_ERP));
        // An unknown code reads as not overseas rather than raising an error.
        assertFalse(service.isOverseasWarehouseCode("NONE"));
    }
}
