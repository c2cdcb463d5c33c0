/*
 * Runs feedback and consult calls as RxJava chains. Each request runs on the io scheduler, and the
 * caller's subscriber receives results on the Android main thread. The consult list and version
 * config pass through ResultMapper, which unwraps the envelope or signals an error. submitFeedback
 * hands Data to the subscriber unchanged, because FeedbackApi returns no envelope.
 */
package com.calmeto.bpu.es.salary.service;

import android.util.Log;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeedbackRepository {


	private static class SingletonHolder {
		private static final FeedbackRepository instance = new FeedbackRepository();
	}

	public static FeedbackRepository getInstance() {
		return SingletonHolder.instance;
	} 


	private final FeedbackApi feedbackApi;
	private CsApi cmsApi;

	/**
	 * The constructor is public, so instances besides the singleton can exist. Each instance takes
	 * its proxies from ApiManager, which initializes the shared client on first use.
	 */
	public FeedbackRepository() {
		feedbackApi = ApiManager.getInstance().getFeedbackApi();
		cmsApi = ApiManager.getInstance().getCmsApi();
	}

	public void loadConsultList(rx.Subscriber<Data> subscriber) {
		cmsApi.getConsultList()
				.map(new ResultMapper<Data>())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	public void submitFeedback(rx.Subscriber<Data> subscriber, String content) {
		feedbackApi.submitFeedback(content)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	public void loadVersionConfig(rx.Subscriber<Data> subscriber, String version) {
		cmsApi.getVersionConfig(version)
				.map(new ResultMapper<Data>())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * An exception thrown inside map reaches the subscriber as onError, not as a crash. A status
	 * of "error" becomes ResultException with code 0 and the server message, or "操作失败" if the
	 * message is empty. Any other status yields getData.
	 */
	private class ResultMapper<T> implements Func1<BaseData<T>, T> {

		@Override
		public T call(BaseData<T> BaseData) {
			return extractData(BaseData);
		}

		public T extractData(BaseData<T> BaseData) {
			// Logs the whole envelope at error level for every mapped response.
			Log.e("basedata", BaseData.toString());
			if (BaseData.getStatus().equals("error")) {
				String errMsg = BaseData.getErrMsg();
				if (StringUtils.isEmpty(errMsg)) {
					errMsg = "操作失败";
				}
				throw new ResultException(0, errMsg);
			} else {
				return BaseData.getData();
			}
		}
	}

}
