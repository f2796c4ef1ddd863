/*
 * Keeps one shared list of open activities behind a lazily created singleton, so that all of them,
 * or all of one exact class, can be finished in one call. Both close methods loop over a copy of
 * the list, so removing from the live list inside the loop cannot break the iteration.
 */
package com.cyverel.bus.passenger.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的Activity（由BaseActivity登记和移除）
 */
public class ActivityManager {

    /**
     * Created on the first getActivityManager call and reused for the life of the process.
     */
    private static ActivityManager instance;
    private List<Activity> activities = new ArrayList<Activity>();

    private ActivityManager() {
    }

    public static ActivityManager getActivityManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void popAllActivity() {
        // The list is emptied before any finish call, so the manager already holds no entries
        // while the activities are closing.
        List<Activity> list = new ArrayList<Activity>(activities);
        activities.clear();
        for (Activity activity : list) {
            activity.finish();
        }
    }

    /**
     * 关闭指定类的所有Activity
     */
    public void popActivityByClass(Class<?> cls) {
        List<Activity> list = new ArrayList<Activity>(activities);
        for (Activity activity : list) {
            // Matches the exact runtime class through equals, so subclasses of cls stay open.
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                // The entry is removed before finish, so the activity is no longer listed by the
                // time it starts closing.
                activity.finish();
            }
        }
    }
}
