/*
 * Keeps one process-wide stack of open activities so the whole app can be closed at once.
 * addActivity first drops entries that are finishing or being recreated, then pushes the new one.
 * exitApp pops every remaining activity, finishes any that is not already finishing, and leaves
 * the stack empty.
 */
package com.calmeto.bpu.es.salary;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * 管理打开的Activity，用于退出程序
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity old = iterator.next();
            // Pruning here keeps the stack from holding activities that are closing or being
            // replaced after a rotation.
            if (old.isFinishing() || old.isChangingConfigurations()) {
                iterator.remove();
            }
        }
        activities.add(activity);
    }

    public void exitApp(Context context) {
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
