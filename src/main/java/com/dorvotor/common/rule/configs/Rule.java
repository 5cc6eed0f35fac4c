/*
 * Plain bean for one filter condition parsed from rule JSON, whose keys field, op, value and type
 * match its four properties. Every value is kept as a string, so any numeric meaning is applied by
 * the code that evaluates the rule.
 */
package com.dorvotor.common.rule.configs;

/**
 * 单条规则: field 为数据域, op 为运算符, value 为规则值, type 为前端控件类型
 *
 */
public class Rule {

    private String field;

    private String op;

    private String value;

    private String type;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each property is quoted, so an empty value shows as '' in printed rules.
     */
    @Override
    public String toString() {
        return "Rule{" +
                "field='" + field + '\'' +
                ", op='" + op + '\'' +
                ", value='" + value + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
