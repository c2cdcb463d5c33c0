/*
 * Declares two multipart Retrofit uploads, one for identity card images and one for bank card
 * images; OcrService builds the part maps passed to them.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface OcrApi {
    @Multipart
    @POST("es-api/ocr/idcard")
    rx.Observable<BaseData<Data>> postIdCard(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("es-api/ocr/bankcard")
    rx.Observable<BaseData<Data>> postBankCard(@PartMap Map<String, RequestBody> map);
}
