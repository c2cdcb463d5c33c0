/*
 * Sets up third-party SDKs on an IntentService worker thread instead of the main thread. start
 * sends an intent carrying the INIT action, and onHandleIntent runs initSdks only when the action
 * matches. initSdks configures analytics, messaging, dependency injection and crash reporting in
 * that order.
 */
package com.calmeto.bpu.es.salary;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.calmeto.bpu.es.salary.authentication.DependencyInjector;

/**
 * 初始化sdk
 *
 */

public class InitializeService extends IntentService {


    public InitializeService() {
        super("InitializeService");
    }

    /**
     * 初始化各项信息
     */
    private void initSdks() {
        // Analytics debug mode off and the normal scenario type.
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        initMessaging();

        // Given the application context, not the service.
        DependencyInjector.initialize(getApplicationContext());

        // The last argument false turns off the crash-reporting SDK's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction("com.calmeto.bpu.es.salary.action.INIT");
        context.startService(intent);
    }



    private void initMessaging(){

        JMessageClient.init(getApplicationContext());

        JPushInterface.setDebugMode(true); // 设置开启日志

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.calmeto.bpu.es.salary.action.INIT".equals(action)) {
                initSdks();
            }

        }
    }
}
