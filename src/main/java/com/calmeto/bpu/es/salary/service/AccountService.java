/*
 * Retrofit endpoints for account lookup, recharge, and the hermes status, bind, open and close
 * calls. Each call returns an RxJava Observable that emits one BaseData<Data> envelope.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public interface AccountService {

    //查询账户信息
    @GET("es-user/account/queryAccount.json")
    Observable<BaseData<Data>> queryAccount();

    /**
     * The channel and amount travel as URL-encoded form fields. The amount is a String, so
     * formatting it is the caller's job.
     */
    @FormUrlEncoded
    @POST("es-user/recharge/recharge.json")
    Observable<BaseData<Data>> recharge(@Field("channel") String channel, @Field("amount") String amout);

    @GET("es-user/hermes/getStatus.json")
    Observable<BaseData<Data>> getHermesStatus();

    @FormUrlEncoded
    @POST("es-user/hermes/bind.json")
    Observable<BaseData<Data>> bindHermes(@Field("validationCode") String validationCode);

    @GET("es-user/hermes/open.json")
    Observable<BaseData<Data>> openHermes();

    @FormUrlEncoded
    @POST("es-user/hermes/close.json")
    Observable<BaseData<Data>> closeHermes(@Field("validationCode") String validationCode);

}
