/*
 * Formats log lines from four fields: log ID, input, output and a description. All four level
 * methods produce the same layout by passing their arguments to one private joiner.
 */
package com.dorvotor.common.util;

public class YksLogUtil {

    public static String getDeDebugStr(String logID, String inParams, String outParam, String debugDesc) {
        return joinStr(logID, inParams, outParam, debugDesc);
    }

    public static String getInfoStr(String logID, String inParams, String outParam, String infoDesc) {
        return joinStr(logID, inParams, outParam, infoDesc);
    }

    public static String getWarnStr(String logID, String inParams, String outParam, String warnDesc) {
        return joinStr(logID, inParams, outParam, warnDesc);
    }

    public static String getErrorStr(String logID, String inParams, String outParam, String errorString) {
        return joinStr(logID, inParams, outParam, errorString);
    }

    /**
     * Each field is passed through StringUtil.FilterNull and preceded by a pipe. The result
     * therefore starts with a pipe, holds four pipes in all and has no trailing pipe.
     */
    private static String joinStr(String logID, String inParams, String outParam, String str){

        StringBuffer sb = new StringBuffer();

        sb.append("|");

        sb.append(StringUtil.FilterNull(logID));

        sb.append("|");

        sb.append(StringUtil.FilterNull(inParams));

        sb.append("|");

        sb.append(StringUtil.FilterNull(outParam));

        sb.append("|");

        sb.append(StringUtil.FilterNull(str));

        return sb.toString();
    }

}
