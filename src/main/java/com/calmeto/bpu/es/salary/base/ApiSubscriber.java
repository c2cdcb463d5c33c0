/*
 * Base RxJava subscriber that wraps every failure in an ApiException and routes it to one of three
 * groups of empty hooks, so a subclass overrides only the hook it needs in each group. onStart
 * fans out to five start hooks in a fixed order when the subscription starts, before any item
 * arrives. onError picks the group by the throwable's type, builds one ApiException and passes
 * that same instance to every hook of the group in sequence. onCompleted is an empty hook, and
 * onNext is left to subclasses.
 */
package com.calmeto.bpu.es.salary.base;

import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.ResultException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * 统一处理接口错误：业务错误(status为error)、登录失效(HTTP 401)、网络及其他错误，
 * 分别回调对应的一组方法，子类按需覆盖。
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onStart() {
        // The five start hooks run in this order on subscribe, so a subclass that overrides
        // several sees them called back to back.
        onRequestStart();
        onPrepare();
        onStartRequest();
        onBegin();
        onPreLoad();
    }

    public void onRequestStart() {
    }

    public void onPrepare() {
    }

    public void onStartRequest() {
    }

    public void onBegin() {
    }

    public void onPreLoad() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Business failures keep the exception's own message as the display text, while 401
        // responses and all other failures get fixed messages instead.
        if (e instanceof ResultException) {
            ApiException ex = new ApiException(e, e.getMessage());
            onApiError(ex);
            onServerError(ex);
            onResultError(ex);
            // This resolves to the onError(ApiException) overload below, not back into
            // onError(Throwable), because the static type of ex is the more specific ApiException.
            onError(ex);
            onBusinessError(ex);
            onFailure(ex);
            onDisplayError(ex);
            onBizError(ex);
        } else if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            ApiException ex = new ApiException(e, "登录已失效，请重新登录");
            onAuthError(ex);
            onLoginRequired(ex);
            onSessionExpired(ex);
            onLoginExpired(ex);
            onTokenInvalid(ex);
            onNeedLogin(ex);
            onSessionInvalid(ex);
            onPermissionError(ex);
            onTokenExpired(ex);
            onLoginInvalid(ex);
            onNotLoggedIn(ex);
            onUnauthorized(ex);
            onHttpError(ex);
            onLoginError(ex);
            onClientError(ex);
        } else {
            // Everything else lands here, including non-401 HTTP errors and any other exception.
            ApiException ex = new ApiException(e, "网络连接失败，请稍后重试");
            onNetworkError(ex);
            onUnknownError(ex);
            onOtherError(ex);
            onRequestError(ex);
            onCauseError(ex);
            onUnexpectedError(ex);
            onRequestFailed(ex);
            onErrorCause(ex);
            onFailureWithCause(ex);
            onException(ex);
        }
    }

    // 业务错误
    protected void onApiError(ApiException e) {
    }

    protected void onServerError(ApiException e) {
    }

    protected void onResultError(ApiException e) {
    }

    /**
     * This overload of the framework's onError is a separate empty hook and receives only business
     * errors.
     */
    protected void onError(ApiException e) {
    }

    protected void onBusinessError(ApiException e) {
    }

    protected void onFailure(ApiException e) {
    }

    protected void onDisplayError(ApiException e) {
    }

    protected void onBizError(ApiException e) {
    }

    // 登录失效
    protected void onAuthError(ApiException e) {
    }

    protected void onLoginRequired(ApiException e) {
    }

    protected void onSessionExpired(ApiException e) {
    }

    protected void onLoginExpired(ApiException e) {
    }

    protected void onTokenInvalid(ApiException e) {
    }

    protected void onNeedLogin(ApiException e) {
    }

    protected void onSessionInvalid(ApiException e) {
    }

    protected void onPermissionError(ApiException e) {
    }

    protected void onTokenExpired(ApiException e) {
    }

    protected void onLoginInvalid(ApiException e) {
    }

    protected void onNotLoggedIn(ApiException e) {
    }

    protected void onUnauthorized(ApiException e) {
    }

    protected void onHttpError(ApiException e) {
    }

    protected void onLoginError(ApiException e) {
    }

    protected void onClientError(ApiException e) {
    }

    // 网络及其他错误
    protected void onNetworkError(ApiException e) {
    }

    protected void onUnknownError(ApiException e) {
    }

    protected void onOtherError(ApiException e) {
    }

    protected void onRequestError(ApiException e) {
    }

    protected void onCauseError(ApiException e) {
    }

    protected void onUnexpectedError(ApiException e) {
    }

    protected void onRequestFailed(ApiException e) {
    }

    protected void onErrorCause(ApiException e) {
    }

    protected void onFailureWithCause(ApiException e) {
    }

    protected void onException(ApiException e) {
    }
}
