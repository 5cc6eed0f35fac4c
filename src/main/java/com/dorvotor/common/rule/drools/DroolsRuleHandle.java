/*
 * Implements the rule-handle interface, but both lookup methods return null, so neither call
 * evaluates any rule.
 */
package com.dorvotor.common.rule.drools;

import com.dorvotor.common.rule.IRuleHandle;

public class DroolsRuleHandle implements IRuleHandle {
	@Override
	public String executeRuleById(String ruleId, Object[] args, String ruleContent) {
		return null;
	}

	@Override
	public String executeRuleByType(String typeValue, Object[] args, String ruleContent) {
		return null;
	}
}
