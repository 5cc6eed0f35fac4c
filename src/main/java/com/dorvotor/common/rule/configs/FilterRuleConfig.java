/*
 * Evaluates a filter rule tree, read from JSON with Jackson, against a map of order data and
 * reports whether the data passes. Each node holds leaf rules, nested groups and one op (and or
 * or, default and) that joins its own results. process compares every rule's data value with its
 * rule value, recurses into each group with the same data, then joins the rule result and the
 * group result with that op. getResultByOp serves both leaf comparisons, typed by field, and
 * Boolean joins. The static isNeedToFilter entry points let blank input pass and turn any failure
 * into one RuntimeException.
 */
package com.dorvotor.common.rule.configs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 规则
 *
 */
public class FilterRuleConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger(FilterRuleConfig.class);

    /**
     * Leaf conditions of this node; null and empty are treated alike.
     */
    private List<Rule> rules;

    /**
     * Child nodes, each evaluated recursively against the same data map.
     */
    private List<FilterRuleConfig> groups;

    /**
     * Joins this node's rules, its groups and the two partial results; null or unknown text acts
     * as and.
     */
    private String op;

    private static final int LIST_FIRST = 0;

    /**
     * 过滤规则配置解释器
     *
     * @return {@link Boolean}
     */
    public Boolean process(Map<String, Object> data) {

        List<Rule> rules = this.getRules();

        List<FilterRuleConfig> groups = this.getGroups();

        //当前规则之间的逻辑运算符
        OpEnum op = this.getOpEnum(this.getOp());

        //获取各个规则的执行结果
        Boolean ruleResult = Boolean.TRUE;

        // A null list counts as size 0, so the loop is skipped and ruleResult stays TRUE. Once any
        // rule exists, data must be non-null or data.get throws.
        int ruleSize = rules == null ? 0 : rules.size();

        if (null != rules && 0 < ruleSize) {

            for (int i = 0; i < ruleSize; i++) {

                Rule rule = rules.get(i);

                // A blank field or one outside FieldEnum throws here and aborts the whole
                // evaluation.
                DataTypeEnum dataType = this.getFieldDataTypeByFiled(rule.getField());

                //获取当前的结果
                Boolean resultByOp = getResultByOp(rule.getValue(), data.get(rule.getField()), dataType, this.getOpEnum(rule.getOp()));

                LOGGER.info("规则内容:{}, 规则值:{}, 运算符:{}, 需要比较的值:{}, 结果:{}", rule.getField(), rule.getValue(), rule.getOp(), data.get(rule.getField()), resultByOp);

                //规则之间的逻辑运算
                if (i == LIST_FIRST) {
                    // The first result seeds the running value instead of being joined with the
                    // TRUE default, which under or would make every outcome TRUE.
                    ruleResult = resultByOp;
                } else {
                    // Every later rule is still evaluated after the outcome is settled, so a bad
                    // rule anywhere throws. Example under or: false then true gives TRUE.
                    ruleResult = getResultByOp(resultByOp, ruleResult, DataTypeEnum.LOGICAL_TYPE, op);
                }
            }
        }

        //获取各个规则组的执行结果
        Boolean groupResult = Boolean.TRUE;

        int groupSize = groups == null ? 0 : groups.size();

        if (null != groups && 0 < groupSize) {
            for (int i = 0; i < groupSize; i++) {
                FilterRuleConfig filter = groups.get(i);
                // Recursion with the same data; a child with no rules and no groups returns TRUE.
                Boolean isNeedToFilter = filter.process(data);

                //规则之间的逻辑运算
                if (i == LIST_FIRST) {
                    groupResult = isNeedToFilter;
                } else {
                    groupResult = getResultByOp(groupResult, isNeedToFilter, DataTypeEnum.LOGICAL_TYPE, op);
                }

            }
        }

        //规则执行最终结果
        Boolean result = Boolean.TRUE;
        // An empty side must stay out of the join, because joining real results with the TRUE
        // default under or would always give TRUE.
        if (CollectionUtils.isEmpty(rules) && CollectionUtils.isEmpty(groups)) {

            result = Boolean.TRUE;

        } else if (null != rules && 0 < ruleSize && CollectionUtils.isEmpty(groups)) {

            result = ruleResult;

        } else if (null != groups && 0 < groupSize && CollectionUtils.isEmpty(rules)) {

            result = groupResult;

        } else {

            // Both sides present: for example, rules TRUE and groups FALSE under and give FALSE.
            result = getResultByOp(ruleResult, groupResult, DataTypeEnum.LOGICAL_TYPE, op);

        }
        return result;
    }

    /**
     * 获取数据域的数据类型
     * @param field
     * @return
     */
    private DataTypeEnum getFieldDataTypeByFiled(String field) {
        if (StringUtils.isBlank(field)) {
            throw new RuntimeException("域数据为空");
        }
        if (FieldEnum.CHANNEL.getType().equals(field) || FieldEnum.SOURCE.getType().equals(field) ||
                FieldEnum.STATE.getType().equals(field) || FieldEnum.ACCOUNT.getType().equals(field)) {
            //字符串类型
            return DataTypeEnum.STRING_TYPE;
        } else if (FieldEnum.AMOUNT.getType().equals(field)) {
            //数字类型
            return DataTypeEnum.NUMBER_TYPE;
        } else {
            throw new RuntimeException("没有该数据域");
        }
    }

    /**
     * 获取运算符类型
     * @param type
     * @return
     */
    private OpEnum getOpEnum(String type) {
        // Null or unknown op text falls back to AND. For a leaf rule this makes getResultByOp
        // throw, since AND needs Boolean inputs, unless the data value is null.
        return null == OpEnum.getOpEnumByType(type) ? OpEnum.AND : OpEnum.getOpEnumByType(type);
    }
    /**
     * 获取规则运算结果
     *
     * @param ruleValue
     * @param mapValue
     * @param dataType
     * @param op
     * @return
     */
    private static Boolean getResultByOp(Object ruleValue, Object mapValue, DataTypeEnum dataType, OpEnum op) {
        if (null == op) {
            op = OpEnum.AND;
        }

        // A missing data value fails every operator, including notequal and notin, before any type
        // check.
        if (null == mapValue) {
            return Boolean.FALSE;
        }

        Boolean result = Boolean.TRUE;

        // A null rule value becomes the text "null" for the text operators.
        String rule = String.valueOf(ruleValue);

        String value = String.valueOf(mapValue);

        //规则之间的逻辑运算需要保证左右数据都是boolean
        if (OpEnum.AND.equals(op) || OpEnum.OR.equals(op)) {
            if (!dataType.equals(DataTypeEnum.LOGICAL_TYPE)) {
                throw new RuntimeException("非法数据类型");
            }
            // Only real Boolean objects pass, which process always supplies; the string "true" is
            // rejected.
            if (!(ruleValue instanceof Boolean) || !(mapValue instanceof Boolean)) {
                throw new RuntimeException("非法数据类型");
            }
        } else {
            //进行规则校验时需要遵照数据类型，如果数据类型是字符串就需要转字符串来比较
            //如果是数字就需要转BigDecimal来比较
            if (dataType.equals(DataTypeEnum.NUMBER_TYPE)) {
                // Both sides must parse as BigDecimal before any operator runs, so "abc" against
                // amount throws instead of comparing as text.
                try {
                    new BigDecimal(ruleValue.toString());
                    new BigDecimal(mapValue.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException("非法数据类型");
                }
            }
        }

        switch (op.getType()) {
            //等于
            case "equal" :
                if (dataType.equals(DataTypeEnum.NUMBER_TYPE)) {
                    // compareTo ignores scale, so "10" equals "10.00" here.
                    result = new BigDecimal(value).compareTo(new BigDecimal(rule)) == 0;
                } else {
                    //如果是字符串类型，则是值之间的直接比较不做转换
                    result = value.equals(rule);
                }
                break;
            //包含
            case "in" :
                //直接将规则的value值与需要匹配的值
                result = value.contains(rule);
                break;
            //不包含
            case "notin" :
                //直接将规则的value值与需要匹配的值
                result = !value.contains(rule);
                break;
            //相似
            case "like" :
                //直接将规则的value值与需要匹配的值
                result = value.startsWith(rule) || value.endsWith(rule) || value.contains(rule);
                // The contains test already covers prefix and suffix matches, so this gives the
                // same answer as in.
                break;
            //以XXX开始
            case "startwith" :
                //直接将规则的value值与需要匹配的值
                result = value.startsWith(rule);
                break;
            //以XXX结束
            case "endWith" :
                //直接将规则的value值与需要匹配的值
                result = value.endsWith(rule);
                break;
            //不等于
            case "notequal" :
                if (dataType.equals(DataTypeEnum.NUMBER_TYPE)) {
                    result = new BigDecimal(value).compareTo(new BigDecimal(rule)) != 0;
                } else {
                    //如果是字符串类型，则是值之间的直接比较不做转换
                    result = !value.equals(rule);
                }
                break;
            //大于
            case "greater" :
                // Strings compare lexicographically, so as text "10" is less than "9"; numbers
                // compare by value.
                if (dataType.equals(DataTypeEnum.NUMBER_TYPE)) {
                    result = new BigDecimal(value).compareTo(new BigDecimal(rule)) > 0;
                } else {
                    //如果是字符串类型，则是值之间的直接比较不做转换
                    result = value.compareTo(rule) > 0;
                }
                break;
            //大于等于
            case "greaterorequal" :
                if (dataType.equals(DataTypeEnum.NUMBER_TYPE)) {
                    result = new BigDecimal(value).compareTo(new BigDecimal(rule)) >= 0;
                } else {
                    //如果是字符串类型，则是值之间的直接比较不做转换
                    result = value.compareTo(rule) >= 0;
                }
                break;
            //小于
            case "less" :
                if (dataType.equals(DataTypeEnum.NUMBER_TYPE)) {
                    result = new BigDecimal(value).compareTo(new BigDecimal(rule)) < 0;
                } else {
                    //如果是字符串类型，则是值之间的直接比较不做转换
                    result = value.compareTo(rule) < 0;
                }
                break;
            //小于等于
            case "lessorequal" :
                if (dataType.equals(DataTypeEnum.NUMBER_TYPE)) {
                    result = new BigDecimal(value).compareTo(new BigDecimal(rule)) <= 0;
                } else {
                    //如果是字符串类型，则是值之间的直接比较不做转换
                    result = value.compareTo(rule) <= 0;
                }
                break;
            //逻辑与
            case "and" :
                // Text other than "true", ignoring case, reads as false.
                result = Boolean.valueOf(rule) && Boolean.valueOf(value);
                break;
            //逻辑或
            case "or" :
                result = Boolean.valueOf(rule) || Boolean.valueOf(value);
                break;
            default :
                result = Boolean.valueOf(rule) && Boolean.valueOf(value);
        }

        return result;
    }

    /**
     * One mapper is shared by all calls; each call still parses its JSON anew.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * 是否需要过滤
     *
     * @param ruleJson 规则json
     * @param data 匹配数据
     *
     * @return {@link Boolean}
     */
    public static Boolean isNeedToFilter(String ruleJson, Map<String, Object> data) {
        // A blank rule sets no condition, so the data passes.
        if (StringUtils.isBlank(ruleJson)) {
            return Boolean.TRUE;
        }

        try {
            // Parse errors and the field and type errors thrown above all end as this one
            // RuntimeException.
            return mapper.readValue( ruleJson, FilterRuleConfig.class ).process(data);
        } catch (Exception e) {
            throw new RuntimeException( "规则解释失败！" );
        }
    }

    /**
     * 是否需要过滤
     *
     * @param ruleJsons 规则json
     * @param data 匹配数据
     *
     * @return {@link Boolean}
     */
    public static Boolean isNeedToFilter(List<String> ruleJsons, Map<String, Object> data) {
        // A null or empty list passes; otherwise every rule in it must pass.
        if (CollectionUtils.isEmpty(ruleJsons)) {
            return Boolean.TRUE;
        }

        //最终的结果
        Boolean finalResult = Boolean.FALSE;

        try {
            for (String ruleJson: ruleJsons) {
                //规则解释
                finalResult = isNeedToFilter(ruleJson, data);
                LOGGER.info("ruleJson: {} 的最终结果为: {}", ruleJson, finalResult);
                // Stops at the first failing rule, so later rules are never parsed. For example, a
                // blank rule (TRUE) followed by a failing one returns FALSE.
                if (finalResult.equals(Boolean.FALSE)) {
                    return finalResult;
                }
            }
        } catch (Exception e) {
            // Errors from the single-rule overload already carry this message and are wrapped
            // again.
            throw new RuntimeException( "规则解释失败！" );
        }
        return finalResult;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public List<FilterRuleConfig> getGroups() {
        return groups;
    }

    public void setGroups(List<FilterRuleConfig> groups) {
        this.groups = groups;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    @Override
    public String toString() {
        return "FilterRuleConfig{" +
                "rules=" + rules +
                ", groups=" + groups +
                ", op='" + op + '\'' +
                '}';
    }

    public static void main(String[] args) {
        // The top node joins one group G1 by and. G1 has source equal 0 and state equal 2, plus a
        // subgroup G2 holding state equal 1 or amount equal 10.
        String json = "{\"groups\":[{\"groups\":[{\"rules\":[{\"field\":\"state\",\"op\":\"equal\",\"value\":\"1\",\"type\":\"combobox\"},{\"field\":\"amount\",\"op\":\"equal\",\"value\":\"10\",\"type\":\"float\"}],\"op\":\"or\"}],\"rules\":[{\"field\":\"source\",\"op\":\"equal\",\"value\":\"0\",\"type\":\"combobox\"},{\"field\":\"state\",\"op\":\"equal\",\"value\":\"2\",\"type\":\"combobox\"}],\"op\":\"and\"}],\"op\":\"and\"}";
        Map<String,Object> map = new HashMap<>();
        map.put("state","4");
        map.put("channel","1");

        // With state "4" and no source or amount entries, every leaf is FALSE, so G2, G1 and the
        // top node all evaluate to FALSE.
        Boolean needToFilter = FilterRuleConfig.isNeedToFilter(json, map);

        System.out.println("result = " + needToFilter);
    }

}
