/*
 * Message feed endpoints. The list call is paged and filtered by status, with page number and size
 * sent as query strings. The check call takes no parameters. The detail call puts the message id
 * in the path, and its leading slash resolves from the host root rather than under the base path.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface MessageApi {

    //消息列表
    @GET("es-api/feed/message.json")
    Observable<BaseData<Data>> listMessages(@Query("status") String status,
                                     @Query("pageNo") String pageNum,
                                     @Query("pageSize") String pageSize);

    @GET("es-api/feed/message/check")
    Observable<BaseData<Data>> checkMessages();

    //消息详情
    @GET("/es-api/feed/message/detail/{msgId}")
    Observable<BaseData<Data>> getMessageDetail(@Path("msgId") String msgId);

}
