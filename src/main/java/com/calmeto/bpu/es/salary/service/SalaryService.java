/*
 * Loads the salary list for a year. The SalaryApi call runs on an I/O thread, and SalaryDataMapper
 * unwraps the BaseData envelope. The Subscriber then receives the Data, or a ResultException, on
 * the Android main thread. The SalaryApi is taken from ApiManager once, when the lazily created
 * singleton is built.
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.util.StringUtils;

import rx.functions.Func1;

public class SalaryService{
    private final SalaryApi salaryApi = ApiManager.getInstance().getSalaryApi();

    private SalaryService() {
    }

    private static class SalaryServiceHolder {
        private static final SalaryService instance = new SalaryService();
    }

    public static SalaryService getInstance() {
        return SalaryServiceHolder.instance;
    }
    /**
     * year is posted as a form field; nothing is sent until subscribe is reached at the end of the
     * chain.
     */
    public void loadSalaryList(rx.Subscriber<Data> subscriber, String year) {
        salaryApi
                .querySalaryList(year)
                .map(new SalaryService.SalaryDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    private class SalaryDataMapper<T> implements Func1<BaseData<T>, T> {
        @Override
        public T call(BaseData<T> t) {
            return unwrap(t);
        }

        public T unwrap(BaseData<T> response) {
            // Only status "error" fails, with code 0 and the server message or a fixed fallback.
            // The thrown exception reaches onError through map.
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
