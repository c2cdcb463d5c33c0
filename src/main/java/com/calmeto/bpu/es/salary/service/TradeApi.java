/*
 * Trade endpoints for service packages, payment months, card lookup, bill quotes, order
 * submission, hospital lists and supported areas. Each emits one BaseData<Data> envelope for the
 * repository mappers to unwrap.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * getServicePackages sends Cache-Control public, max-age=3600. ApiManager's network interceptor
 * copies a non-empty request Cache-Control onto the response, so the package list stays cached for
 * one hour, while calls without the header get max-age=0 online. submitBill's field order matches
 * OrderRepository.submitBill. submitOrder's part-map keys may embed a filename to mark a file
 * part.
 */
public interface TradeApi {

    //服务套餐
    @Headers("Cache-Control: public, max-age=3600")
    @GET("trade/trade/servicePackage.json")
    Observable<BaseData<Data>> getServicePackages();

    //获取缴费月份
    @GET("trade/trade/psp/months.json")
    Observable<BaseData<Data>> getPspMonths();

    //查询银行卡
    @FormUrlEncoded
    @POST("trade/trade/cardBin.json")
    Observable<BaseData<Data>> queryCardBin(@Field("cardNum") String cardNum);

    //社保、公积金 账单
    @FormUrlEncoded
   @POST("trade/product/psp/bill.json")
    Observable<BaseData<Data>> submitBill(@Field("paid") String paid,
                                   @Field("sosBaseline") String sosBaseline,
                                   @Field("phfBaseline") String phfBaseline,
                                   @Field("participateType") String type,
                                   @Field("startTime") String time,
                                   @Field("sosLocationProvince") String number,
                                   @Field("sosLocationCity") String city,
                                   @Field("sosLocationTown") String town
    );

    //社保、公积金 下单
    @Multipart
    @POST("trade/product/psp/order.json")
    Observable<BaseData<Data>> submitOrder(@PartMap Map<String, RequestBody> parts);

    //请求定点医院列表
    @GET("trade/trade/si/hospitals.json")
    Observable<BaseData<Data>> getHospitals();

    //查询支持地区
    @GET("es-user/bif/area.json")
    Observable<BaseData<Data>> getAreas();

}
