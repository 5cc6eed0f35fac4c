/*
 * Holds the input, output and message of one log entry. Each setter returns the same object so
 * calls chain, and toString hands the three values to the shared log formatter.
 */
package com.dorvotor.common.model.vo;

import com.dorvotor.common.util.YksLogUtil;

/**
 * @Description 日志信息,各setter返回自身以便链式调用
 */
public class LogVO {

    private String inParam;

    private String outParam;

    private String message;

    public LogVO setInParam(String inParam) {
        this.inParam = inParam;
        return this;
    }

    public LogVO setOutParam(String outParam) {
        this.outParam = outParam;
        return this;
    }

    public LogVO setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public String toString() {
        return YksLogUtil.getInfoStr(null, inParam, outParam, message);
    }
}
