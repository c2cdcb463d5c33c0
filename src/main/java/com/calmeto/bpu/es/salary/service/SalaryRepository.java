/*
 * Wraps three Retrofit services taken from ApiManager and exposes one method per server request.
 * Each method builds its call, passes the response through ResultMapper, and subscribes the
 * caller's subscriber. ResultMapper turns a BaseData wrapper into its payload or into a
 * ResultException. Every request and its unsubscription run on the RxJava IO scheduler, and
 * results arrive on the Android main thread. Two methods assemble multipart maps from a
 * UserBaseInfo, with two ID image files plus text fields, and send them through different
 * services. A shared instance comes from getInstance, and the public constructor still allows
 * extra instances.
 */
package com.calmeto.bpu.es.salary.service;

import android.webkit.MimeTypeMap;

import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SalaryRepository {

    private final MobileApi mobileApi;

    private final MakeupApi makeupApi;

    /**
     * Holds the SalaryApi2 service; fetchMakeupMonths and fetchCalRule are its only users here.
     */
    private final SalaryApi2 makeupRuleApi;


    /**
     * The instance is built the first time SingletonHolder is touched, here; JVM class
     * initialization runs once, so concurrent first calls still see one object.
     */
    public static SalaryRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * All three services are read from ApiManager at construction, so ApiManager must be ready
     * before the first getInstance call or any direct construction.
     */
    public SalaryRepository() {
        this.makeupApi = ApiManager.getInstance().getMakeupApi();
        this.mobileApi = ApiManager.getInstance().getMobileApi();
        this.makeupRuleApi = ApiManager.getInstance().getMakeupRuleApi();
    }

    public void queryMobile(ApiSubscriber<Data> subscriber) {

        // The same chain appears in every request method: subscribeOn puts the network call and
        // the map step on the IO thread, and observeOn moves only the downstream delivery to the
        // main thread. A ResultException thrown inside map therefore reaches the subscriber's
        // onError on the main thread.
        mobileApi.queryMobile()
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void updateMobile(ApiSubscriber<Data> subscriber, String mobile) {

        mobileApi.updateMobile(mobile)

                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void submitPhfApplication(ApiSubscriber<Data> subscriber, String mobile, String backMobile) {

        makeupApi.submitPhfApplication(mobile, backMobile)
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends the same ten fields, in the same order and to the same makeupApi call, as
     * submitSocialSecurityMakeupBill.
     */
    public void submitHouseFundMakeupBill(rx.Subscriber<Data> subscriber, UserBaseInfo userBaseInfo) {

        makeupApi.submitMakeupBill(userBaseInfo.getCesusType(),
                userBaseInfo.getSosLocationProvince(),
                userBaseInfo.getSosLocationCity(),
                userBaseInfo.getSosLocationTown(),
                userBaseInfo.getSosBaseline(),
                userBaseInfo.getPhfBaseline(),
                userBaseInfo.getMakeupTime1(), userBaseInfo.getMakeupTime2(), userBaseInfo.getMakeupTime3(),
                userBaseInfo.getMakeupTime()
        ).map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取月份
     */

    public void fetchMakeupMonths(rx.Subscriber<Data> subscriber, String sosLocationProvince) {

        // The province argument is posted as the form field named "type", per SalaryApi2.
        makeupRuleApi.getMakeupMonths(sosLocationProvince)
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取计算规则
     */

    public void fetchCalRule(rx.Subscriber<Data> subscriber, String siType, String province) {

        // Per SalaryApi2, siType is posted as the "province" field and province as the "city"
        // field.
        makeupRuleApi.getCalRule(siType, province)
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void queryPhf(ApiSubscriber<Data> subscriber) {

        makeupApi.queryPhf()
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void bindBackMobile(ApiSubscriber<Data> subscriber, String mobile, String backMobile) {

        mobileApi.bindBackMobile(mobile, backMobile)
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void uploadIdentityInfo(rx.Subscriber<Data> subscriber, UserBaseInfo userBaseInfo) {
        // Maps each multipart part name to its body; being a HashMap, the order of the parts in
        // the request is not fixed.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        // The File(String) constructor throws NullPointerException on a null path, so both image
        // paths must be set before calling.
        File idFrontPortraitFile = new File(userBaseInfo.getIdFrontPortraitFile());
        File idBackPortraitFile = new File(userBaseInfo.getIdBackPortraitFile());

        // fileMediaType gives null when the extension has no known MIME type, and that null is
        // passed straight into the body.
        RequestBody idFrontPortraitRequestBody = RequestBody.create(fileMediaType(idFrontPortraitFile), idFrontPortraitFile);
        RequestBody idBackPortraitRequestBody = RequestBody.create(fileMediaType(idBackPortraitFile), idBackPortraitFile);

        // the part name carries the file name into the multipart header
        requestBodyMap.put("idFrontPortraitFile\"; filename=\"" + idFrontPortraitFile.getName(), idFrontPortraitRequestBody);
        // Example: for a file named front.jpg the key becomes idFrontPortraitFile";
        // filename="front.jpg, so the part header built around it reads
        // name="idFrontPortraitFile"; filename="front.jpg".
        requestBodyMap.put("idBackPortraitFile\"; filename=\"" + idBackPortraitFile.getName(), idBackPortraitRequestBody);

        // The name, ID number and phone number parts are always added; the fields added
        // conditionally below are left out entirely when empty, not sent blank.
        requestBodyMap.put("idName", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getIdNname()));
        requestBodyMap.put("idNo", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getIdNo()));
        requestBodyMap.put("phoneNumber", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getPhoneNumber()));


        // The value comes from getCesusType but is sent under the part name "censusType".
        if (!StringUtils.isEmpty(userBaseInfo.getCesusType())) {
            requestBodyMap.put("censusType", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getCesusType()));
        }

        if (!StringUtils.isEmpty(userBaseInfo.getSiType())) {
            requestBodyMap.put("siType", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getSiType()));
        }

        // The three location parts are required here and added without an emptiness check.
        requestBodyMap.put("sosLocationProvince", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getSosLocationProvince()));
        requestBodyMap.put("sosLocationCity", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getSosLocationCity()));
        requestBodyMap.put("sosLocationTown", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getSosLocationTown()));

        // Each conditional part is skipped when StringUtils.isEmpty reports its value empty, so
        // the server sees the field as absent.
        if (!StringUtils.isEmpty(userBaseInfo.getSosBaseline())) {
            requestBodyMap.put("sosBaseline", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getSosBaseline()));
        }

        if (!StringUtils.isEmpty(userBaseInfo.getPhfBaseline())) {
            requestBodyMap.put("phfBaseline", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getPhfBaseline()));
        }

        // The four makeup times are checked independently, so any subset of them may be sent.
        if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime1())) {
            requestBodyMap.put("makeupTime1", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getMakeupTime1()));
        }

        if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime2())) {
            requestBodyMap.put("makeupTime2", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getMakeupTime2()));
        }

        if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime3())) {
            requestBodyMap.put("makeupTime3", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getMakeupTime3()));
        }

        if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime())) {
            requestBodyMap.put("makeupTime", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getMakeupTime()));
        }


        // This form goes to makeupApi.submitMakeupOrder, unlike uploadMakeupInfo, which sends
        // through mobileApi.
        makeupApi.submitMakeupOrder(requestBodyMap)
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void queryBackMobile(ApiSubscriber<Data> subscriber) {

        mobileApi.queryBackMobile()
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void submitSocialSecurityMakeupBill(rx.Subscriber<Data> subscriber, UserBaseInfo userBaseInfo) {

        makeupApi.submitMakeupBill(
                userBaseInfo.getCesusType(),
                userBaseInfo.getSosLocationProvince(),
                userBaseInfo.getSosLocationCity(),
                userBaseInfo.getSosLocationTown(),
                userBaseInfo.getSosBaseline(),
                userBaseInfo.getPhfBaseline(),
                userBaseInfo.getMakeupTime1(),
                userBaseInfo.getMakeupTime2(),
                userBaseInfo.getMakeupTime3(),
                userBaseInfo.getMakeupTime()
        )
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Builds a map much like uploadIdentityInfo's, with the differences marked below, and sends it
     * through mobileApi.createMakeupOrder.
     */
    public void uploadMakeupInfo(rx.Subscriber<Data> subscriber, UserBaseInfo userBaseInfo) {

        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        File idFrontPortraitFile = new File(userBaseInfo.getIdFrontPortraitFile());
        File idBackPortraitFile = new File(userBaseInfo.getIdBackPortraitFile());

        RequestBody idFrontPortraitRequestBody = RequestBody.create(fileMediaType(idFrontPortraitFile), idFrontPortraitFile);
        RequestBody idBackPortraitRequestBody = RequestBody.create(fileMediaType(idBackPortraitFile), idBackPortraitFile);

        // the part name carries the file name into the multipart header
        requestBodyMap.put("idFrontPortraitFile\"; filename=\"" + idFrontPortraitFile.getName(), idFrontPortraitRequestBody);
        requestBodyMap.put("idBackPortraitFile\"; filename=\"" + idBackPortraitFile.getName(), idBackPortraitRequestBody);

        requestBodyMap.put("idName", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getIdNname()));
        requestBodyMap.put("idNo", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getIdNo()));
        requestBodyMap.put("phoneNumber", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getPhoneNumber()));

        // The "siType" part takes its value from getCesusType, and no "censusType" part is added.
        requestBodyMap.put("siType", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getCesusType()));
        requestBodyMap.put("sosLocationProvince", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getSosLocationProvince()));
        requestBodyMap.put("sosLocationCity", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getSosLocationCity()));
        requestBodyMap.put("sosLocationTown", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getSosLocationTown()));

        if (!StringUtils.isEmpty(userBaseInfo.getSosBaseline())) {
            requestBodyMap.put("sosBaseline", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getSosBaseline()));
        }

        if (!StringUtils.isEmpty(userBaseInfo.getPhfBaseline())) {
            requestBodyMap.put("phfBaseline", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getPhfBaseline()));
        }

        // The three makeup times are added unconditionally, and no "makeupTime" part is added.
        requestBodyMap.put("makeupTime1", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getMakeupTime1()));
        requestBodyMap.put("makeupTime2", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getMakeupTime2()));
        requestBodyMap.put("makeupTime3", RequestBody.create(MediaType.parse("multipart/form-data"), userBaseInfo.getMakeupTime3()));


        mobileApi.createMakeupOrder(requestBodyMap)
                .map(new ResultMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Example: the path /sdcard/id.jpg gives the extension "jpg", which MimeTypeMap maps to a type
     * string that is then parsed. An extension it does not know gives null, which is returned as
     * is instead of being parsed.
     */
    private static MediaType fileMediaType(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getPath()));
        return type == null ? null : MediaType.parse(type);
    }

    /**
     * Unwraps the payload of a response, throwing on an "error" status.
     */
    private class ResultMapper<T> implements rx.functions.Func1 {

        /**
         * Only the exact status "error" is a failure; any other status, including an unexpected
         * one, returns getData() even if that is null. A null status throws NullPointerException
         * from equals, and that also ends up in the subscriber's onError.
         */
        public T unwrapData(BaseData<T> baseData) {

            if (baseData.getStatus().equals("error")) {
                String message = baseData.getErrMsg();
                // A null or empty server message is replaced with a fixed fallback text, so
                // onError always carries some message; the error code is always 0.
                if (StringUtils.isEmpty(message)) message = "操作失败";
                throw new ResultException(0, message);
            } else {
                return baseData.getData();
            }
        }

        /**
         * Func1 is implemented raw, so map hands in an untyped Object; the unchecked cast assumes
         * every response is a BaseData, and any other object makes the cast fail with
         * ClassCastException.
         */
        @Override
        public Object call(Object o) {
            // Anything thrown here, whether ResultException or the cast failure, stops the stream
            // and reaches the subscriber's onError.
            return unwrapData((BaseData<T>) o);
        }
    }

    /**
     * Loaded lazily by the JVM on the first getInstance call, which delays creating the repository
     * until then.
     */
    private static class SingletonHolder {
        private static final SalaryRepository INSTANCE = new SalaryRepository();
    }
}
