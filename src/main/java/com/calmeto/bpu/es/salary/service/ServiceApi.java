/*
 * Declares the Retrofit endpoints for account history, service queries, feed tasks, trades and
 * orders. Each returns an Observable of the BaseData envelope, which the service classes unwrap.
 * GET calls carry their parameters in the query string, and FormUrlEncoded POSTs carry them in the
 * body. Multipart POSTs take a part map that the caller builds.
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
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ServiceApi {

    @GET("es-user/account/queryAccountHistory.query")
    rx.Observable<BaseData<Data>> queryAccountHistory();

    @FormUrlEncoded
    @POST("es-user/s/service.query")
    rx.Observable<BaseData<Data>> queryService(@Field("logonId") String type);
    /**
     * The parameter named type is sent as tradeNo, and mtf is sent as channel.
     */
    @FormUrlEncoded
    @POST("trade/trade/delay/pay.json")
    rx.Observable<BaseData<Data>> delayPay(@Field("tradeNo") String type,@Field("channel") String mtf);
    /**
     * All three values go in the query string, and Retrofit leaves out any whose value is null;
     * e.g. status null, pageNo 1 and pageSize 20 give ?pageNo=1&pageSize=20.
     */
    @GET("es-api/feed/task.json")
    rx.Observable<BaseData<Data>> queryFeedTasks(@Query("status") String type, @Query("pageNo")String no, @Query("pageSize")String size);

    /**
     * Each map key names a part, so the caller decides the field names and file parts.
     */
    @Multipart
    @POST("sosec/mtf/modify.json")
    rx.Observable<BaseData<Data>> modifyMtf(@PartMap Map<String, RequestBody> map);
    @GET("es-api/feed/task/check")
    rx.Observable<BaseData<Data>> checkFeedTask();
    @GET("sosec/mtf/order.json")
    rx.Observable<BaseData<Data>> queryMtfOrder(@Query("taskId") String id);
    @GET("trade/trade/briefOrder.json")
    rx.Observable<BaseData<Data>> queryBriefOrders(@Query("pageSize") String size,@Query("currentPage") String page);
    @Multipart
    @POST("sosec/aso/update.json")
    rx.Observable<BaseData<Data>> updateAso(@PartMap Map<String, RequestBody> map);
    @GET("sosec/aso/list.json")
    rx.Observable<BaseData<Data>> queryAsoList();
    @GET
    rx.Observable<BaseData<Data>> getByUrl(@Url String url);

    @FormUrlEncoded
    @POST("sosec/aso/detail.json")
    rx.Observable<BaseData<Data>> queryAsoDetail(@Field("serviceId") String serviceId);
    @FormUrlEncoded
    @POST("trade/trade/detail.json")
    rx.Observable<BaseData<Data>> queryTradeDetail(@Field("tradeNo") String tradeNo);
    @FormUrlEncoded
    @POST("trade/trade/cancel.json")
    rx.Observable<BaseData<Data>> cancelTrade(@Field("tradeNo") String tradeNo);
}
