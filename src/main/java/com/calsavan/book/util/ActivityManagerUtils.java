/*
 * Keeps an ordered list of live activities by registering lifecycle callbacks on the Application,
 * so the most recently created activity can be read as the top one. init must run before the other
 * methods are useful. It binds the single static callback object either to the Application passed
 * in or to one fetched through ActivityThread by reflection. Created activities are appended and
 * destroyed ones removed, and getTopActivity returns the tail of the list. When the list yields no
 * activity, it scans ActivityThread's activity records for one that is not paused and stores that
 * result in the list.
 */
package com.calsavan.book.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.Map;

public class ActivityManagerUtils {
    /**
     * Application the callbacks are currently registered on; null until the first init call.
     */
    private static Application mApplication;
    private static final ActivityLifecycleImpl activityLifecycle = new ActivityLifecycleImpl();

    /**
     * A first call binds to the given Application, or to one found by reflection when null is
     * passed. Later calls act only when handed an Application of a different class: the callbacks
     * move to it and the tracked list is cleared. Passing null, or an Application of the same
     * class, does nothing.
     */
    public static void init(Application application) {
        if (mApplication == null) {
            if (application == null) {
                mApplication = getApplicationByReflect();
            } else {
                mApplication = application;
            }
            mApplication.registerActivityLifecycleCallbacks(activityLifecycle);
        } else {
            if (application != null
                    && application.getClass() != mApplication.getClass()) {
                mApplication.unregisterActivityLifecycleCallbacks(activityLifecycle);
                activityLifecycle.activityLinkedList.clear();
                mApplication = application;
                mApplication.registerActivityLifecycleCallbacks(activityLifecycle);
            }
        }
    }

    /**
     * Asks ActivityThread.currentActivityThread() for its Application. A null result and each
     * caught reflection failure both end in a NullPointerException, so this never returns null.
     */
    private static Application getApplicationByReflect() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static void finishAllActivity() {
        // The bound is size() - 1, so the last entry, the top activity, is not finished: with
        // three tracked activities, i takes only 0 and 1. Entries leave the list later, in
        // onActivityDestroyed, not during this loop.
        for (int i = 0; i < activityLifecycle.activityLinkedList.size() - 1; i++) {
            activityLifecycle.activityLinkedList.get(i).finish();
        }
    }

    public static Activity getTopActivity() {
        return activityLifecycle.getTopActivity();
    }

    static class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {
        /**
         * Activities in order of creation, oldest first; the last element is treated as the top.
         */
        final LinkedList<Activity> activityLinkedList = new LinkedList<>();
        private static final String PERMISSION_ACTIVITY_CLASS_NAME =
                "com.blankj.utilcode.util.PermissionUtils$PermissionActivity";

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityLinkedList.remove(activity);
        }

        private void setTopActivity(final Activity activity) {
            // Activities of this class name are never tracked, so they never become the top.
            if (PERMISSION_ACTIVITY_CLASS_NAME.equals(activity.getClass().getName())) return;
            // An activity that is already tracked moves to the end unless it is already last, and
            // a new one is appended, so the list holds no duplicates.
            if (activityLinkedList.contains(activity)) {
                if (!activityLinkedList.getLast().equals(activity)) {
                    activityLinkedList.remove(activity);
                    activityLinkedList.addLast(activity);
                }
            } else {
                activityLinkedList.addLast(activity);
            }
        }

        Activity getTopActivity() {
            if (!activityLinkedList.isEmpty()) {
                final Activity topActivity = activityLinkedList.getLast();
                if (topActivity != null) {
                    return topActivity;
                }
            }

            // Reached when the list yields no activity; a found activity is stored so the next
            // call reads it from the list.
            Activity topActivityByReflect = getTopActivityByReflect();
            if (topActivityByReflect != null) {
                setTopActivity(topActivityByReflect);
            }
            return topActivityByReflect;
        }

        private Activity getTopActivityByReflect() {
            Activity topActivity = null;
            try {
                @SuppressLint("PrivateApi")
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Field activitiesField = activityThreadClass.getDeclaredField("mActivityList");
                activitiesField.setAccessible(true);
                Map activities = (Map) activitiesField.get(activityThread);
                if (activities == null) return null;
                // Takes the first record whose private paused flag is false, in the map's
                // iteration order. If every record is paused, or a caught reflection error occurs,
                // null is returned after the stack trace is printed.
                for (Object activityRecord : activities.values()) {
                    Class activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        topActivity = (Activity) activityField.get(activityRecord);
                        break;
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            return topActivity;
        }
    }
}
