/*
 * Converts between objects and JSON with Jackson, logging any failure and returning null instead
 * of throwing. Each call builds a fresh ObjectMapper. The main method is a standalone demo of
 * copying request-map values to new keys through a list of webFile-to-dbFile mappings.
 */
package com.dorvotor.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class StringCommonUtils {

    private static final Logger LOGGER = Logger.getLogger(StringCommonUtils.class);

    /**
     * Jackson writes a null object as the text "null", so a null return here means serialization
     * failed.
     */
    public static String toJSONString(Object obj) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            LOGGER.error(e.toString(), e);
        }
        return null;
    }

    /**
     * The TypeReference carries generic types such as List<Map<String, Object>> that a plain Class
     * cannot express. Any exception is logged, printed and turned into null.
     */
    public static <T> T jsonToObj(String json, TypeReference<T> typeRef) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.readValue(json, typeRef);
        } catch (Exception e) {
            LOGGER.error(e.toString(), e);
            System.out.println(e.getMessage());
        }
        return null;
    }

    public static void main(String[] args) {

        List<Map<String, Object>> reqMapList = new ArrayList<Map<String, Object>>();

        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("test1", "33333");
        reqMap.put("test2", "33333");
        reqMapList.add(reqMap);

        Map<String, Object> reqMap2 = new HashMap<String, Object>();
        reqMap2.put("test1", "33333");
        reqMap2.put("test2", "33333");

        reqMapList.add(reqMap2);

        List<Map<String, Object>> mappingList = new ArrayList<Map<String, Object>>();
        Map<String, Object> mapping1 = new HashMap<String, Object>();
        mapping1.put("webFile", "test1");
        mapping1.put("dbFile", "rest");

        mappingList.add(mapping1);

        Map<String, Object> mapping2 = new HashMap<String, Object>();
        mapping2.put("webFile", "test2");
        mapping2.put("dbFile", "rest1");
        mappingList.add(mapping2);

        Map<String, Object> filedMappingMap = null;
        Map<String, Object> reqMaps = null;
        List<Map<String, Object>> reqMapLists =  new ArrayList<Map<String, Object>>();
        // For each request map, every mapping whose webFile key is present copies that value as a
        // string under its dbFile key. The original key stays, so entries are added rather than
        // renamed. For example, test1=33333 with the mapping test1 to rest adds rest=33333.
        for (int i = 0; i < reqMapList.size(); i++) {
            reqMaps = reqMapList.get(i);
            for (int j = 0; j < mappingList.size(); j++) {
                filedMappingMap = mappingList.get(j);
                if (null != reqMaps.get(filedMappingMap.get("webFile"))) {
                    reqMaps.put(filedMappingMap.get("dbFile").toString(),
                            reqMaps.get(filedMappingMap.get("webFile").toString()).toString());
                }
            }
            // This adds the same map object, not a copy, so the maps in reqMapList already hold
            // the new keys.
            reqMapLists.add(reqMaps);
        }

        for (int j = 0; j < reqMapList.size(); j++){
            reqMaps = reqMapList.get(j);
            // Both lines print 33333 for each map, because rest was added from test1 in the loop
            // above.
            System.out.println(reqMaps.get("test1"));
            System.out.println(reqMaps.get("rest"));
        }
    }

}
