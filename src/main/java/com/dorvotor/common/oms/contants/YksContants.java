/*
 * Collects shared string and int constants in two nested interfaces. Common holds the UTC zone id,
 * a "|" log separator, the "system" operator name, delete flags 1 and 0, and camel-case key names
 * for order processing data. TopicKey holds message topic names. Several values differ from their
 * constant names: the three ORDER_PRODUCT_* keys carry a "currentOrder" prefix, REVOKE_ORDER_DATA
 * holds "REVOKE_ORDERS_TOPIC", and REPUSH_PACKAGE_LIST_DATA holds "AUDIT_PROFIT_PUSH_DATA".
 * Anything matching on these must compare against the value, not the constant's name.
 */
package com.dorvotor.common.oms.contants;

/**
 * 平台常量
 *
 */
public interface YksContants {

    /**
     * 所有公共KEY常量
     *
     */
    public interface Common {

        /**
         * 时区
         */
        public static final String UTC = "UTC";
        /**
         *  每节异步执行的结果日志打印中的分隔符
         */
        public static final String LOG_SPLIT = "|";

        /**
         * 操作人员名称
         */
        public static final String CREATER = "system";
        /**
         * Same value as CREATER, so a comparison against either constant matches the same text.
         * Changing only one of them makes them differ.
         */
        public static final String MODIFIER = "system";


        /**
         * 删除-是常量
         */
        public static final int IS_DELETE_YES = 1;

        /**
         * 删除-否常量
         */
        public static final int IS_DELETE_NO = 0;


        /**
         * 平台订单ID
         */
        public static final String YKS_ORDER_ID = "companyOrdersId";

        /**
         * 点单启动时订单的当前状态
         */
        public static final String CURRENT_ORDER_STATUS = "currentOrderStatus";

        /**
         * 订单待审核异常类型
         */
        public static final String APPROVE_PACKAGE_EXCEPTION_TYPE = "approvePackageExceptionType";

        /**
         * SKU前缀后缀跟仓库的对应关系列表
         */
        public static final String SKU_PREFIXES_SUFFIXES_RULE_LIST = "skuPrefixesSuffixesRuleList";

        /**
         * 订单所有产品的sku前后缀对应仓库关系规则
         */
        public static final String ORDER_SKU_PREFIXES_SUFFIXES_RULES = "orderSkuPrefixesSuffixesRules";

        /**
         * 本次订单分仓计划
         */
        public static final String CURRENT_ORDER_AUTO_SEPARATE_PLAN = "currentOrderAutoSeparatePlan";

        /**
         * 国内仓数据
         */
        public static final String ORDER_CHINA_WAREHOUSE_DATA = "orderChinaWarehouseData";

        /**
         * 海外仓数据
         */
        public static final String ORDER_OVERSEA_WAREHOUSE_DATA = "orderOverseaWarehouseData";

        /**
         * 产品库存数据
         */
        public static final String ORDER_PRODUCT_STOCK_STORAGE_DATA = "currentOrderProductStockStorageData";

        /**
         * 订单产品数据
         */
        public static final String ORDER_PRODUCT_DATA = "currentOrderProductData";

        /**
         * 当前订单产品缺货数据
         */
        public static final String ORDER_PRODUCT_MISSING_DATA = "currentOrderProductMissingData";

        /**
         * 当前订单当前操作节点名称
         */
        public static final String CURRENT_ORDER_PROCESS_NODE = "currentOrderProcessNode";

        /**
         * 当前订单当前操作节点的状态值
         */
        public static final String CURRENT_ORDER_PROCESS_NODE_STATUS = "currentOrderProcessNodeStatus";

    }

    /**
     * 所有mq的KEY常量
     *
     */
    public interface TopicKey {

        /**
         * 抓取到平台，平台到管理端主题
         */
        public static final String GRAB_TO_MANAGE_ORDER_DATA = "GRAB_TO_MANAGE_ORDER_DATA";

        /**
         * 提交订单信息进行审单主题
         */
        public static final String AUDIT_ORDERS_TOPIC = "AUDIT_ORDERS_TOPIC";

        /**
         * 人工分仓
         */
        public static final String MANUAL_SEPARATE_ORDERS_TOPIC = "MANUAL_SEPARATE_ORDERS_TOPIC";

        /**
         * 批量撤回主题
         */
        public static final String REVOKE_ORDER_DATA = "REVOKE_ORDERS_TOPIC";

        /**
         * 批量再推包裹主题
         */
        public static final String REPUSH_PACKAGE_LIST_DATA = "AUDIT_PROFIT_PUSH_DATA";

        /**
         * 订单包裹状态实时更新追踪主题
         */
        public static final String TRACK_PARAMETER_VALUE = "TRACK_PARAMETER_VALUE";


    }
}
