/*
 * Pins the bar-joined log line: a leading bar, then code, input, output and message, with any null
 * or unset field left as an empty slot.
 */
package com.dorvotor.common.util;

import com.dorvotor.common.model.vo.LogVO;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class YksLogUtilTest {

    @Test
    public void joinsLogFieldsWithBarsAndLogVoChainsIntoTheSameLine() {
        assertEquals("|L1|in||desc", YksLogUtil.getInfoStr("L1", "in", null, "desc"));
        assertEquals("|L1|in|out|", YksLogUtil.getDeDebugStr("L1", "in", "out", null));
        assertEquals("||in|out|warn", YksLogUtil.getWarnStr(null, "in", "out", "warn"));
        assertEquals("|L1|||error", YksLogUtil.getErrorStr("L1", null, null, "error"));
        // LogVO's toString yields the same five-slot layout as the YksLogUtil builders.
        assertEquals("||根据：CN|返回：中国|", new LogVO().setInParam("根据：CN").setOutParam("返回：中国").toString());
        assertEquals("||||仓库为空", new LogVO().setMessage("仓库为空").toString());
    }
}
