/*
 * Runs rules through RuleFactory. The JS type gives a Rhino handle that calls named functions in a
 * script, either once, once per argument array, or across paired script and name arrays. The DRL
 * type gives a Drools handle. Names that are variables or undefined fail with the reason carried
 * as the exception's cause, while unpaired arrays fail with the reason as the exception's own
 * message.
 */
package com.dorvotor.common.rule;

import com.dorvotor.common.rule.drools.DroolsRuleHandle;
import com.dorvotor.common.rule.rhino.RhinoRuleHandle;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class RuleFactoryTest {

    /**
     * One script defines add, a function with no return, one returning null, and a plain variable
     * total, so each call path and each error path can use the same source.
     */
    private static final String SCRIPT = "function add(a, b) { return a + b; } function none() {} function nothing() { return null; } var total = 3;";

    @Test
    public void runsJsRulesOnRhino() throws Exception {
        IRuleHandle handle = RuleFactory.newInstance(RuleFactory.JS);
        // JavaScript numbers are doubles, so results are compared through Number.intValue; 2 + 3
        // gives 5.
        assertEquals(5, ((Number) handle.executeRuleById("add", new Object[]{2, 3}, SCRIPT)).intValue());

        RhinoRuleHandle rhino = (RhinoRuleHandle) handle;
        // Makes one call per argument array, in order: 1 + 1 gives 2, and string arguments
        // concatenate, so a and b give ab.
        List<Object> results = rhino.executeJSFunction(SCRIPT, "add", Arrays.asList(new Object[]{1, 1}, new Object[]{"a", "b"}));
        assertEquals(2, ((Number) results.get(0)).intValue());
        assertEquals("ab", results.get(1).toString());
        // Scripts and names are paired by position. none yields nothing, and add on x and y yields
        // xy, which is the value expected back.
        assertEquals("xy", rhino.executeJSFunction(new String[]{SCRIPT, SCRIPT}, new String[]{"none", "add"}, new Object[]{"x", "y"}).toString());
        assertNull(rhino.executeJSFunction(new String[]{SCRIPT}, new String[]{"nothing"}, new Object[0]));
        // This variant returns the result as a string, so 3 + 4 gives the text 7.
        assertEquals("7", rhino.executeJSVariable(SCRIPT, "add", new Object[]{3, 4}));

        IRuleHandle drools = RuleFactory.newInstance(RuleFactory.DRL);
        assertTrue(drools instanceof DroolsRuleHandle);
        // The Drools handle is expected to return null for this JavaScript source and function
        // name.
        assertNull(drools.executeRuleById("add", new Object[0], SCRIPT));
    }

    @Test
    public void namesThatAreNoFunctionAndUnpairedArraysThrow() throws Exception {
        RhinoRuleHandle rhino = new RhinoRuleHandle();
        String[][] calls = {{"total"}, {"missing"}};
        for (String[] call : calls) {
            try {
                // total is a variable and missing is undefined. Both are expected to fail with the
                // not-a-function reason as the exception's cause.
                rhino.executeRuleById(call[0], new Object[0], SCRIPT);
                fail(call[0]);
            } catch (RuleException e) {
                assertEquals("规则ID不是函数名，非法!", e.getCause().getMessage());
            }
        }
        try {
            rhino.executeJSVariable(SCRIPT, "missing", new Object[0]);
            fail();
        } catch (RuleException e) {
            assertEquals("规则ID不合法！", e.getCause().getMessage());
        }
        try {
            // One script with two names is rejected, and the reason sits on the exception itself,
            // not on a cause.
            rhino.executeJSFunction(new String[]{SCRIPT}, new String[]{"add", "none"}, new Object[0]);
            fail();
        } catch (RuleException e) {
            assertEquals("参数不合法！", e.getMessage());
        }
    }
}
