/*
 * Covers channel lookups over three tables. These hold channels with Chinese names, mappings from
 * a channel code to each system's own code, and per-platform signs keyed by destination. The query
 * methods read on request. The second test calls setCacheLogisticsChannel before its get methods,
 * which read the entries it fills.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.OmsDatabase;
import com.dorvotor.common.enums.SystemEnum;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BaseLogisticsChannelServiceTest {

    private static final String MAPPING_COLUMNS = "newChannelCode, systemPlatformCode, systemChannelCode, extendInfo";

    private static final String SIGN_COLUMNS = "newChannelCode, platform, toAddress";

    private final BaseLogisticsChannelService service = new BaseLogisticsChannelService();

    @Before
    public void setUp() throws Exception {
        OmsDatabase.reset("BaseLogisticsChannels", "BaseLogisticsChannelMapping", "BaseLogisticsChannelSign");
        OmsDatabase.insert("BaseLogisticsChannels", "newChannelCode, channelCnName", "DHL01", "DHL快递");
        // Two channels share the erp code D-ERP and differ only in the orders_is_tracking flag
        // inside extendInfo, which the reverse lookup uses to choose between them.
        OmsDatabase.insert("BaseLogisticsChannelMapping", MAPPING_COLUMNS, "DHL01", "erp", "D-ERP", "{\"orders_is_tracking\":\"0\"}");
        OmsDatabase.insert("BaseLogisticsChannelMapping", MAPPING_COLUMNS, "DHL02", "erp", "D-ERP", "{\"orders_is_tracking\":\"1\"}");
        // This wms mapping has no extendInfo, which the reverse lookup below meets with a null
        // flag.
        OmsDatabase.insert("BaseLogisticsChannelMapping", MAPPING_COLUMNS, "DHL01", "wms", "D-WMS", null);
        // The first platform's only sign has an empty toAddress, while the second platform has two
        // signs, one per destination.
        OmsDatabase.insert("BaseLogisticsChannelSign", SIGN_COLUMNS, "DHL01", "ebay", "");
        OmsDatabase.insert("BaseLogisticsChannelSign", SIGN_COLUMNS, "DHL01", "amazon", "US");
        OmsDatabase.insert("BaseLogisticsChannelSign", SIGN_COLUMNS, "DHL01", "amazon", "GB");
    }

    @Test
    public void loadsChannelsMappingsAndSignsOnRequest() {
        assertEquals("DHL快递", service.queryCacheLogisticsChannel().get(0).get("channelCnName"));
        // Both signs of the second platform come back, one per destination.
        assertEquals(2, service.queryCacheLogisticsChannelSignByPlatform("amazon").size());
        // The first channel has two mappings, erp and wms, and the second channel's erp row is
        // excluded.
        assertEquals(2, service.queryCacheLogisticsChannelMapping("DHL01").size());
        assertEquals("D-WMS", service.getChannelPlatformMapping("DHL01", SystemEnum.WMS).get("systemChannelCode"));
        // OLD_ERP resolves to the erp platform code here, so the erp row's system code comes back.
        assertEquals("D-ERP", service.getChannelPlatformMappingCode("DHL01", SystemEnum.OLD_ERP));
        // No mapping for HZ_WAREHOUSE gives an empty string rather than null.
        assertEquals("", service.getChannelPlatformMappingCode("DHL01", SystemEnum.HZ_WAREHOUSE));
    }

    @Test
    public void setCacheFillsTheEntriesTheLookupsRead() {
        service.setCacheLogisticsChannel();
        assertEquals("DHL快递", service.getChannelCnName("DHL01"));
        assertEquals("DHL01", service.getLogisticsChannel("DHL01").get("newChannelCode"));
        // An unknown channel returns its own code as the name.
        assertEquals("NONE", service.getChannelCnName("NONE"));
        // Without a destination, the first platform's single sign comes back with its empty
        // toAddress.
        assertEquals("", service.getChannelPlatformSign("ebay", "DHL01").get("toAddress"));
        // With a destination, the sign whose toAddress matches is chosen.
        assertEquals("GB", service.getChannelPlatformSign("amazon", "DHL01", "GB").get("toAddress"));
        // The first platform's sign has an empty toAddress and is still returned for FR.
        assertEquals("ebay", service.getChannelPlatformSign("ebay", "DHL01", "FR").get("platform"));
        // The second platform has only US and GB signs, so FR finds none and null comes back.
        assertNull(service.getChannelPlatformSign("amazon", "DHL01", "FR"));
        // The tracking flag chooses between the two channels that share D-ERP: 1 gives the second
        // channel and 0 the first.
        assertEquals("DHL02", service.getChannelCodeBySystemChannelCode("D-ERP", SystemEnum.OLD_ERP, "1"));
        assertEquals("DHL01", service.getChannelCodeBySystemChannelCode("D-ERP", SystemEnum.OLD_ERP, "0"));
        // With a null flag, the wms mapping whose extendInfo is null still matches.
        assertEquals("DHL01", service.getChannelCodeBySystemChannelCode("D-WMS", SystemEnum.WMS, null));
        // The code must belong to the given system; D-WMS is no erp code, so null.
        assertNull(service.getChannelCodeBySystemChannelCode("D-WMS", SystemEnum.OLD_ERP, "1"));
    }
}
