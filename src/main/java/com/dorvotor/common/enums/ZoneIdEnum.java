/*
 * Pairs zone-id strings, both region names such as America/Los_Angeles and GMT offsets, with
 * descriptions. parse maps that text back to its description.
 */
package com.dorvotor.common.enums;

import org.apache.commons.lang3.StringUtils;

public enum ZoneIdEnum {
    ZONE_ID_GTM("GMT", "格林时间zoneId"),
    ZONE_ID_GTM_ADD_N("GMT+16", "格林时间zoneId+16"),
    ZONE_ID_USA("America/Los_Angeles", "美国时间zoneId"),
    ZONE_ID_CN("GMT+8", "北京时间zoneId"),
    ;

    private String dataBaseVal;
    private String descr;

    ZoneIdEnum(String dataBaseVal, String descr) {
        this.dataBaseVal = dataBaseVal;
        this.descr = descr;
    }

    /**
     * Matching is exact, so "GMT+08" or "gmt+8" is returned unchanged rather than mapped to
     * ZONE_ID_CN's description; null or empty input gives null.
     */
    public static final String parse(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            ZoneIdEnum[] templateTypes = values();
            for (ZoneIdEnum type : templateTypes) {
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
