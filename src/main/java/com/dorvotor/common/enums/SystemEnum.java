/*
 * Lists the systems the program records, each with a stored code and a description. parse turns a
 * stored code into its description. Codes are lower or camel case, unlike the constant names, so
 * OMS stores "oms" and HZ_SAVE_SELL stores "hzSaveSell".
 */
package com.dorvotor.common.enums;

import org.apache.commons.lang3.StringUtils;

public enum SystemEnum {
    //第一个是插入数据库的值 第二是描述信息
    OLD_ERP("erp", "老erp系统"),
    WMS("wms", "海外仓WMS"),
    LOGISTIC_SPREFERRED("preferred", "物流优选系统"),
    HZ_SAVE_SELL("hzSaveSell", "汇总进销存"),
    OMS("oms", "oms订单管理系统"),
    HZ_WAREHOUSE("hzWarehouse", "汇总分仓"),
    ;

    private String dataBaseVal;
    private String descr;

    SystemEnum(String dataBaseVal, String descr) {
        this.dataBaseVal = dataBaseVal;
        this.descr = descr;
    }

    /**
     * Null or empty input gives null and unmatched input comes back unchanged; for example,
     * parse("WMS") returns "WMS" because the stored code is "wms".
     */
    public static final String parse(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            SystemEnum[] templateTypes = values();
            for (SystemEnum type : templateTypes) {
                if (type.dataBaseVal.equals(value)) {
                    return type.descr;
                }
            }
            return value;
        } catch (Throwable t) {
            return value;
        }
    }

    public String getDataBaseVal() {
        return dataBaseVal;
    }

    public void setDataBaseVal(String dataBaseVal) {
        this.dataBaseVal = dataBaseVal;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }
}
