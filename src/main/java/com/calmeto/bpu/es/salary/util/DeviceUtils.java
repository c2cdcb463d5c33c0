package com.calmeto.bpu.es.salary.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calmeto.bpu.es.salary.base.BaseApplication;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 设备utils
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class DeviceUtils {

    private static String cacheName = "common";

    private static Boolean cachedBoolean1 = null, cachedBoolean2 = null, cachedBoolean3 = null;
    private static Integer cachedInteger = null;
    private static int cachedIntValue = -1;

    public static float screenScale = 0;

    public static boolean isApi14OrLater = Build.VERSION.SDK_INT >= 14;
    public static boolean isApi11OrLater = Build.VERSION.SDK_INT >= 11;
    public static boolean isPreApi11 = Build.VERSION.SDK_INT < 11;

    public static String getDeviceInfoJson(Context context) {
        String result = null;
        try {
            JSONObject json = new JSONObject();

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = null;
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                deviceId = telephonyManager.getDeviceId();
            }

            // MAC地址：先读wlan0，不存在时读eth0
            FileReader fr;
            try {
                fr = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                try {
                    fr = new FileReader("/sys/class/net/eth0/address");
                } catch (FileNotFoundException e2) {
                    fr = null;
                }
            }
            String mac = null;
            if (fr != null) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(fr, 1024);
                    mac = reader.readLine();
                } catch (IOException ignored) {
                } finally {
                    try {
                        if (fr != null)
                            fr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (reader != null)
                            reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            json.put("mac", mac);
            if (TextUtils.isEmpty(deviceId)) deviceId = mac;
            if (TextUtils.isEmpty(deviceId)) deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            json.put("device_id", deviceId);
            result = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = ((ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null;
    }

    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Class<?> contextCompat = Class.forName("android.content.Context");
                Method checkSelfPermission = contextCompat.getMethod("checkSelfPermission", String.class);
                int result = (Integer) checkSelfPermission.invoke(context, permission);
                return result == PackageManager.PERMISSION_GRANTED;
            } catch (Exception e) {
                return false;
            }
        } else {
            int result = context.getPackageManager().checkPermission(permission, context.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED)
                return true;
            else
                return false;
        }
    }

    public static String getAppVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        PackageInfo packInfo = null;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(
                    BaseApplication.getInstance().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    public static String getDeviceId2() {
        TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

}
