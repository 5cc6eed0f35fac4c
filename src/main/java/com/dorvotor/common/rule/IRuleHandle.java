package com.dorvotor.common.rule;

/**
 * Runs a rule selected by id or by type with the given parameters. Each implementation decides
 * what expression means.
 */
public interface IRuleHandle {

    /**
     * 根据ID参数规则并传入参数数据
     * @param id
     * @param params
     * @param expression
     * @return
     */
    public Object executeRuleById(String id, Object[] params, String expression);

    /**
     * 根据类型运行规则并传入参数数据
     * @param type
     * @param params
     * @param expression
     * @return
     */
    public Object executeRuleByType(String type, Object[] params, String expression);

}
