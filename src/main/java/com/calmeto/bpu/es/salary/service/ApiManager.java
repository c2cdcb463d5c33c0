/*
 * Builds one shared OkHttp client and Retrofit instance, and exposes a typed proxy for each
 * service interface. The holder class creates the manager on the first getInstance call. Its
 * constructor runs initRetrofit, so every getter returns a ready proxy. Outgoing requests get a
 * device id and the current stored token added as headers. Response headers go to
 * TokenHeaderSetter, which calls saveUserToken. A network interceptor rewrites response
 * Cache-Control so the disk cache can serve data offline.
 */
package com.calmeto.bpu.es.salary.service;

import android.text.TextUtils;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.util.DesCipher;
import com.calmeto.bpu.es.salary.util.DeviceUtils;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {


    private ApiManager() {
        initRetrofit();
    }


    /**
     * The JVM initializes this holder only when getInstance first touches it. The instance is
     * therefore created lazily and once, even if several threads make the first call at the same
     * time.
     */
    private static class SingletonHolder {
        private static final ApiManager instance = new ApiManager();
    }

    /**
     * Only a non-empty X-Access-Token is stored. Otherwise the previously stored value stays as it
     * was. The token is passed through DesCipher.encryptDes before it is written under the config
     * key "user.token".
     */
    static void saveUserToken(Headers headers) {
        String token = headers.get("X-Access-Token");
        if (!StringUtils.isEmpty(token)) {
            AppContext.getInstance().putConfigValue("user.token", DesCipher.encryptDes("userToken", token));
        }
    }

    public static ApiManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Every API field below is assigned once in initRetrofit and is not reassigned afterwards.
     */
    private Retrofit retrofit;
    private OcrApi ocrApi;
    private AccountService accountApi;
    private TradeApi tradeApi;
    private CsApi cmsApi;
    private LoginApi loginApi;
    private FeedbackApi feedbackApi;
    private SalaryApi3 userApi;
    private ServiceApi profileApi;
    private PlaceholderApi placeholderApi;
    private MobileApi mobileApi;
    private SalaryApi2 makeupRuleApi;
    private MessageApi messageApi;  //消息
    private SalaryApi salaryApi;
    private ReservedApi reservedApi;
    private MakeupApi makeupApi;   //补交

    public MakeupApi getMakeupApi() {
        return makeupApi;
    }

    public MobileApi getMobileApi() {
        return mobileApi;
    }

    public TradeApi getTradeApi() {
        return tradeApi;
    }

    public SalaryApi3 getUserApi() {
        return userApi;
    }

    public MessageApi getMessageApi() {
        return messageApi;
    }

    public SalaryApi getSalaryApi() {
        return salaryApi;
    }

    public OcrApi getOcrApi() {
        return ocrApi;
    }

    public ServiceApi getProfileApi() {
        return profileApi;
    }

    public FeedbackApi getFeedbackApi() {
        return feedbackApi;
    }

    public AccountService getAccountApi() {
        return accountApi;
    }

    public LoginApi getLoginApi() {
        return loginApi;
    }

    public CsApi getCmsApi() {
        return cmsApi;
    }

    public SalaryApi2 getMakeupRuleApi() {
        return makeupRuleApi;
    }

    private OkHttpClient.Builder httpClientBuilder;

    private void initRetrofit() {
        httpClientBuilder = new OkHttpClient.Builder();
        // Only the connect timeout is set here. Read and write timeouts keep OkHttp's defaults.
        httpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);

        //debug logs
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs request and response lines only, not headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClientBuilder.addInterceptor(loggingInterceptor);

        //save token
        final ResponseHeaderInterceptor.HeadersListener listener = TokenHeaderSetter.getInstance();
        // The listener is handed response headers. TokenHeaderSetter forwards them to
        // saveUserToken.
        httpClientBuilder.addInterceptor(new ResponseHeaderInterceptor(listener));

        //common headers
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read again for each request, so a newly stored token is used on the
                // next call.
                String token = AppContext.getInstance().getUserToken();
                Request request = chain.request().newBuilder()
                        .addHeader("X-Mobile-UUID", DeviceUtils.getDeviceId2())
                        .addHeader("X-Access-Token", token)
                        .build();
                return chain.proceed(request);
            }
        });

        //offline cache
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response originalResponse = chain.proceed(request);
                String cacheControl = request.cacheControl().toString();
                if (TextUtils.isEmpty(cacheControl)) {
                    int maxAge = 2419200; // 4周
                    //      如果是有网络的情况下，尽可能获取最新数据
                    if (DeviceUtils.isNetworkConnected()) {
                        cacheControl = "public,  max-age=0";
                    } else {      //      如果没有网络，不会等待连接超时，直接取缓存
                        cacheControl = "public, only-if-cached, max-age=" + maxAge;
                    }
                }
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            }
        };
        File cacheDir = new File(AppContext.getAppContext().getCacheDir(), "[缓存目录]");
        // The cache is capped at 100 × 1024 × 1024 = 104,857,600 bytes inside the app cache
        // directory.
        Cache cache = new Cache(cacheDir, 100 * 1024 * 1024);
        // 将cacheInterceptor和cache添加到okhttp
        OkHttpClient client =  httpClientBuilder.addNetworkInterceptor(cacheInterceptor)
                .cache(cache)
                .build();

        // The base URL comes from the system property salary.api.baseUrl, with a fixed fallback.
        // Retrofit requires the base URL to end in "/".
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("salary.api.baseUrl", "https://www.salary-service.example/"))
                .build();

        // Every proxy below shares the one client, so all of them get the same interceptors, cache
        // and timeout.
        placeholderApi = retrofit.create(PlaceholderApi.class);
        userApi = retrofit.create(SalaryApi3.class);
        profileApi = retrofit.create(ServiceApi.class);
        feedbackApi = retrofit.create(FeedbackApi.class);
        accountApi = retrofit.create(AccountService.class);
        loginApi = retrofit.create(LoginApi.class);
        cmsApi = retrofit.create(CsApi.class);
        tradeApi = retrofit.create(TradeApi.class);
        ocrApi = retrofit.create(OcrApi.class);
        makeupApi = retrofit.create(MakeupApi.class);
        mobileApi = retrofit.create(MobileApi.class);
        makeupRuleApi = retrofit.create(SalaryApi2.class);
        messageApi = retrofit.create(MessageApi.class);       //消息
        salaryApi = retrofit.create(SalaryApi.class);
        reservedApi = retrofit.create(ReservedApi.class);

    }



}
