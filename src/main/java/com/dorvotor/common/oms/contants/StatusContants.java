/*
 * Groups the integer status codes for split packages (0 to 6) and for orders (0 to 8) in two
 * nested interfaces, whose fields are implicitly public, static and final. The two sets reuse the
 * same numbers, so a status int only has meaning once you know which set it comes from.
 */
package com.dorvotor.common.oms.contants;

/**
 * 状态常量
 */
public interface StatusContants {

    /**
     * 拆分包裹状态常量
     */
    public interface PackageStatus {
        //0-待推送; 1-推送成功; 2-推送失败; 3-出货成功; 4-出货失败; 5-已撤回; 6-待审核;
        public int WAIT_PUSH = 0;
        public int SUCCEED_PUSH = 1;
        public int FAIL_PUSH = 2;
        public int SUCCEED_SHIPMENTS = 3;
        public int CANCEL = 4;
        public int REPEAL = 5;
        public int WAIT_APPROVE = 6;
    }

    /**
     * 订单状态常量
     */
    public interface OrderStatus {
        //0-待确认；1-待分仓；2-分仓失败；3-分仓成功；4-部分出货；5-已出货；6-未处理完成；7-待审单；8-已取消
        public int WAIT_ACK = 0;
        public int WAIT_SEPARATE_WAREHOUSE = 1;
        public int FAIL_SEPARATE_WAREHOUS = 2;
        public int SUCCEED_SEPARATE_WAREHOUSE = 3;
        public int PART_SHIPMENT = 4;
        public int SHIPPED = 5;
        public int UNDONE = 6;
        public int WAIT_CHECK = 7;
        public int CANCELED = 8;
    }

}
