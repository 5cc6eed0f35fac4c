/*
 * A rule failure with a message and an optional cause; RuleFactoryTest reads the underlying reason
 * through getCause.
 */
package com.dorvotor.common.rule;

/**
 * 规则执行异常,非受检,以便从未声明异常的规则方法中抛出
 */
public class RuleException extends RuntimeException {

    public RuleException(String message) {
        super(message);
    }

    public RuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
