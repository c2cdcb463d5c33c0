/*
 * Declares the Retrofit endpoints for reading and changing the account's mobile and backup mobile
 * numbers and for creating a makeup order. Each returns an Observable of the BaseData envelope.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface MobileApi {

    /**
     * GET reads this path, and the POST below writes the same mobile.json path.
     */
    @GET("sosec/achange/mobile.json")
    rx.Observable<BaseData<Data>> queryMobile();
    @FormUrlEncoded
    @POST("sosec/achange/mobile.json")
    rx.Observable<BaseData<Data>> updateMobile(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("sosec/arei/med.json")
    rx.Observable<BaseData<Data>> bindBackMobile(@Field("mobile") String mobile, @Field("backMobile") String backMobile);

    /**
     * Each map key becomes a part name and each RequestBody that part's content; the caller builds
     * the map.
     */
    @Multipart
    @POST("trade/product/makeup/order.json")
    rx.Observable<BaseData<Data>> createMakeupOrder(@PartMap Map<String, RequestBody> map);

    @GET("sosec/arei/med.json")
    rx.Observable<BaseData<Data>> queryBackMobile();
}
