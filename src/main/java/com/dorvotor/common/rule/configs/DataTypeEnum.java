/*
 * Names the three kinds of value the filter rules compare as (logic, string and number) and finds
 * a kind by its type text. FilterRuleConfig picks string or number per field and uses logic only
 * to join results.
 */
package com.dorvotor.common.rule.configs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据类型
 *
 */
public enum DataTypeEnum {

    //逻辑类型
    LOGICAL_TYPE("logic", "逻辑类型"),

    //字符串类型
    STRING_TYPE("string", "字符串类型"),

    //数字类型
    NUMBER_TYPE("number", "数字类型");

    private String type;

    private String name;

    /**
     * Built once on the first lookup under double-checked locking. The map is filled as a local
     * and then published through this volatile field, so no thread sees it half-filled. A null or
     * unknown type gets null.
     */
    private static volatile Map<String, DataTypeEnum> map = null;

    public static DataTypeEnum getDataTypeEnumByType(String type){
        if (map == null) {
            synchronized (DataTypeEnum.class) {
                if (map == null) {
                    Map<String, DataTypeEnum> built = new HashMap<>();
                    Arrays.asList(DataTypeEnum.values()).forEach(e -> built.put(e.getType(), e));
                    map = built;
                }
            }
        }
        return map.get(type);
    }

    DataTypeEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
