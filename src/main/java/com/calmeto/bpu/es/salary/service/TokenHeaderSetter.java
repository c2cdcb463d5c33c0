/*
 * A stateless singleton listener. It passes the response headers it receives to
 * ApiManager.saveUserToken, which stores any non-empty X-Access-Token.
 */
package com.calmeto.bpu.es.salary.service;

import okhttp3.Headers;

final class TokenHeaderSetter implements ResponseHeaderInterceptor.HeadersListener {

    private static final TokenHeaderSetter instance = new TokenHeaderSetter();

    private TokenHeaderSetter() {
    }

    public static ResponseHeaderInterceptor.HeadersListener getInstance() {
        return instance;
    }

    @Override
    public void onHeaders(Headers headers) {
        ApiManager.saveUserToken(headers);
    }

}
