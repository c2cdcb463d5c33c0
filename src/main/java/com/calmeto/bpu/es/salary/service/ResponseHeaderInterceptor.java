/*
 * OkHttp interceptor that passes the headers of each response to an optional listener and returns
 * the response unchanged.
 */
package com.calmeto.bpu.es.salary.service;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ResponseHeaderInterceptor implements Interceptor {

    private HeadersListener listener;

    /**
     * Without a listener, the interceptor only passes responses through.
     */
    public ResponseHeaderInterceptor(){

    }

    public ResponseHeaderInterceptor(HeadersListener listener){
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The listener runs after the rest of the chain, for any HTTP status. If proceed throws,
        // the listener is not called.
        Response response = chain.proceed(chain.request());
        if(listener!=null){
            listener.onHeaders(response.headers());
        }
        return response;
    }
    public interface HeadersListener{
        void onHeaders(okhttp3.Headers headers);
    }
}
