package com.dorvotor.common.util;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    /**
     * null gives "", so log lines never carry the text "null".
     */
    public static String FilterNull(String str) {
        return null == str ? "" : str;
    }

    public static boolean isNotEmpty(String str) {
        return StringUtils.isNotEmpty(str);
    }

}
