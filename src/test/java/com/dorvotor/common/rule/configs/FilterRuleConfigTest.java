/*
 * Exercises FilterRuleConfig.isNeedToFilter, which evaluates a JSON tree of rules and nested
 * groups against a field map. Helpers build single rules and order maps. The tests cover how rules
 * and groups are joined by op, how amount compares as a number while state compares as text, and
 * how bad rules fail with one fixed message. They also check that a list of rule documents stops
 * at its first false result.
 */
package com.dorvotor.common.rule.configs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class FilterRuleConfigTest {

    /**
     * Every rule built here has type combobox, so the number versus text comparisons below do not
     * come from type.
     */
    private static String rule(String field, String op, String value) {
        return "{\"field\":\"" + field + "\",\"op\":\"" + op + "\",\"value\":\"" + value + "\",\"type\":\"combobox\"}";
    }

    private static Map<String, Object> order(String state, Object amount) {
        Map<String, Object> data = new HashMap<>();
        data.put("state", state);
        data.put("amount", amount);
        return data;
    }

    @Test
    public void joinsRulesAndNestedGroupsWithTheirOp() {
        // Top level: state equal 1 AND (amount greater 100 OR state in 9).
        String json = "{\"rules\":[" + rule("state", "equal", "1") + "],\"groups\":[{\"rules\":["
                + rule("amount", "greater", "100") + "," + rule("state", "in", "9") + "],\"op\":\"or\"}],\"op\":\"and\"}";
        // With state 1 and amount 150, the top rule and the amount branch both hold, so the result
        // is true.
        assertTrue(FilterRuleConfig.isNeedToFilter(json, order("1", 150)));
        // Amount 50 fails greater 100 and state 1 is not in 9, so the OR group and then the AND
        // are false.
        assertFalse(FilterRuleConfig.isNeedToFilter(json, order("1", 50)));
        // State 2 fails the top-level equal rule, so the AND is false whatever the group gives.
        assertFalse(FilterRuleConfig.isNeedToFilter(json, order("2", 150)));
        // The list form is expected to accept the empty second document and keep the result true.
        assertTrue(FilterRuleConfig.isNeedToFilter(Arrays.asList(json, ""), order("1", 150)));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // main prints its result, so stdout is captured here and restored in finally so later
        // output is not lost.
        System.setOut(new PrintStream(printed));
        try {
            FilterRuleConfig.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("result = false", printed.toString().trim());
    }

    @Test
    public void numberFieldsCompareAsNumbersAndStringsAsText() {
        // amount compares as a number, so the string 10.00 equals rule value 10.
        assertTrue(FilterRuleConfig.isNeedToFilter("{\"rules\":[" + rule("amount", "equal", "10") + "]}", order("1", "10.00")));
        // 8.5 is numerically less than 9.
        assertTrue(FilterRuleConfig.isNeedToFilter("{\"rules\":[" + rule("amount", "less", "9") + "]}", order("1", "8.5")));
        // state compares as text, so 1.0 does not equal 1.
        assertFalse(FilterRuleConfig.isNeedToFilter("{\"rules\":[" + rule("state", "equal", "1") + "]}", order("1.0", 0)));
        // With no state field at all, even notequal gives false.
        assertFalse(FilterRuleConfig.isNeedToFilter("{\"rules\":[" + rule("state", "notequal", "1") + "]}", new HashMap<String, Object>()));
    }

    @Test
    public void badRulesFailAndAListStopsAtTheFirstFalse() {
        // An unknown field, malformed JSON and a non-numeric value for a number field are all
        // expected to raise the same rule-interpretation-failed message.
        String[] bad = {"{\"rules\":[" + rule("color", "equal", "red") + "]}", "{not json",
                "{\"rules\":[" + rule("amount", "equal", "ten") + "]}"};
        for (String json : bad) {
            try {
                FilterRuleConfig.isNeedToFilter(json, order("1", 10));
                fail(json);
            } catch (RuntimeException e) {
                assertEquals("规则解释失败！", e.getMessage());
            }
        }
        String falseRule = "{\"rules\":[" + rule("state", "equal", "2") + "]}";
        // The false first document decides the result, so the malformed second one never throws.
        assertFalse(FilterRuleConfig.isNeedToFilter(Arrays.asList(falseRule, bad[1]), order("1", 10)));
    }
}
