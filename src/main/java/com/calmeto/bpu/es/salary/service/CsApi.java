/*
 * Two GET endpoints. The consult list has its bizCode query fixed in the path. The version config
 * substitutes the given version into the path.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

public interface CsApi {

	@GET("es-api/feed/im/cslist?bizCode=1100002")
	Observable<BaseData<Data>> getConsultList();

	@GET("cms/vc/xcb_android/{version}")
	Observable<BaseData<Data>> getVersionConfig(@Path("version") String version);

}
