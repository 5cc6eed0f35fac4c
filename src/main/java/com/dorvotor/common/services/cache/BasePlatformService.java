/*
 * Caches platform rows from the OMS data source as one list and per platformCode in the shared
 * maps. setCachePlatform fills both caches, and the name lookup reads only the per-code entries.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.services.cache.abstracts.BaseCacheService;

import java.util.List;
import java.util.Map;

/**
 * @Description 平台信息缓存服务层
 */
public class BasePlatformService extends BaseCacheService {
    private static final String PLATFORM_CODE = "platformCode";
    private static final String PLATFORM_CN_NAME = "platformCnName";

    /**
     * @Description 设置平台缓存
     */
    public void setCachePlatform() {
        // 数据源为oms数据源
        List<Map<String, Object>> cacheList = super.quaryByEntityOms("BasePlatform");
        // Each row is also stored under prefix plus platformCode; a row with a null platformCode
        // throws and stops the loop.
        COMMON_CACHE_LIST_MAP.put("BASE_PLATFORM_LIST_CACHE", cacheList);
        Map<String, Object> platformMap = null;
        int length = cacheList.size();
        for (int i = 0; i < length; i++) {
            platformMap = cacheList.get(i);
            COMMON_CACHE_MAP.put("BASE_PLATFORM_LIST_DETAILS_CACHE".concat(platformMap.get(PLATFORM_CODE).toString()), platformMap);
        }

    }

    /**
     * @Description 查询平台
     */
    public List<Map<String, Object>> quaryCachePlatform() {
        // On a miss the rows are loaded but not stored, so each call queries again until
        // setCachePlatform runs.
        List<Map<String, Object>> cacheList = COMMON_CACHE_LIST_MAP.get("BASE_PLATFORM_LIST_CACHE");
        if (null == cacheList) {
            cacheList = super.quaryByEntityOms("BasePlatform");
        }
        return cacheList;
    }

    /**
     * @Description 通过平台编号查询平台名称
     */
    public String getPlatformNameByCode(String platformCode) {
        // An unknown code yields the empty string rather than null.
        String platformName = "";
        Map<String, Object> obj = COMMON_CACHE_MAP.get("BASE_PLATFORM_LIST_DETAILS_CACHE".concat(platformCode));
        if (obj == null) {
            return platformName;
        }
        return obj.get(PLATFORM_CN_NAME).toString();
    }
}
