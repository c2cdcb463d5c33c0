/*
 * Exception handed to ApiSubscriber on a failed request; the display text becomes both the
 * exception message and getDisplayMessage's value.
 */
package com.calmeto.bpu.es.salary.service;

/**
 * 请求出错时交给ApiSubscriber的异常，displayMessage为给用户看的提示
 */
public class ApiException extends RuntimeException {

    private String displayMessage;

    public ApiException(Throwable cause, String displayMessage) {
        super(displayMessage, cause);
        this.displayMessage = displayMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
