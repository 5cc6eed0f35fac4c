/*
 * Loads field-mapping rows, groups them by fromFunction in the shared list cache, and uses a group
 * to rename the keys of an input map. dbFiledToWebFiledVaild and webFiledToDbFiledVaild only
 * differ in which column names the source field and which names the output key. Both pass each
 * mapping row to vaildTransformParam in order, and it writes into the result map. A mapping marked
 * as required whose value is empty stops the conversion with the message text stored on that
 * mapping.
 */
package com.dorvotor.common.services.cache;

import com.dorvotor.common.services.cache.abstracts.BaseCacheService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 字段映射缓存层,顺便稍微带上验证数据功能
 */
public class FiledMappingService extends BaseCacheService {


    private static final String FROM_FUNCTION = "fromFunction";
    private static final String MESSAGE = "message";
    private static final String IS_EMPTY = "isEmpty";



    /**
     * @Description 设置字段映射缓存
     */
    @SuppressWarnings("unchecked")
    public void setCacheFiledMapping() {
        setCacheFiledMapping("oms");
    }
    /**
     * @Description 设置字段映射缓存
     */
    @SuppressWarnings("unchecked")
    public void setCacheFiledMapping(String dataSource) {
        // Reloads from the given data source; the no-argument overload uses "oms".
        List<Map<String, Object>> filedMappingList = super.quaryByEntity(dataSource, "FieldMapping");
        COMMON_CACHE_LIST_MAP.put("FILED_MAPPING_LIST_CACHE", filedMappingList);

        /*
         * 	按fromFunction分组,
         * 	将同一fromFunction的映射集合单独缓存,便于直接取
         */
        Set<String> fromFunctionSet = new HashSet<String>();
        // First pass collects the distinct fromFunction values, second rescans the full list per
        // value so each group keeps the original row order; a null fromFunction becomes the group
        // "null".
        Map<String, Object> dictMap = null;
        int length = filedMappingList.size();
        for (int i = 0; i < length; i++) {
            dictMap = filedMappingList.get(i);
            fromFunctionSet.add(String.valueOf(dictMap.get(FROM_FUNCTION)));
        }
        List<Map<String, Object>> fromFunctionList = null;
        for (String fromFunction : fromFunctionSet) {
            fromFunctionList = new ArrayList<Map<String, Object>>();
            for (int j = 0; j < length; j++) {
                dictMap = filedMappingList.get(j);
                if (fromFunction.equals(String.valueOf(dictMap.get(FROM_FUNCTION)))) {
                    fromFunctionList.add(dictMap);
                }
            }
            COMMON_CACHE_LIST_MAP.put("FILED_MAPPING_CACHE".concat(fromFunction), fromFunctionList);
        }

    }

    /**
     * @Description 查询字段映射缓存
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> queryCacheFiledMapping(String functionFromName) {
        // On a miss this always queries oms, whatever data source the reload used, and does not
        // store the result.
        List<Map<String, Object>> mappingList = COMMON_CACHE_LIST_MAP.get("FILED_MAPPING_CACHE".concat(functionFromName));
        if (null == mappingList) {
            mappingList = super.quaryByEntityOms("FieldMapping",FROM_FUNCTION,functionFromName);
        }
        return mappingList;
    }

    /**
     * @Description 字段映射功能,包含数据校验,不传递部分返回
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> dbFiledToWebFiledVaild(Map<String, Object> transformMap, String fromFunctionKey) throws Exception {
        // Reads fields named by dbField from transformMap and writes them under the webField
        // names; the first required mapping with no value throws its message and the partly filled
        // map is dropped.
        Map<String, Object> returnMap = new HashMap<String, Object>();
        List<Map<String, Object>> mappingList = queryCacheFiledMapping(fromFunctionKey);
        int length = mappingList.size();
        Map<String, Object> mappingMap = null;

        for (int i = 0; i < length; i++) {
            mappingMap = mappingList.get(i);
            if (vaildTransformParam(returnMap, mappingMap, transformMap, "webField", "dbField")) {
                throw new Exception(String.valueOf(mappingMap.get(MESSAGE)));
            }
        }
        return returnMap;
    }

    /**
     * @Description 字段映射功能,包含数据校验,不传递部分返回
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> webFiledToDbFiledVaild(Map<String, Object> transformMap, String fromFunctionKey) throws Exception {
        // Mirror direction: reads webField names and writes dbField names.
        Map<String, Object> returnMap = new HashMap<String, Object>();
        List<Map<String, Object>> mappingList = queryCacheFiledMapping(fromFunctionKey);
        int length = mappingList.size();
        Map<String, Object> mappingMap = null;

        for (int i = 0; i < length; i++) {
            mappingMap = mappingList.get(i);
            if (vaildTransformParam(returnMap, mappingMap, transformMap, "dbField", "webField")) {
                throw new Exception(String.valueOf(mappingMap.get(MESSAGE)));
            }
        }
        return returnMap;
    }

    /**
     * Returns true only when a mapping with isEmpty "1" yields an empty value; String.valueOf
     * makes a missing source column the text "null", which counts as non-empty.
     */
    private boolean vaildTransformParam(Map<String, Object> returnMap, Map<String, Object> mappingMap, Map<String, Object> transformMap,
                                        String conversionKey, String existingKey) {
        String dbFiledStr = String.valueOf(mappingMap.get(existingKey));
        if (StringUtils.isNotEmpty(dbFiledStr) && "1".equals(String.valueOf(mappingMap.get(IS_EMPTY)))) {
            String valueStr = "";
            String[] dbFiledStrs = null;
            // "+" joins the non-empty values of every listed field, e.g. "first+last" with "Li"
            // and "Lei" gives "LiLei"; the split escapes "+" because it is a regex quantifier.
            if (dbFiledStr.contains("+")) {
                dbFiledStrs = dbFiledStr.split("\\".concat("+"));
                for (int i = 0; i < dbFiledStrs.length; i++) {
                    if (!StringUtils.isEmpty(Objects.toString(transformMap.get(dbFiledStrs[i]), ""))) {
                        valueStr = valueStr.concat(String.valueOf(transformMap.get(dbFiledStrs[i])));
                    }
                }
            } else if (dbFiledStr.contains(",")) {
                // "," takes the first listed field whose value is non-empty.
                dbFiledStrs = dbFiledStr.split(",");
                for (int i = 0; i < dbFiledStrs.length; i++) {
                    valueStr = Objects.toString(transformMap.get(dbFiledStrs[i]), "");
                    if (StringUtils.isNotEmpty(valueStr)) {
                        break;
                    }
                }
            } else {
                Object obj = transformMap.get(dbFiledStr);
                if (null != obj) {
                    valueStr = obj.toString();
                }

            }

            if (StringUtils.isEmpty(valueStr)) {
                return Boolean.TRUE;
            }

            // Required values are stored as strings; optional ones below keep the original object
            // and are copied only when not null.
            returnMap.put((String) mappingMap.get(conversionKey), valueStr);

            return Boolean.FALSE;
        }

        if (null != transformMap.get(dbFiledStr)) {
            returnMap.put((String) mappingMap.get(conversionKey), transformMap.get(dbFiledStr));
        }
        return Boolean.FALSE;
    }

    public String webFiledToDbFiledVaild(List<Map<String, Object>> transformList) {

        return "";
    }

}
