/*
 * Pairs each order exception code from 0 to 9 with a short description and turns a numeric code
 * back into that description. The codes equal the values in TypeContants.ExceptionType. For
 * example, getExceptionDesc(TypeContants.ExceptionType.BLACK_LIST) returns the description of
 * EXCEPTIONONE.
 */
package com.dorvotor.common.oms.contants;

/**
 * 异常枚举
 */
public enum ExceptionEnum {

    EXCEPTIONZERO(0,"无异常"),
    EXCEPTIONONE(1,"黑名单"),
    EXCEPTIONTWO(2,"手动导入"),
    EXCEPTIONTHREE(3,"订单超200美金订单"),
    EXCEPTIONFOUR(4,"SKU无储位"),
    EXCEPTIONFIVE(5,"0单价"),
    EXCEPTIONSIX(6,"留言订单"),
    EXCEPTIONSEVEN(7,"产品信息错误"),
    EXCEPTIONEIGHT(8,"收货人信息缺失"),
    EXCEPTIONNINE(9,"分仓失败");

    //异常类型
    private int exceptionType;

    //异常描述
    private String exceptionDesc;

    ExceptionEnum(int exceptionType, String exceptionDesc){
        this.exceptionType = exceptionType;
        this.exceptionDesc = exceptionDesc;
    }

    /**
     * Looks up by the fixed case labels, not by each constant's exceptionType field. A code
     * outside 0 to 9, such as -1 or 10, falls to the default and yields EXCEPTIONZERO's
     * description rather than an empty string or an error.
     */
    public static String getExceptionDesc(int exceptionType) {
        String exceptionDesc = "";
        switch (exceptionType) {
            case 0: exceptionDesc = EXCEPTIONZERO.exceptionDesc;
                break;
            case 1: exceptionDesc = EXCEPTIONONE.exceptionDesc;
                break;
            case 2: exceptionDesc = EXCEPTIONTWO.exceptionDesc;
                break;
            case 3: exceptionDesc = EXCEPTIONTHREE.exceptionDesc;
                break;
            case 4: exceptionDesc = EXCEPTIONFOUR.exceptionDesc;
                break;
            case 5: exceptionDesc = EXCEPTIONFIVE.exceptionDesc;
                break;
            case 6: exceptionDesc = EXCEPTIONSIX.exceptionDesc;
                break;
            case 7: exceptionDesc = EXCEPTIONSEVEN.exceptionDesc;
                break;
            case 8: exceptionDesc = EXCEPTIONEIGHT.exceptionDesc;
                break;
            case 9: exceptionDesc = EXCEPTIONNINE.exceptionDesc;
                break;
            default: exceptionDesc = EXCEPTIONZERO.exceptionDesc;
                break;
        }
        return exceptionDesc;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    /**
     * getExceptionDesc(int) does not read this field, so changing it alters only what
     * getExceptionType() returns, for every user of the constant.
     */
    public void setExceptionType(int exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getExceptionDesc() {
        return exceptionDesc;
    }

    public void setExceptionDesc(String exceptionDesc) {
        this.exceptionDesc = exceptionDesc;
    }
}
