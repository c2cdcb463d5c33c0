/*
 * Endpoints for the phf application and for makeup payment. The phf path is queried with GET and
 * submitted with POST. A makeup bill is quoted from form fields, and a makeup order is placed as a
 * multipart part map.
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
import rx.Observable;

public interface MakeupApi {

    @GET("sosec/apickup/phf.json")
    Observable<BaseData<Data>> queryPhf();

    /**
     * Posts to the same path that queryPhf reads. The phone number goes as "mobile" and the backup
     * number as "backMobile".
     */
    @FormUrlEncoded
    @POST("sosec/apickup/phf.json")
    Observable<BaseData<Data>> submitPhfApplication(@Field("mobile") String phoneNum, @Field("backMobile") String backNum);

    /**
     * Some parameter names differ from the sent field names: orderType goes as siType, startTime1
     * to startTime3 as makeupTime1 to makeupTime3, and choose as makeupTime. Retrofit omits a form
     * field whose value is null.
     */
    @FormUrlEncoded
    @POST("trade/product/makeup/bill.json")
    Observable<BaseData<Data>> submitMakeupBill(@Field("siType") String orderType,                     //社保
                                         @Field("sosLocationProvince") String sosLocationProvince,
                                         @Field("sosLocationCity") String sosLocationCity,
                                         @Field("sosLocationTown") String sosLocationTown,
                                         @Field("sosBaseline") String sosBaseline,
                                         @Field("phfBaseline") String phfBaseline,
                                         @Field("makeupTime1") String startTime1,
                                         @Field("makeupTime2") String startTime2,
                                         @Field("makeupTime3") String startTime3,
                                         @Field("makeupTime") String choose
    );

    //补交
    @Multipart
   @POST("trade/product/makeup/order.json")
    Observable<BaseData<Data>> submitMakeupOrder(@PartMap Map<String, RequestBody> parts);
}
