/*
 * Wraps six account and trade calls of ServiceApi in RxJava pipelines that the UI subscribes to.
 * Each public method takes the caller's Subscriber and asks the shared ServiceApi for an
 * Observable of the server envelope. AccountDataMapper unwraps that envelope, the request runs on
 * an I/O thread, and the result or error is delivered on the Android main thread. The only state
 * is the ServiceApi obtained when the singleton is built.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.util.StringUtils;

import rx.functions.Func1;

public class AccountService2 {
    /**
     * Resolved once, on the first getInstance call, and reused by every request this class sends.
     */
    private final ServiceApi accountApi =  ApiManager.getInstance().getProfileApi();

    private AccountService2() {
    }

    /**
     * Holder idiom: the JVM creates the instance lazily and only once, when getInstance first
     * touches this class, even with several threads.
     */
    private static class AccountServiceHolder {
        private static final AccountService2 instance = new AccountService2();
    }

    public static AccountService2 getInstance() {
        return AccountService2.AccountServiceHolder.instance;
    }


    /**
     * subscribeOn moves the network call to the I/O pool, and observeOn hands onNext, onError and
     * onCompleted to the main thread. unsubscribeOn keeps cancellation off the main thread. A
     * server-reported error reaches the subscriber as onError with a ResultException.
     */
    public void loadAsoList(rx.Subscriber<Data> subscriber){
        accountApi
                .queryAsoList()
                .map(new AccountService2.AccountDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * tradeNo is sent as a form field, and the subscriber receives the unwrapped Data on success.
     */
    public void cancelTrade(rx.Subscriber<Data> subscriber,String tradeNo){
        accountApi
                .cancelTrade(tradeNo)
                .map(new AccountService2.AccountDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Both paging values are strings and go into the query string, e.g. pageSize 10 and
     * currentPage 2 give ?pageSize=10&currentPage=2.
     */
    public void loadBriefOrders(rx.Subscriber<Data> subscriber, String pageSize, String currentPage){
        accountApi
                .queryBriefOrders(pageSize,currentPage)
                .map(new AccountService2.AccountDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void loadTradeDetail(rx.Subscriber<Data> subscriber, String tradeNo){
        accountApi
                .queryTradeDetail(tradeNo)
                .map(new AccountService2.AccountDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * tradeNo and channel travel as form fields named tradeNo and channel.
     */
    public void delayPay(rx.Subscriber<Data> subscriber, String tradeNo, String channel){
        accountApi
                .delayPay(tradeNo, channel)
                .map(new AccountService2.AccountDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * serviceId is posted as a form field named serviceId.
     */
    public void loadAsoDetail(rx.Subscriber<Data> subscriber, String serviceId){
        accountApi
                .queryAsoDetail(serviceId)
                .map(new AccountService2.AccountDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Turns the BaseData envelope into its payload. An exception thrown here is caught by RxJava's
     * map operator and sent to the subscriber's onError instead of onNext.
     */
    private class AccountDataMapper<T> implements Func1<BaseData<T>, T> {
        @Override
        public T call(BaseData<T> t) {
            return unwrap(t);
        }

        public T unwrap(BaseData<T> response) {
            // Only the exact status "error" fails; any other status returns the payload as is,
            // even when it is null.
            if (response.getStatus().equals("error")) {
                String errMsg = response.getErrMsg();
                // When StringUtils.isEmpty reports the server message empty, a fixed fallback text
                // is used so onError still carries a message.
                if (StringUtils.isEmpty(errMsg)) {
                    errMsg = "操作失败";
                }
                // The code passed is 0 for every server-reported error.
                throw new ResultException(0, errMsg);
            }
            return response.getData();
        }
    }
}
