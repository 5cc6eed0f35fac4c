/*
 * Lists the data fields a filter rule may test, each keyed by the text a rule gives as its field
 * and by which the data map is read. FilterRuleConfig treats amount as a number and state, source,
 * channel and account as strings, and rejects any other field.
 */
package com.dorvotor.common.rule.configs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 当前可选的域
 * 
 *
 */
public enum FieldEnum {

    //订单状态
    STATE("state", "订单状态"),

    //订单来源
    SOURCE("source", "订单来源"),

    //订单渠道
    CHANNEL("channel", "订单渠道"),

    //订单金额
    AMOUNT("amount", "订单金额"),

    //账号
    ACCOUNT("account", "销售账号");


    private String type;

    private String name;

    /**
     * Built on first lookup under double-checked locking and published through this volatile field
     * only once fully filled. A null or unknown type returns null.
     */
    private static volatile Map<String, FieldEnum> map = null;

    public static FieldEnum getFieldEnumByType(String type){
        if (map == null) {
            synchronized (FieldEnum.class) {
                if (map == null) {
                    Map<String, FieldEnum> built = new HashMap<>();
                    Arrays.asList(FieldEnum.values()).forEach(e -> built.put(e.getType(), e));
                    map = built;
                }
            }
        }
        return map.get(type);
    }

    FieldEnum(String type, String name) {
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
