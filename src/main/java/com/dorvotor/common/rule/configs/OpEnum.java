/*
 * Lists the comparison operators and the two logical joins a filter rule can name, each keyed by
 * the text FilterRuleConfig switches on. The lookup is case-sensitive and ENDWITH's text is
 * "endWith", so a rule written "endwith" finds nothing and FilterRuleConfig falls back to AND.
 */
package com.dorvotor.common.rule.configs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 逻辑运算符
 *
 */
public enum OpEnum {

    //等于
    EQUAL("equal", "等于"),

    //包含
    IN("in", "包含"),

    //不包含
    NOTIN("notin", "不包含"),

    //相似
    LIKE("like", "相似"),

    //以XXX开始
    STARTWITH("startwith","以XXX开始"),

    //以XXX结束
    ENDWITH("endWith","以XXX结束"),

    //不等于
    NOTEQUAL("notequal", "不等于"),

    //大于
    GREATER("greater", "大于"),

    //大于等于
    GREATEROREQUAL("greaterorequal", "大于等于"),

    //小于
    LESS("less", "小于"),

    //小于等于
    LESSOREQUAL("lessorequal", "小于等于"),

    //逻辑与
    AND("and", "逻辑与"),

    //逻辑或
    OR("or", "逻辑或");

    private String type;

    private String name;

    /**
     * Filled on first lookup under double-checked locking and published through this volatile
     * field only once complete. A null or unknown type gets null, and keys keep the type text each
     * constant had when the map was built.
     */
    private static volatile Map<String, OpEnum> map = null;

    public static OpEnum getOpEnumByType(String type){
        if (map == null) {
            synchronized (OpEnum.class) {
                if (map == null) {
                    Map<String, OpEnum> built = new HashMap<>();
                    Arrays.asList(OpEnum.values()).forEach(e -> built.put(e.getType(), e));
                    map = built;
                }
            }
        }
        return map.get(type);
    }

    OpEnum(String type, String name) {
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
