/*
 * Runs as the app's Application object, keeping login state in memory and mirroring the user
 * record into ConfigStore's properties file under "user.*" keys. On creation it registers itself
 * as the static instance, restores the session from the stored keys, asks SalaryService2.getHome
 * to refresh the user, and starts InitializeService for SDK setup. saveUser writes the stored keys
 * and marks the user logged in. clearUser and logout remove them and reset loggedIn and userId.
 * The remaining helpers read or write single config values, decrypt the stored token, or start the
 * login, register, main and bills screens.
 */
package com.calmeto.bpu.es.salary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pingplusplus.android.PingppLog;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseApplication;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.UInfo;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.BillsActivity;
import com.calmeto.bpu.es.salary.ui.LoginActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.util.DesCipher;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.Properties;

public class AppContext extends BaseApplication {

    /**
     * Set true by restoreSession when a stored uid exists and by saveUser; set false by clearUser
     * and logout. Read by isLoggedIn and requireLogin.
     */
    private boolean loggedIn;
    /**
     * In-memory copy of the stored uid, returned by getLoginUserId; null after clearUser or
     * logout.
     */
    private String userId;
    /**
     * Assigned in onCreate, so getInstance returns null if called before the application is
     * created.
     */
    private static AppContext instance;
    /**
     * Replaced by a new subscriber on each fetchUserInfo call.
     */
    private ApiSubscriber<Data> userCallback;

    public static AppContext getInstance() {
        return instance;
    }

    //隐藏软键盘
    public static void hideKeyboard(Context context, View view) {
        // The view's window token identifies which window's keyboard to hide; flag 0 requests no
        // extra hide behaviour.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before restoreSession, because the refresh callback reaches this object
        // through getInstance().
        instance = this;
        PingppLog.DEBUG = true;
        // Runs on the main thread and reads the config file before SDK setup is handed to the
        // service.
        restoreSession();
        // SDK setup runs on InitializeService's worker thread, not during onCreate.
        InitializeService.start(this);

    }

    /**
     * 还原登录状态，此时调用api更新当前用户信息
     */
    private void restoreSession() {
        // loadUser always returns a new User, so the stored uid alone decides the branch: a
        // missing or empty uid clears any leftover user keys.
        User user = loadUser(); //缓存中的数据
        if (user == null || StringUtils.isEmpty(user.getUserId())) {
            clearUser();
        } else {
            // The user counts as logged in from cached data before the server answers; a
            // session-expired reply later undoes this through clearUser.
            loggedIn = true;
            fetchUserInfo();
            userId = user.getUserId();
        }
    }


    /**
     * 更新用户信息
     */
    private void fetchUserInfo() {

        // Routes each outcome of the home request: API and network errors become short toasts,
        // session expiry logs the user out locally, and returned data is persisted.
        userCallback = new ApiSubscriber<Data>() {
            @Override
            protected void onApiError(ApiException e) {
                Toast.makeText(AppContext.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            protected void onSessionExpired(ApiException e) {
                // Removes the stored uid and token as well, so the next launch's restoreSession
                // treats the user as logged out.
                getInstance().clearUser();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                // Shows the message of the underlying exception wrapped by the ApiException.
                Toast.makeText(AppContext.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Data data) {
                User user = data.getUser();
                // saveUser also sets userId and loggedIn from the fresh record.
                getInstance().saveUser(user);//保存到本地配置文件中
            }
        };
       SalaryService2.getInstance().getHome(userCallback);
    }

    /**
     * Each call reloads the whole properties file; returns null when the key is absent or the file
     * cannot be read.
     */
    public String getConfigValue(String key) {
        return ConfigStore.getInstance(this).getValue(key);
    }

    /*
    * 退出登录重置所有程序状态
    */
    public void logout(final Context activity) {
        // clearUser already resets userId and loggedIn; logout additionally drops the stored
        // cookie.
        clearUser();
        clearCookies();
        loggedIn = false;
        userId = null;
    }


    public void saveUser(final User user) {
        // Memory state is updated before the properties are written.
        userId = user.getUserId();
        loggedIn = true;

        // Anonymous Properties subclass whose initializer block copies the user's fields into
        // "user.*" keys.
        final Properties props = new Properties() {
            {
                // 写入uid, 用户标示
                setProperty("user.uid", String.valueOf(user.getUserId()));
                // masterName, idNo and idNoMask are written only when non-empty; because putConfig
                // merges, an empty new value leaves the previously stored one in place.
                if (!StringUtils.isEmpty(user.getMasterName())) {
                    setProperty("user.masterName", String.valueOf(user.getMasterName()));
                }

                // name, mobile, email and type are always written, with "" for empty values, so
                // they always replace older entries.
                setProperty("user.name",
                        StringUtils.isEmpty(user.getName()) ? "" : user.getName());
                // Booleans are stored as "true"/"false" and read back by loadUser with
                // Boolean.parseBoolean, where a missing key gives false.
                setProperty("user.isAuthed", Boolean.toString(user.getIsAuthed()));
                if (user.getuInfo() != null) {
                    if (!StringUtils.isEmpty(user.getuInfo().getIdNo())) {
                        setProperty("user.idNo", user.getuInfo().getIdNo());
                    }
                    if (!StringUtils.isEmpty(user.getuInfo().getIdNoMask())) {
                        setProperty("user.idNoMask", user.getuInfo().getIdNoMask());
                    }
                }
                setProperty("user.hasTradePwd", Boolean.toString(user.getHasTradePwd()));
                setProperty("user.mobile",
                        StringUtils.isEmpty(user.getMobile()) ? "" : user.getMobile());
                setProperty("user.email",
                        StringUtils.isEmpty(user.getEmail()) ? "" : user.getEmail());
                setProperty("user.type",
                        StringUtils.isEmpty(user.getUserType()) ? "" : user.getUserType());
            }
        };
        putConfig(props);
    }

    public void putConfigValue(String key, String value) {
        // Null or empty values are skipped, so this cannot clear a key; removeConfig does that.
        if (!StringUtils.isEmpty(value)) {
            ConfigStore.getInstance(this).setValue(key, value);
        }
    }

    public void putConfig(Properties properties) {
        // Merged into the stored file: keys not in properties keep their current values.
        ConfigStore.getInstance(this).setValues(properties);
    }


    public void removeConfig(String... keys) {
        ConfigStore.getInstance(this).removeValues(keys);
    }


    public User loadUser() {
        // Every field triggers its own file read; absent keys give null strings and false
        // booleans, and uInfo is always a non-null UInfo.
        User user = new User();
        user.setUserId(getConfigValue("user.uid"));
        user.setName(getConfigValue("user.name"));
        user.setuInfo(new UInfo(getConfigValue("user.idNo"), getConfigValue("user.idNoMask")));
        user.setMasterName(getConfigValue("user.masterName"));
        user.setIsAuthed(Boolean.parseBoolean(getConfigValue("user.isAuthed")));
        user.setHasTradePwd(Boolean.parseBoolean(getConfigValue("user.hasTradePwd")));
        user.setMobile(getConfigValue("user.mobile"));
        user.setEmail(getConfigValue("user.email"));
        user.setUserType(getConfigValue("user.type"));

        return user;
    }


    /**
     * 跳转到登录的activity
     */
    public void goToLogin(Context context) {
        // The cast and finish below require the context to be an Activity, so the calling screen
        // is closed after login is opened.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public void saveAccount(String mobile) {
        // user.account is not in clearUser's removal list, so the account survives logout.
        putConfigValue("user.account", mobile);
    }

    public void clearUser() {
        userId = null;
        loggedIn = false;
        // Also removes user.token and secret; user.account and cookie are left alone.
        removeConfig("user.uid", "user.name", "user.mobile", "user.email", "user.type",
                "user.idNo", "user.idNoMask", "user.masterName", "user.isAuthed",
                "user.hasTradePwd", "user.token", "secret");

    }

    public void goToMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public String getLoginUserId() {
        return userId;
    }

    public void goToBills(Context context) {
        Intent intent = new Intent(context, BillsActivity.class);
        context.startActivity(intent);
    }

    public void goToRegister(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Opens the same login screen as goToLogin but with a "page" extra, and does not finish
        // the caller.
        intent.putExtra("page", "REGIST");
        context.startActivity(intent);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void clearCookies() {
        removeConfig("cookie");
    }

    public void requireLogin(Context context) {
        // Navigation only happens when not logged in, and then the calling activity is finished.
        if (!isLoggedIn()) {
            goToLogin(context);
        }
    }

    public String getUserToken() {
        String encryptedToken = getConfigValue("user.token");
        // The stored token is encrypted; DesCipher.decryptDes is given "userToken" and the stored
        // text. A missing token yields "" rather than null.
        return StringUtils.isEmpty(encryptedToken)? "" : DesCipher.decryptDes("userToken", encryptedToken);
    }

    public String getAccount() {
        // Null when no account was ever saved.
        return getConfigValue("user.account");
    }

}
