/*
 * Retrofit interface with two form-encoded POST calls that return RxJava 1 Observables of a
 * BaseData-wrapped Data: one fetches makeup months from a "type" field, the other fetches a
 * calculation rule from "province" and "city" fields.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SalaryApi2 {
    /**
     * 获取月份
     */
    @FormUrlEncoded
    @POST("/trade/trade/makeup/months.json")
    rx.Observable<BaseData<Data>> getMakeupMonths(
            @Field("type") String sosLocationProvince);

    /**
     * 获取计算规则
     */
    @FormUrlEncoded
    @POST("trade/trade/calRule.json")
    rx.Observable<BaseData<Data>> getCalRule(
            @Field("province") String siType,
            @Field("city") String province
    );
}
