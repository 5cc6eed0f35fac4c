/*
 * Creates a rule handler by loading its class by name through reflection, choosing the Rhino-based
 * class for "js" and the Drools-based one for "drl".
 */
package com.dorvotor.common.rule;

/**
 * 规则配置内容生产工厂
 *
 */
public class RuleFactory {

    public final static String JS = "js";

    public final static String DRL = "drl";

    /**
     * Any other name also yields the Rhino handler, and a null name makes the String switch throw
     * NullPointerException. Each call builds a new instance.
     */
    public static IRuleHandle newInstance(String rule) throws Exception {
        IRuleHandle classInstance = null;
        switch (rule) {
            case JS :
                classInstance = (IRuleHandle)Class.forName("com.dorvotor.common.rule.rhino.RhinoRuleHandle").newInstance();
                break;
            case DRL :
                classInstance = (IRuleHandle)Class.forName("com.dorvotor.common.rule.drools.DroolsRuleHandle").newInstance();
                break;
            default :
                classInstance = (IRuleHandle)Class.forName("com.dorvotor.common.rule.rhino.RhinoRuleHandle").newInstance();
                break;
        }
        return classInstance;
    }
}
