/*
 * Declares the user-account HTTP endpoints as Retrofit methods; each returns an RxJava 1
 * Observable that yields the server reply parsed as BaseData<Data>, and the request is made only
 * when that Observable is subscribed. Methods marked @FormUrlEncoded send their @Field arguments
 * as a form-encoded POST body under the quoted field names, which differ between calls (loginId,
 * logonId).
 */
package com.calmeto.bpu.es.salary.service;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SalaryApi3 {

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("/es-user/s/sendSms")
    public rx.Observable<BaseData<Data>> sendSms(@Field("loginId") String loginId);

    /**
     * Retrofit resolves a path without a leading slash, like this one, relative to the base URL's
     * path. The slash-prefixed paths of sendSms and register resolve from the host root instead.
     */
    @FormUrlEncoded
    @POST("es-user/s/login.json")
    public rx.Observable<BaseData<Data>> login(@Field("logonId") String logonId,
                                      @Field("passwd") String passwd);

    /**
     * password and retryPwd travel as separate form fields; no comparison between them is made
     * here.
     */
    @FormUrlEncoded
    @POST("/es-user/s/reg.json")
    public rx.Observable<BaseData<Data>> register(@Field("loginId") String loginId,
                                       @Field("password") String password,
                                       @Field("retryPwd") String retryPwd,
                                       @Field("code") String code,
                                       @Field("userType") String userType);

    @GET("es-user/u/home.json")
    public rx.Observable<BaseData<Data>> getHome();

    /**
     * Posts only the new password, as field password; no old password or code is included.
     */
    @FormUrlEncoded
    @POST("es-user/rs/spwd.json")
    public rx.Observable<BaseData<Data>> setPassword(@Field("password") String pass);


    @GET("es-user/s/logout.json")
    public rx.Observable<BaseData<Data>> logout();

    @FormUrlEncoded
    @POST("es-user/info/passwd.json")
    public rx.Observable<BaseData<Data>> changePassword(@Field("oldPwd") String  oldPwd, @Field("newPwd") String newPwd);

    /**
     * The argument, named useType, is posted under the form field logonId.
     */
    @FormUrlEncoded
    @POST("es-user/sendCode/send.json")
    public rx.Observable<BaseData<Data>> sendCode(@Field("logonId") String useType);

    /**
     * busType travels alongside logonId; SalaryService2.sendVerificationCode picks its value from
     * the login id.
     */
    @FormUrlEncoded
    @POST("es-user/sendCode.json")
    public rx.Observable<BaseData<Data>> sendBusinessCode(@Field("logonId") String loginId,
                                                   @Field("busType") String busType);


    @FormUrlEncoded
    @POST("es-user/tradepwd/setPwd.json")
    public rx.Observable<BaseData<Data>> setTradePassword(@Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("es-user/i/bind.json")
    public rx.Observable<BaseData<Data>> bindAccount(@Field("logonId") String loginId, @Field("code") String code);

    @FormUrlEncoded
    @POST("es-user/tradepwd/resetPwd.json")
    public rx.Observable<BaseData<Data>>resetTradePassword(@Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("es-user/rs/auth.json")
    public rx.Observable<BaseData<Data>> authorize(@Field("loginId") String loginId, @Field("code") String code);

    /**
     * The ID number goes out under the field name IDNum, with that capitalisation.
     */
    @FormUrlEncoded
    @POST("es-user/authID.json")
    public rx.Observable<BaseData<Data>> verifyIdentity(@Field("realName") String realName, @Field("IDNum") String idCard);

    @FormUrlEncoded
    @POST("es-user/tradepwd/modifyPwd.json")
    public rx.Observable<BaseData<Data>> modifyTradePassword(@Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    @FormUrlEncoded
    @POST("es-user/sendCode/auth.json")
    public rx.Observable<BaseData<Data>> verifySmsCode(@Field("logonId") String loginId, @Field("code") String code);
}
