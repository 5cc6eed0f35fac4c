/*
 * Checks that the platform cache leaves out a row flagged isDelete, and that the name lookup gives
 * the Chinese name, or an empty string for a code not cached.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.OmsDatabase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BasePlatformServiceTest {

    @Test
    public void cachesPlatformsAndNamesThemByCode() throws Exception {
        OmsDatabase.reset("BasePlatform");
        OmsDatabase.insert("BasePlatform", "platformCode, platformCnName", "ebay", "易贝");
        // isDelete 1 keeps this row out of the cache, so the size is 1 and its name lookup gives
        // an empty string.
        OmsDatabase.insert("BasePlatform", "platformCode, platformCnName, isDelete", "wish", "许愿", "1");
        BasePlatformService service = new BasePlatformService();
        service.setCachePlatform();

        assertEquals(1, service.quaryCachePlatform().size());
        assertEquals("易贝", service.getPlatformNameByCode("ebay"));
        assertEquals("", service.getPlatformNameByCode("wish"));
    }
}
