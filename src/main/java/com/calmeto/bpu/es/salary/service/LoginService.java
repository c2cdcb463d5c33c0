/*
 * Exposes the LoginApi endpoints as RxJava calls that run the request on an I/O thread and deliver
 * results on the Android main thread. Each method passes the caller's Subscriber through the same
 * chain: the LoginApi Observable, LoginDataMapper to unwrap the envelope, the thread switches,
 * then subscribe. The LoginApi is taken from ApiManager once, when the singleton is created.
 */
package com.calmeto.bpu.es.salary.service;

import android.util.Log;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.util.StringUtils;

import rx.functions.Func1;

public class LoginService {

   /**
    * Shared by all calls, and resolved from ApiManager when the holder first builds the instance.
    */
   private final LoginApi loginApi = ApiManager.getInstance().getLoginApi();
    private LoginService() {
    }

    /**
     * Created lazily on the first getInstance call; class initialization makes creation happen
     * once, even across threads.
     */
    private static class LoginServiceHolder {
        private static final LoginService instance = new LoginService();
    }

    public static LoginService getInstance() {
        return LoginServiceHolder.instance;
    }

    /**
     * Nothing runs until subscribe at the end. The request then starts on the I/O pool, and onNext
     * or onError arrive on the main thread.
     */
    public void loadAsos(rx.Subscriber<Data> subscriber){
        loginApi
                .queryAsos()
                .map(new LoginService.LoginDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * type is forwarded to LoginApi, which sends it as the form field date; asoId goes as oId.
     */
    public void loadQsos(rx.Subscriber<Data> subscriber,String type,String asoId){
        loginApi
                .queryQsos(type,asoId)
                .map(new LoginService.LoginDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The credentials and the remember flag go as form fields. A status of error from the server
     * reaches the subscriber as onError with a ResultException.
     */
    public void login(rx.Subscriber<Data> subscriber, String identify, String loginpwd,String remember){
        loginApi
                .loginAsos(identify,loginpwd,remember)
                .map(new LoginService.LoginDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Same as login, plus type, which is sent as oIdType to a different endpoint.
     */
    public void loginWithType(rx.Subscriber<Data> subscriber, String type, String identify, String loginpwd,String remember){
        loginApi
                .loginPhf(type,identify,loginpwd,remember)
                .map(new LoginService.LoginDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Accepts a raw Subscriber; the value it receives is still the unwrapped Data payload.
     */
    public void loadPhfStatus(rx.Subscriber subscriber){
        loginApi
                .queryPhfStatus()
                .map(new LoginService.LoginDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void loadPhf(rx.Subscriber<Data> subscriber){
        loginApi
                .queryPhf()
                .map(new LoginService.LoginDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Unwraps the envelope. An exception thrown from call is turned by map into onError for the
     * subscriber.
     */
    private class LoginDataMapper<T> implements Func1<BaseData<T>, T> {
        @Override
        public T call(BaseData<T> t) {
            return unwrap(t);
        }

        public T unwrap(BaseData<T> response) {
            // Every response is logged at error level under the tag basedata before the status
            // check, including successful ones.
            Log.e("basedata",response.toString());
            // Only status "error" fails. An empty message falls back to a fixed text, and the
            // exception carries code 0.
            if (response.getStatus().equals("error")) {
                String errMsg = response.getErrMsg();
                if (StringUtils.isEmpty(errMsg)) {
                    errMsg = "操作失败";
                }
                throw new ResultException(0, errMsg);
            }
            return response.getData();
        }
    }
}
