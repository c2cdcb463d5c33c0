package com.calmeto.bpu.es.salary.bean;

/**
 * 是否已经开通实名认证，是否绑定社保
 */
public enum AuthenticationStatus {
    /**
     * States in order of progress. Binding is only recorded after real-name opening.
     */
    NOTOPEN, //未开通实名认证和绑定
    OPEN_AND_NOTBIND, //已开通实名认证，但没有绑定
    OPEN_AND_BIND //已开通实名认证，并已经绑定。

}
