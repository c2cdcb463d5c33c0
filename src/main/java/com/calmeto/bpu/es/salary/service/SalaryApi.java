/*
 * Declares the one Retrofit call for the salary list, posting year as a form field and returning
 * the BaseData envelope.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SalaryApi {

    @FormUrlEncoded
    @POST("salary/sp/list.json")
    rx.Observable<BaseData<Data>> querySalaryList(@Field("year") String year);
}
