/*
 * Posts feedback text as the form field "content". The response parses directly into Data, with no
 * BaseData envelope. The leading slash resolves from the host root.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.Data;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface FeedbackApi {

    @FormUrlEncoded
    @POST("/es-user/s/feedback.json")
    Observable<Data> submitFeedback(@Field("content") String content);

}
