/*
 * Loads logistics channel, channel mapping and channel sign rows from the OMS data source into the
 * shared list and detail maps inherited from BaseCacheService, then answers lookups from those
 * maps. setCacheLogisticsChannel fills every key at once. The query methods reload a missing list
 * from the database on demand. getChannelPlatformSign, getChannelCodeBySystemChannelCode,
 * getLogisticsChannel and getChannelCnName read the cache only, so they depend on that reload
 * having run first. The lookups that scan a list return the first matching row.
 */
package com.dorvotor.common.services.cache;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dorvotor.common.enums.SystemEnum;
import com.dorvotor.common.services.cache.abstracts.BaseCacheService;
import com.dorvotor.common.util.StringCommonUtils;
import com.dorvotor.common.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * @Description 物流渠道缓存服务层
 */
public class BaseLogisticsChannelService extends BaseCacheService {

    /**
     * Column names used as keys into the row maps from quaryByEntityOms; NEW_CHANNEL_CODE is also
     * the suffix of the detail and sign cache keys.
     */
    protected static final String NEW_CHANNEL_CODE = "newChannelCode";
    protected static final String PLATFORM = "platform";
    protected static final String SYSTEM_PLATFORM_CODE = "systemPlatformCode";
    protected static final String SYSTEM_CHANNEL_CODE = "systemChannelCode";
    protected static final String EXTEND_INFO = "extendInfo";

    /**
     * @Description 设置物流渠道缓存
     */
    public void setCacheLogisticsChannel() {
        // Each channel row goes into the list cache and also into the detail cache under prefix
        // plus newChannelCode, so getLogisticsChannel finds it without a scan; a row with a null
        // newChannelCode throws from toString and stops the reload part-way.
        List<Map<String, Object>> channelList = super.quaryByEntityOms("BaseLogisticsChannels");
        COMMON_CACHE_LIST_MAP.put("BASE_LOGISITCS_CHANNELS_CACHE", channelList);
        for (Map<String, Object> channelMap : channelList) {
            COMMON_CACHE_MAP.put("BASE_LOGISITCS_DETAIL_CACHE".concat(channelMap.get(NEW_CHANNEL_CODE).toString()), channelMap);
        }
        // The whole mapping table is stored as one list under the bare key;
        // getChannelCodeBySystemChannelCode scans this list, while
        // queryCacheLogisticsChannelMapping reads keys suffixed with a channel code.
        COMMON_CACHE_LIST_MAP.put("BASE_LOGISITCS_MAPPING_CACHE", super.quaryByEntityOms("BaseLogisticsChannelMapping"));
        // 渠道签名按渠道编号分组缓存
        Map<String, List<Map<String, Object>>> signGroupMap = new LinkedHashMap<>();
        for (Map<String, Object> signMap : super.quaryByEntityOms("BaseLogisticsChannelSign")) {
            signGroupMap.computeIfAbsent(signMap.get(NEW_CHANNEL_CODE).toString(), key -> new ArrayList<>()).add(signMap);
        }
        for (Map.Entry<String, List<Map<String, Object>>> signGroup : signGroupMap.entrySet()) {
            COMMON_CACHE_LIST_MAP.put("BASE_LOGISITCS_SIGN_CACHE".concat(signGroup.getKey()), signGroup.getValue());
        }
    }

    /**
     * @Description 通过平台查询渠道签名 缓存
     */
    public List<Map<String, Object>> queryCacheLogisticsChannelSignByPlatform(String platform) {
        // On a miss, sign rows filtered by the platform column are loaded and stored under this
        // same key, so later calls hit the cache; the second null check makes the method always
        // return a non-null list.
        List<Map<String, Object>> channelList = COMMON_CACHE_LIST_MAP.get("BASE_LOGISITCS_SIGN_CACHE".concat(platform));
        if (null == channelList) {
            channelList = super.quaryByEntityOms("BaseLogisticsChannelSign", PLATFORM, platform);
            COMMON_CACHE_LIST_MAP.put("BASE_LOGISITCS_SIGN_CACHE".concat(platform), channelList);
        }
        if (null == channelList) {
            channelList = new ArrayList<>();
        }
        return channelList;
    }

    /**
     * @Description 通过渠道编号查询渠道映射 缓存
     */
    public List<Map<String, Object>> queryCacheLogisticsChannelMapping(String newChannelCode) {
        // Same miss-then-load pattern, filtering mapping rows by newChannelCode and caching them
        // under prefix plus that code.
        List<Map<String, Object>> channelList = COMMON_CACHE_LIST_MAP.get("BASE_LOGISITCS_MAPPING_CACHE".concat(newChannelCode));
        if (null == channelList) {
            channelList = super.quaryByEntityOms("BaseLogisticsChannelMapping", NEW_CHANNEL_CODE, newChannelCode);
            COMMON_CACHE_LIST_MAP.put("BASE_LOGISITCS_MAPPING_CACHE".concat(newChannelCode), channelList);
        }
        if (null == channelList) {
            channelList = new ArrayList<>();
        }
        return channelList;
    }

    /**
     * @Description 通过平台编号获得渠道平台签名
     */
    public Map<String, Object> getChannelPlatformSign(String platformCode, String channelCode) {
        // No database fallback, so this returns null until setCacheLogisticsChannel has filled the
        // sign groups.
        List<Map<String, Object>> signList = COMMON_CACHE_LIST_MAP.get("BASE_LOGISITCS_SIGN_CACHE".concat(channelCode));
        if (CollectionUtils.isEmpty(signList)) {
            return null;
        }
        int length = signList.size();
        Map<String, Object> signMap = null;
        for (int i = 0; i < length; i++) {
            signMap = signList.get(i);
            if (platformCode.equals(signMap.get(PLATFORM))) {
                return signMap;
            }
        }
        return null;
    }

    /**
     * @Description 通过平台编号,国家获得渠道平台签名
     */
    public Map<String, Object> getChannelPlatformSign(String platformCode, String channelCode, String countryCode) {
        List<Map<String, Object>> signList = COMMON_CACHE_LIST_MAP.get("BASE_LOGISITCS_SIGN_CACHE".concat(channelCode));
        if (CollectionUtils.isEmpty(signList)) {
            return null;
        }
        int length = signList.size();
        Map<String, Object> signMap = null;
        for (int i = 0; i < length; i++) {
            signMap = signList.get(i);
            // A row matches when its platform equals platformCode and its toAddress is empty or
            // equals countryCode, so a row without toAddress acts as a catch-all; with rows
            // [{platform:A,toAddress:""},{platform:A,toAddress:"US"}] and country "US", the first
            // row is returned.
            if (platformCode.equals(signMap.get(PLATFORM)) && ((!StringUtil.isNotEmpty((String) signMap.get("toAddress"))) || countryCode.equals(signMap.get("toAddress")))) {
                return signMap;
            }
        }
        return null;
    }


    /**
     * @Description 通过平台编号获得渠道映射 缓存
     */
    public Map<String, Object> getChannelPlatformMapping(String channelCode, SystemEnum systemEnum) {
        // Goes through the caching query, so an uncached channel causes one database load before
        // the scan by systemPlatformCode.
        List<Map<String, Object>> mappingList = queryCacheLogisticsChannelMapping(channelCode);
        if (CollectionUtils.isEmpty(mappingList)) {
            return null;
        }
        int length = mappingList.size();
        Map<String, Object> mappingMap = null;
        for (int i = 0; i < length; i++) {
            mappingMap = mappingList.get(i);
            if (systemEnum.getDataBaseVal().equals(mappingMap.get(SYSTEM_PLATFORM_CODE))) {
                return mappingMap;
            }

        }
        return null;
    }

    /**
     * @Description 通过渠道编号，平台获得渠道映射编号
     */
    public String getChannelPlatformMappingCode(String channelCode, SystemEnum systemEnum) {
        Map<String, Object> mappingMap = getChannelPlatformMapping(channelCode, systemEnum);
        String mappingCodeStr = "";
        if (null != mappingMap) {
            // String.valueOf turns a missing systemChannelCode into the text "null"; the empty
            // string comes back only when no mapping row matches.
            mappingCodeStr = String.valueOf(mappingMap.get(SYSTEM_CHANNEL_CODE));
        }

        return mappingCodeStr;
    }

    /**
     * @Description 通过systemChannelCode查询ChannelCode
     */
    public String getChannelCodeBySystemChannelCode(String systemChannelCode, SystemEnum systemEnum, String ordersIsTracking) {
        // Reverse lookup over the full mapping list; a row must match both systemChannelCode and
        // the platform value.
        List<Map<String, Object>> logisticsChannelMappingList = COMMON_CACHE_LIST_MAP.get("BASE_LOGISITCS_MAPPING_CACHE");
        int length = logisticsChannelMappingList.size();
        Map<String, Object> mappingMap = null;
        for (int i = 0; i < length; i++) {
            mappingMap = logisticsChannelMappingList.get(i);
            if (systemChannelCode.equals(mappingMap.get(SYSTEM_CHANNEL_CODE)) && systemEnum.getDataBaseVal().equals(mappingMap.get(SYSTEM_PLATFORM_CODE))) {
                if (!systemEnum.getDataBaseVal().equals(SystemEnum.OLD_ERP.getDataBaseVal())) {
                    return (String) mappingMap.get(NEW_CHANNEL_CODE);
                } else {
                    // For OLD_ERP, the row also needs extendInfo JSON whose orders_is_tracking
                    // equals ordersIsTracking, e.g. {"orders_is_tracking":"1"} matches only "1";
                    // any other row is skipped and the scan goes on.
                    String extendInfo = (String) mappingMap.get(EXTEND_INFO);
                    if (StringUtil.isNotEmpty(extendInfo)) {
                        TypeReference<Map<String, Object>> typeReference = new TypeReference<Map<String, Object>>() {
                        };
                        Map<String, Object> result = StringCommonUtils.jsonToObj(extendInfo, typeReference);
                        String tmpOrdersIsTracking = (String) result.get("orders_is_tracking");
                        if (StringUtil.isNotEmpty(tmpOrdersIsTracking) && tmpOrdersIsTracking.equals(ordersIsTracking)) {
                            return (String) mappingMap.get(NEW_CHANNEL_CODE);
                        }
                    }
                }

            }
        }
        return null;
    }

    /**
     * @Description 查询物流渠道缓存
     */
    public List<Map<String, Object>> queryCacheLogisticsChannel() {
        List<Map<String, Object>> channelList = COMMON_CACHE_LIST_MAP.get("BASE_LOGISITCS_CHANNELS_CACHE");
        if (null == channelList) {
            channelList = super.quaryByEntityOms("BaseLogisticsChannels");
            COMMON_CACHE_LIST_MAP.put("BASE_LOGISITCS_CHANNELS_CACHE", channelList);
        }
        if (null == channelList) {
            channelList = new ArrayList<>();
        }
        return channelList;
    }

    /**
     * @Description 通过物流编号获得渠道中文名称
     */
    public String getChannelCnName(String channelCode) {
        // An unknown channel returns the code itself as its name; a cached row without
        // channelCnName throws from toString.
        Map<String, Object> channelMap = getLogisticsChannel(channelCode);

        if (null == channelMap) {
            return channelCode;
        }
        return channelMap.get("channelCnName").toString();
    }

    /**
     * @Description 通过渠道编号查询单个物流渠道
     */
    public Map<String, Object> getLogisticsChannel(String newChannelCode) {
        return COMMON_CACHE_MAP.get("BASE_LOGISITCS_DETAIL_CACHE".concat(String.valueOf(newChannelCode)));
    }

}
