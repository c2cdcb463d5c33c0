/*
 * Runtime exception carrying a numeric code alongside its message.
 */
package com.calmeto.bpu.es.salary.service;

/**
 * 接口返回status为error时抛出
 */
public class ResultException extends RuntimeException {

    private int code;

    public ResultException(int code, String message) {
        super(message);
        this.code = code;
    }
}
