/*
 * Defines integer codes for order origin types (0 to 2) and order exception types (0 to 9) as
 * implicitly static final interface fields. The exception codes equal the case labels in
 * ExceptionEnum.getExceptionDesc, so each can be turned into its description there. NO_EXCEPTION,
 * value 0, is missing from the list above but maps to EXCEPTIONZERO.
 */
package com.dorvotor.common.oms.contants;

/**
 * 类型常量接口
 *
 */
public interface TypeContants {

    /**
     * 订单类型常量
     *
     */
    public interface OrderType {
        //0-线上；1-人工操作；2-批发
        public static final int ON_LINE_TYPE = 0;
        public static final int PERSON_OPERATE_TYPE = 1;
        public static final int WHOLESALE_TYPE = 2;
    }

    /**
     * 异常订单类型常量
     * 1-黑名单，2-手动导入，3-订单超200美金订单，4-SKU无储位，5-0单价，6-留言订单，7-产品信息错误，8-收货人信息缺失 9-分仓失败
     *
     */
    public interface ExceptionType {
            public static final int NO_EXCEPTION = 0;
            public static final int BLACK_LIST = 1;
            public static final int MANUAL_IMPORT = 2;
            public static final int ORDERS_FOR_EXCESS = 3;
            public static final int NO_STORAGE_LOCATION = 4;
            public static final int ZERO_PRICE = 5;
            public static final int LEAVE_MESSAGE_ORDER = 6;
            public static final int PRODUCT_INFORMATION_ERROR = 7;
            public static final int RECIPIENT_INFORMATION_MISS = 8;
            public static final int SEPARATE_WAREHOUSE_FAIL = 9;
    }
}
