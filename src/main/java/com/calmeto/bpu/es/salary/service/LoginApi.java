/*
 * Declares the Retrofit endpoints for logging in and for querying login state. Each returns an
 * RxJava Observable of the BaseData envelope, which LoginService unwraps.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * The same path is read with GET here and written with POST in loginAsos to log in.
     */
    @GET("es-user/sio/asos.json")
    rx.Observable<BaseData<Data>> queryAsos();
    /**
     * The Java parameter named type is sent as the form field date, and asoId is sent as oId.
     */
    @FormUrlEncoded
    @POST("es-user/sif/qsos.json")
    rx.Observable<BaseData<Data>> queryQsos(@Field("date") String type, @Field("oId") String asoId);
    @FormUrlEncoded
    @POST("es-user/sio/asos.json")
    rx.Observable<BaseData<Data>> loginAsos(@Field("logonId") String identify,@Field("passwd") String loginpwd,@Field("remember") String remember);
    /**
     * Like loginAsos, but with an extra oIdType field and the aphf path, which queryPhfStatus
     * reads with GET.
     */
    @FormUrlEncoded
    @POST("es-user/sio/aphf.json")
    rx.Observable<BaseData<Data>> loginPhf(@Field("oIdType")String type,@Field("logonId") String identify,@Field("passwd") String loginpwd,@Field("remember") String remember);
    @GET("es-user/sio/aphf.json")
    rx.Observable<BaseData<Data>> queryPhfStatus();
    @GET("es-user/sif/qphf.json")
    rx.Observable<BaseData<Data>> queryPhf();

}
