/*
 * Wraps the Retrofit interfaces from ApiManager in one singleton, so a screen can fire a request
 * with a single call and get the payload back on the Android main thread. Each public method takes
 * a subscriber and builds the matching Observable from one of four API objects. ResultMapper then
 * unwraps the BaseData envelope, the network work runs on the IO scheduler and results are
 * delivered on the main thread. A reply with status "error" becomes a ResultException at the
 * subscriber's onError. Two private helpers turn a UserBaseInfo into a multipart part map for the
 * profile uploads, and one of them also rewrites the nation field in place.
 */
package com.calmeto.bpu.es.salary.service;

import android.util.Log;
import android.webkit.MimeTypeMap;

import cn.qqtheme.framework.util.LogUtils;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SalaryService2 {
    /**
     * The four API handles are fetched from ApiManager once, when the singleton is built, and are
     * reused for every request.
     */
    private final SalaryApi3 salaryApi = ApiManager.getInstance().getUserApi();
    private final ServiceApi profileApi = ApiManager.getInstance().getProfileApi();
    private final AccountService accountApi = ApiManager.getInstance().getAccountApi();
    private final MessageApi messageApi = ApiManager.getInstance().getMessageApi();

    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private SalaryService2() {
    }

    /**
     * The holder class, and with it the service, is initialised on the first call. JVM class
     * initialisation makes that creation happen once even when several threads call at the same
     * time.
     */
    public static SalaryService2 getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Every request method below follows this shape. map runs ResultMapper on the IO thread, so an
     * error reply becomes a ResultException at subscriber.onError instead of onNext.
     * subscribeOn(io) keeps the HTTP call off the main thread, and unsubscribeOn(io) does
     * cancellation work there too. observeOn(mainThread) comes last, so onNext, onError and
     * onCompleted run where views may be touched. Moving observeOn above map would move unwrapping
     * onto the main thread.
     */
    public void register(rx.Subscriber<Data> subscriber, String loginId, String password, String retryPwd, String code, String userType){
        salaryApi.register(loginId, password, retryPwd, code, userType)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * The subscriber gets the Data payload of the reply. onError covers both an error status and a
     * network failure.
     */
    public void login(rx.Subscriber<Data> subscriber, String logonId, String passwd){
        salaryApi.login(logonId, passwd)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void logout(rx.Subscriber<Data> subscriber){
        salaryApi.logout()
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void changePassword(rx.Subscriber<Data> subscriber, String oldPwd, String newPwd){
        this.salaryApi.changePassword(oldPwd, newPwd)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void sendVerificationCode(rx.Subscriber<Data> subscriber, String loginId){
        // An empty loginId, or one for which StringUtils.isLengthInRange(loginId, 11, 11) holds,
        // sends busType "RESET"; any other id sends an empty busType. For example, an 11-character
        // id gives "RESET" and a 10-character one gives "".
        String busType = StringUtils.isEmpty(loginId) ? "RESET" : StringUtils.isLengthInRange(loginId, 11, 11) ? "RESET" : "";
        this.salaryApi.sendBusinessCode(loginId, busType)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void verifySmsCode(rx.Subscriber<Data> subscriber, String loginId, String code){
        this.salaryApi.verifySmsCode(loginId, code)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void authorize(rx.Subscriber<Data> subscriber, String loginId, String code){
        this.salaryApi.authorize(loginId, code)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void setLoginPassword(rx.Subscriber<Data> subscriber, String password, String retryPwd){
        this.salaryApi.setPassword(password)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * Takes an ApiSubscriber, as do the other trade-password methods and bindHermes and
     * closeHermes; the chain itself is unchanged.
     */
    public void setTradePassword(ApiSubscriber<Data> subscriber, String password){
        salaryApi.setTradePassword(password)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void resetTradePassword(ApiSubscriber<Data> subscriber, String password){
        salaryApi.resetTradePassword(password)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void modifyTradePassword(ApiSubscriber<Data> subscriber, String oldPwd, String newPwd){
        salaryApi.modifyTradePassword(oldPwd, newPwd)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * Goes through accountApi rather than salaryApi, passing only the validation code.
     */
    public void bindHermes(ApiSubscriber<Data> subscriber, String validationCode){
        accountApi.bindHermes(validationCode)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void closeHermes(ApiSubscriber<Data> subscriber, String validationCode){
        accountApi.closeHermes(validationCode)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void bindAccount(rx.Subscriber<Data> subscriber, String logonId, String code){
        salaryApi.bindAccount(logonId, code)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void queryAccountHistory(rx.Subscriber<Data> subscriber){
        profileApi.queryAccountHistory()
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void checkFeedTask(rx.Subscriber<Data> subscriber){
        profileApi.checkFeedTask()
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void requestSms(rx.Subscriber<Data> subscriber, String phoneNumber){
        salaryApi.sendSms(phoneNumber)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void queryAccount(rx.Subscriber<Data> subscriber){
        accountApi.queryAccount()
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void getHermesStatus(rx.Subscriber<Data> subscriber){
        accountApi.getHermesStatus()
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * The url is handed to profileApi.getByUrl as given. Its reply is unwrapped by ResultMapper
     * like every other call, so an error status still ends at onError.
     */
    public void getByUrl(rx.Subscriber<Data> subscriber, String url){
        profileApi.getByUrl(url)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * The part map, including the MIME lookups, is built on the caller's thread before the chain
     * exists. Only the upload itself is deferred to the IO scheduler.
     */
    public void uploadPhotos(rx.Subscriber<Data> subscriber, UserBaseInfo userBaseInfo){
        Map<String, RequestBody> pics = buildPhotoParams(userBaseInfo);
        this.profileApi.updateAso(pics)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * Same split as uploadPhotos, but buildMultipartParams decides the parts from the service type
     * and may rewrite userBaseInfo's nation before the request is sent.
     */
    public void uploadIdentityInfo(rx.Subscriber<Data> subscriber, UserBaseInfo userBaseInfo){
        Map<String, RequestBody> pics = buildMultipartParams(userBaseInfo);
        this.profileApi.modifyMtf(pics)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * status, pageNo and pageSize are passed through as strings, with no defaults or range checks
     * here.
     */
    public void listMessages(rx.Subscriber<Data> subscriber, String status, String pageNo, String pageSize){
        this.messageApi.listMessages(status, pageNo, pageSize).map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void queryFeedTasks(rx.Subscriber<Data> subscriber, String status, String pageNo, String pageSize){
        this.profileApi.queryFeedTasks(status, pageNo, pageSize)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * channel and amount are forwarded as strings, so formatting the amount is up to the caller.
     */
    public void recharge(rx.Subscriber<Data> observer, String channel, String amount) {
        accountApi.recharge(channel, amount)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    public void getHome(rx.Subscriber<Data> subscriber) {
        this.salaryApi.getHome()
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void queryMtfOrder(rx.Subscriber<Data> subscriber, String taskId){
        profileApi.queryMtfOrder(taskId)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void verifyIdentity(rx.Subscriber<Data> subscriber, String realName, String idCard){
        this.salaryApi.verifyIdentity(realName, idCard)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void checkMessages(rx.Subscriber<Data> subscriber){
        this.messageApi.checkMessages()
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void getMessageDetail(rx.Subscriber<Data> subscriber, String msgId){
        this.messageApi.getMessageDetail(msgId)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void queryService(rx.Subscriber<Data> subscriber, String q){
        this.profileApi.queryService(q)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    public void sendCode(rx.Subscriber<Data> subscriber, String useType){
        this.salaryApi.sendCode(useType)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * Unlike sendVerificationCode, which derives busType from the login id, this sends the
     * caller's busType unchanged.
     */
    public void sendBusinessCode(rx.Subscriber<Data> subscriber, String loginId, String busType){
        this.salaryApi.sendBusinessCode(loginId, busType)
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * Takes no code, unlike bindHermes and closeHermes, which each send a validation code.
     */
    public void openHermes(rx.Subscriber<Data> subscriber) {
        accountApi.openHermes()
            .map(new ResultMapper<Data>())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }

    /**
     * The Func1 used by every chain's map step: it strips the BaseData envelope and returns the
     * inner payload. A fresh instance is made per request, and it keeps no state of its own.
     */
    private class ResultMapper<T> implements rx.functions.Func1<BaseData<T>,T> {

        public T unwrap(BaseData<T> data) {
            // Only the exact status "error" fails; any other status passes the payload on, and a
            // null payload reaches onNext as null. A null status throws NullPointerException here,
            // which map also routes to onError.
            if (data.getStatus().equals("error")){
                String message = data.getErrMsg();
                // When StringUtils.isEmpty reports the server message empty, a fixed fallback text
                // is used, so the exception does not carry an empty message. The code passed to
                // ResultException is 0 for every failure, so callers cannot tell failures apart by
                // that number.
                if (StringUtils.isEmpty(message))
                    message = "操作失败";

                throw new ResultException(0, message);
            }

            return data.getData();
        }

        /**
         * Only delegates, so unwrap can also be called directly on a BaseData.
         */
        @Override
        public T call(BaseData<T> tBaseData) {
            return unwrap(tBaseData);
        }
    }

    /**
     * Builds the part map for uploadPhotos: three image file parts whose keys carry the file name,
     * then ten text parts. The LinkedHashMap keeps insertion order, so parts are listed in the
     * order they are put here.
     */
    private Map<String, RequestBody> buildPhotoParams(UserBaseInfo userBaseInfo) {
        Map<String, RequestBody> map = new LinkedHashMap<>();
        // new File with a null path throws NullPointerException, so all three photo paths must be
        // set before this runs. A path naming no existing file is not detected here.
        File portraitFile1 = new File(userBaseInfo.getIdFrontPortraitFile());
        File portraitFile2 = new File(userBaseInfo.getIdBackPortraitFile());
        File portraitFile3 = new File(userBaseInfo.getHeadPortraitFile());

        MimeTypeMap map1 = MimeTypeMap.getSingleton();

        // The extension comes from the path text. For example, /sdcard/front.jpg gives jpg, which
        // getMimeTypeFromExtension maps to image/jpeg. An unknown or missing extension yields
        // null.
        String suffix = MimeTypeMap.getFileExtensionFromUrl(portraitFile1.getPath());

        // the front photo's MIME type is used for all three files
        String type = map1.getMimeTypeFromExtension(suffix);

        // When no MIME type was found, the file parts get a null media type instead of failing.
        RequestBody requestFile1 = RequestBody.create(
                type != null ? MediaType.parse(type) : null,
            portraitFile1);
        RequestBody requestFile2 = RequestBody.create(
                type != null ? MediaType.parse(type) : null,
            portraitFile2);
        RequestBody requestFile3 = RequestBody.create(
                type != null ? MediaType.parse(type) : null,
            portraitFile3);


        // The key closes the quoted part name and adds a filename attribute. For front.jpg it
        // becomes idFrontPortraitFile"; filename="front.jpg, which inside name="..." reads
        // name="idFrontPortraitFile"; filename="front.jpg", so the part goes out as a file upload.
        map.put("idFrontPortraitFile\"; filename=\"" + portraitFile1.getName(), requestFile1);
        map.put("idBackPortraitFile\"; filename=\"" + portraitFile2.getName(), requestFile2);
        map.put("headPortraitFile\"; filename=\"" + portraitFile3.getName(), requestFile3);

        // Each text field is a part with content type multipart/form-data, holding the string its
        // getter returns.
        RequestBody requestFile4 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getCardID());
        map.put("bankCardNo", requestFile4);
        RequestBody requestFile5 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getCardName());
        map.put("bankName", requestFile5);
        RequestBody requestFile6 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getIdNo());
        map.put("serviceId", requestFile6);

        RequestBody requestFile7 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getMsgId());
        map.put("msgId", requestFile7);


        RequestBody requestFile8 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getPhoneNumber());
        // The phone number is keyed mobilePhone here, whereas buildMultipartParams uses mobile.
        map.put("mobilePhone", requestFile8);

        RequestBody requestFile9 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getCesusType());
        map.put("houseProperty", requestFile9);

        RequestBody requestFile10 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getNation());
        map.put("nation", requestFile10);
        RequestBody requestFile11 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getCensusLocationProvince());
        map.put("houseProvince", requestFile11);
        RequestBody requestFile12 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getCensusLocationCity());
        map.put("houseCity", requestFile12);
        RequestBody requestFile13 = RequestBody.create(
                MediaType.parse("multipart/form-data"),
            userBaseInfo.getHospitals());
        map.put("designatedHospital", requestFile13);
        // When paid is exactly "false", a log entry is written; the map is the same either way.
        if(!StringUtils.isEmpty(userBaseInfo.getPaid())){
            if(userBaseInfo.getPaid().equals("false")){
                LogUtils.error("新参保", "添加信息");
            }
        }
        Log.e("REQUEST====", map.toString());
        return map;
    }

    /**
     * Builds the part map for uploadIdentityInfo, with the service type choosing its shape.
     * SOS_MEDIC and PHF_PICKUP send only backMobile and mobile. Any other type always sends name
     * and idNumber, plus the photos and remaining profile fields when isNew() is true. A null
     * service type throws NullPointerException at the check.
     */
    private Map<String, RequestBody> buildMultipartParams(UserBaseInfo userBaseInfo) {
        Map<String, RequestBody> map = new LinkedHashMap<>();
        String ss = userBaseInfo.getServiceType();
          if(!userBaseInfo.getServiceType().equals("SOS_MEDIC")&&!userBaseInfo.getServiceType().equals("PHF_PICKUP")){
              boolean flag = userBaseInfo.isNew();
              RequestBody Name = RequestBody.create(
                  MediaType.parse("multipart/form-data"),
                  userBaseInfo.getIdNname());
              map.put("name", Name);


              RequestBody IDNumbe = RequestBody.create(
                  MediaType.parse("multipart/form-data"),
                  userBaseInfo.getIdNo());
              map.put("idNumber", IDNumbe);
              // For an entry that is not new, the map ends up holding just name and idNumber.
              if(flag){
                  // 身份证正面
                  File portraitFile1 = new File(userBaseInfo.getIdFrontPortraitFile());
                  // 身份证反面
                  File portraitFile2 = new File(userBaseInfo.getIdBackPortraitFile());
                  // 头像
                  File portraitFile3 = new File(userBaseInfo.getHeadPortraitFile());
                  if(portraitFile1.exists()){
                  }
                  // Each photo is built in its own try block, so an exception while building one
                  // image part is printed and that part is left out. The other photos and the text
                  // fields are still added.
                  try {
                      if (portraitFile1 != null) {
                          MimeTypeMap map1 = MimeTypeMap.getSingleton();
                          String suffix = MimeTypeMap.getFileExtensionFromUrl(portraitFile1.getPath());
                          String type = map1.getMimeTypeFromExtension(suffix);
                          RequestBody file_pic = RequestBody.create(
                              MediaType.parse(type),
                              portraitFile1);
                          // Uses the same filename-in-key form as buildPhotoParams. The front
                          // photo is keyed newIdFrontPhoto, the back newIdBackPhoto and the head
                          // photo newInchPhoto.
                          map.put("newIdFrontPhoto\"; filename=\"" + portraitFile1.getName(), file_pic);
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }

                  try {
                      if (portraitFile2 != null) {
                          MimeTypeMap map1 = MimeTypeMap.getSingleton();
                          String suffix = MimeTypeMap.getFileExtensionFromUrl(portraitFile2.getPath());
                          String type = map1.getMimeTypeFromExtension(suffix);
                          RequestBody file_pic = RequestBody.create(
                              MediaType.parse(type),
                              portraitFile2);
                          map.put("newIdBackPhoto\"; filename=\"" + portraitFile2.getName(), file_pic);
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }

                  try {
                      if (portraitFile2 != null) {
                          MimeTypeMap map1 = MimeTypeMap.getSingleton();
                          String suffix = MimeTypeMap.getFileExtensionFromUrl(portraitFile3.getPath());
                          String type = map1.getMimeTypeFromExtension(suffix);
                          RequestBody file_pic = RequestBody.create(
                              MediaType.parse(type),
                              portraitFile3);
                          map.put("newInchPhoto\"; filename=\"" + portraitFile3.getName(), file_pic);
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }

                  RequestBody cardId = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getCardID());
                  map.put("bankCardNo", cardId);
                  RequestBody cardNanme = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getCardName());
                  map.put("bankName", cardNanme);
                  RequestBody bankCode = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getBankCode());
                  map.put("bankCode", bankCode);

                  RequestBody serviceId = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getServiceId());
                  map.put("serviceId", serviceId);

                  RequestBody taskId = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getTaskId());
                  map.put("taskId", taskId);

                  RequestBody mobile = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getPhoneNumber());
                  map.put("mobile", mobile);

                  RequestBody houseProperty = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getCesusType());
                  map.put("houseProperty", houseProperty);

                  // nation name -> two-digit code N01, N02, ...
                  List<String> tmpArr = Arrays.asList(AppContext.getContext().getResources().getStringArray(R.array.nations));
                  String nationCode = userBaseInfo.getNation();
                  // A name found at index i becomes N followed by i+1, zero-padded for indexes
                  // below 9. Index 0 gives N01, 8 gives N09 and 9 gives N10. A name not in
                  // R.array.nations is sent unchanged.
                  if(tmpArr.contains(nationCode)){
                      if(tmpArr.indexOf(nationCode)< 9){
                          nationCode = "N0"+(tmpArr.indexOf(nationCode)+1);
                      }else{
                          nationCode = "N"+(tmpArr.indexOf(nationCode)+1);
                      }
                      // The code is written back into userBaseInfo, so the caller's object holds
                      // the code afterwards. A repeat call finds a value like N01 absent from the
                      // name list and sends it as is, so the conversion is not applied twice.
                      userBaseInfo.setNation(nationCode);
                  }

                  RequestBody nation = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getNation());
                  map.put("nation", nation);
                  RequestBody houseAddr = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getAddress());
                  map.put("houseAddr", houseAddr);

                  RequestBody designatedHospital = RequestBody.create(
                      MediaType.parse("multipart/form-data"),
                      userBaseInfo.getHospitals());
                  map.put("designatedHospital", designatedHospital);
                  // As in buildPhotoParams, a paid value of "false" only writes a log entry and
                  // adds no part.
                  if(!StringUtils.isEmpty(userBaseInfo.getPaid())){
                      if(userBaseInfo.getPaid().equals("false")){
                          LogUtils.error("新参保", "添加信息");
                      }
                  }
              }
          }else{
              // For SOS_MEDIC and PHF_PICKUP the map holds only the two phone numbers: backMobile
              // from getBakPhone, and mobile.
              RequestBody backMobile = RequestBody.create(
                  MediaType.parse("multipart/form-data"),
                  userBaseInfo.getBakPhone());
              map.put("backMobile", backMobile);

              RequestBody mobile = RequestBody.create(
                  MediaType.parse("multipart/form-data"),
                  userBaseInfo.getPhoneNumber());
              map.put("mobile", mobile);
          }
        Log.e("REQUEST====", map.toString());
        return map;
    }

    // Holder
    private static class SingletonHolder {
        /**
         * Created by the class initializer on first access from getInstance. The service's field
         * initializers call the ApiManager getters at that moment.
         */
        private static final SalaryService2 instance = new SalaryService2();
    }
}
