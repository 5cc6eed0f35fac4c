/*
 * Maps each data-type code stored in the database to a descriptive label. Each constant holds its
 * stored code, which here equals the constant name, and a description. parse scans values() in
 * declaration order and returns the description of the first code that equals its input. If no
 * code matches, parse returns the input text itself.
 */
package com.dorvotor.common.enums;

import org.apache.commons.lang3.StringUtils;

public enum DataTypeEnum {
    SKU_CHARATER_RULE("SKU_CHARATER_RULE", "sku字符配置规则"),
    PAY_TYPE("PAY_TYPE", "付款方式"),
    RS("RS", "投递状态"),
    DISTRIBUTE_WAREHOUSE_RULE("DISTRIBUTE_WAREHOUSE_RULE", "分仓原则"),
    DISTRIBUTION_ORDER_STATUS("DISTRIBUTION_ORDER_STATUS", "分仓订单状态"),
    ERP_PACKAGE_STATUS("ERP_PACKAGE_STATUS", "ERP包裹状态"),
    DISTRIBUTE_WAREHOUSE("DISTRIBUTE_WAREHOUSE", "分配仓库"),
    DELIVERY_WAREHOUSE("DELIVERY_WAREHOUSE", "发货仓库"),
    IMPORT_TEMPLATE("IMPORT_TEMPLATE", "导入模板"),
    AUTHORIZATION_STATE("AUTHORIZATION_STATE", "授权状态"),
    RECEIVE_KSY_LIST("RECEIVE_KSY_LIST", "收件人配置列表"),
    LOAN_STATUS("LOAN_STATUS", "放款状态"),
    IS_PHONE("IS_PHONE", "是否手机订单"),
    IS_CONTROL_MIN_WAREHOUSE("IS_CONTROL_MIN_WAREHOUSE", "是否控制只按最小涉仓个数分仓"),
    IS_NEGATIVE_PROFIT("IS_NEGATIVE_PROFIT", "是否负利润"),
    IS_TRACKING("IS_TRACKING", "是否追踪"),
    MARK_DELIVERY_STATUS("MARK_DELIVERY_STATUS", "标记发货状态"),
    MARK_TYPE("MARK_TYPE", "标记类型"),
    CHANNEL_GROUP("CHANNEL_GROUP", "渠道分组"),
    LOGISTIC_FIRST_CHANNEL_TYPE("LOGISTIC_FIRST_CHANNEL_TYPE", "物流优选对应的渠道类型"),
    LOGISTIC_SERVICE_TYPE("LOGISTIC_SERVICE_TYPE", "物流服务类型"),
    ORIGIN_SKU_DECORATION("ORIGIN_SKU_DECORATION", "SKU前后缀定义"),
    TAG_ORDER_EXCEPTION_TYPE("TAG_ORDER_EXCEPTION_TYPE", "目标订单异常类型"),
    RULE_PRIORITY("RULE_PRIORITY", "规则优先级"),
    ORDER_STATUS("ORDER_STATUS", "订单状态"),
    MANAGER_ORDER_STATE("MANAGER_ORDER_STATE", "订单管理的订单状态"),
    ORDER_TYPE("ORDER_TYPE", "订单类型"),
    ACCOUNT_TYPE("ACCOUNT_TYPE", "账号类型"),
    FUND_STATUS("FUND_STATUS", "资金状态"),
    FILTER_PRIMARY_KEY("FILTER_PRIMARY_KEY", "过滤器主键"),
    SELL_ACCOUNT_STATE("SELL_ACCOUNT_STATE", "销售账号状态"),
    ;
    /**
     * Both fields are non-final and have public setters, and each enum constant is a single
     * instance for the whole JVM, so a setter call changes what every caller and parse see from
     * then on.
     */
    private String dataBaseVal;
    private String descrption;

    DataTypeEnum(String dataBaseVal, String descrption) {
        this.dataBaseVal = dataBaseVal;
        this.descrption = descrption;
    }

    /**
     * Returns null for null or empty input; matching is case-sensitive, so parse("RS") returns
     * RS's description, while parse("rs") or an unknown code such as "ABC" comes back unchanged.
     */
    public static final String parse(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            DataTypeEnum[] templateTypes = values();
            for (DataTypeEnum type : templateTypes) {
                if (type.dataBaseVal.equals(value)) {
                    return type.descrption;
                }
            }
            return value;
        } catch (Throwable t) {
            // If a setter has set a code to null, calling equals on it throws
            // NullPointerException; this catch turns that, or any other throwable, into returning
            // the input unchanged.
            return value;
        }
    }

    public String getDataBaseVal() {
        return dataBaseVal;
    }

    public void setDataBaseVal(String dataBaseVal) {
        this.dataBaseVal = dataBaseVal;
    }

    public String getDescrption() {
        return descrption;
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
    }

}
