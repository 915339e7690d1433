/*
 * Tracks which of the app's activities are visible so that callers can ask whether the app is in
 * the foreground. The single shared instance from getInstance keeps a map from each activity's
 * class name to a count. onActivityStarted increments that count, and onActivityStopped decrements
 * it or removes the entry. onActivityResumed and onActivityPaused only add an entry with count 1
 * when the name is missing. isForeGround reports true while the map holds any entry, and the
 * created, destroyed and save-state callbacks only write debug logs.
 */
package com.android.alog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

/**
 * [概要]アクティビティライフサイクル
 * <p>
 * - フォアグラウンド状態遷移のイベントコールバック
 */
class AlogActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final static String TAG = "AlogActivityLifecycleCallbacks";

    /**
     * インスタンス
     */
    private static AlogActivityLifecycleCallbacks mAlogActivityLifecycleCallbacks = null;

    /**
     * アクティビティリスト
     */
    private HashMap<String, Integer> mActivityList = null;

    /**
     * [概要]コンストラクタ
     */
    private AlogActivityLifecycleCallbacks() {
        DebugLog.debugLog(TAG,  "AlogActivityLifecycleCallbacks()");
        // The map is created here and never reassigned in this class, so the null checks in the
        // callbacks are only a guard.
        mActivityList = new HashMap<>();
    }

    /**
     * [概要]
     * インスタンス返却
     *
     * @return instance
     */
    public static AlogActivityLifecycleCallbacks getInstance() {
        DebugLog.debugLog(TAG,  "getInstance");

        // Lazy creation: the first call builds the instance and later calls reuse it.
        if (mAlogActivityLifecycleCallbacks == null) {
            mAlogActivityLifecycleCallbacks = new AlogActivityLifecycleCallbacks();
        }
        return mAlogActivityLifecycleCallbacks;
    }

    /**
     * [概要]フォアグラウンド判定
     *
     * @return error :  false
     *          others : true（FG）false（BG）
     */
    public boolean isForeGround() {
        // Starts as false so that both a null map and an empty map report background.
        boolean ret = false;

        DebugLog.debugLog(TAG,  "start - isForeGround()");

        do {

            if (mActivityList == null) {
                break;
            }

            // 登録有無判定
            if (mActivityList.size() == 0) {
                break;  // アクティビティがなければBG
            } else {
                ret     = true;
            }

        } while(false);

        DebugLog.debugLog(TAG,  "end - isForeGround() ret = " + ret);
        return ret;
    }

    /**
     * [概要]アクティビティ生成コールバック
     *
     * @param   activity activity
     * @param   savedInstanceState saved instance state
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        DebugLog.debugLog(TAG,  "onActivityCreated()");

        if (activity != null) {
            DebugLog.debugLog(TAG,  "activity = " + activity.getComponentName().getClassName());
        }

        if (savedInstanceState != null) {
            DebugLog.debugLog(TAG,  "savedInstanceState = " + savedInstanceState.toString());
        }
    }

    /**
     * [概要]アクティビティ破棄コールバック
     *
     * @param   activity activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        DebugLog.debugLog(TAG,  "onActivityDestroyed()");

        if (activity != null) {
            DebugLog.debugLog(TAG,  "activity = "					+ activity.getComponentName().getClassName());
        }
    }

    /**
     * [概要]アクティビティ一時停止コールバック
     *
     * @param   activity activity
     */
    @Override
    public void onActivityPaused(Activity activity) {
        DebugLog.infoLog(TAG,  "onActivityPaused()");

        do {

            if (activity == null) {
                break;
            }

            if (mActivityList == null) {
                break;
            }

            // This class name is the key used by the pause, resume, start and stop callbacks, so
            // all four touch the same entry for one activity class.
            String activityName = activity.getComponentName().getClassName();
            DebugLog.debugLog(TAG,  "activity = " + activityName);

            // 登録有無判定
            if (mActivityList.containsKey(activityName)) {
                break;  //登録済みであれば何もしない
            }

            // 登録
            mActivityList.put(activityName, Integer.valueOf(1));

            DebugLog.infoLog(TAG,  "ForeGround");

        } while(false);
    }

    /**
     * [概要]アクティビティレジュームコールバック
     *
     * @param   activity activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        DebugLog.infoLog(TAG,  "onActivityResumed()");

        do {
            if (activity == null) {
                break;
            }

            if (mActivityList == null) {
                break;
            }

            // Same key as in the other counting callbacks, so a resume after start finds the entry
            // already present.
            String activityName = activity.getComponentName().getClassName();
            DebugLog.debugLog(TAG,  "activity = " + activityName);

            // 登録有無判定
            if (mActivityList.containsKey(activityName)) {
                break;  //登録済みであれば何もしない
            }

            // 登録
            mActivityList.put(activityName, Integer.valueOf(1));

            DebugLog.infoLog(TAG,  "ForeGround");

        } while(false);
    }

    /**
     * [概要]アクティビティ状態保存コールバック
     *
     * @param   activity activity
     * @param   outState out state
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        DebugLog.debugLog(TAG,  "onActivitySaveInstanceState()");

        if (activity != null) {
            DebugLog.debugLog(TAG,  "activity = "						+ activity.getComponentName().getClassName());
        }

        if (outState != null) {
            DebugLog.debugLog(TAG,  "outState = "						+ outState.toString());
        }
    }

    /**
     * [概要]アクティビティ開始コールバック
     *
     * @param   activity activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        DebugLog.infoLog(TAG,  "onActivityStarted()");

        do {
            if (activity == null) {
                break;
            }

            if (mActivityList == null) {
                break;
            }

            String activityName = activity.getComponentName().getClassName();
            DebugLog.debugLog(TAG,  "activity = " + activityName);

            // 登録有無判定
            int setCnt = 0;

            // A missing name starts from 0, so the first start stores 1. A second start of the
            // same class, before any stop, stores 2.
            if (mActivityList.containsKey(activityName)) {
                setCnt = mActivityList.get(activityName);
            }

            setCnt++;
            DebugLog.debugLog(TAG,  "setCnt = " + setCnt);
            mActivityList.put(activityName, Integer.valueOf(setCnt));

            DebugLog.infoLog(TAG,  "ForeGround");

        } while(false);
    }

    /**
     * [概要]アクティビティ停止コールバック
     *
     * @param   activity activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
        DebugLog.infoLog(TAG,  "onActivityStopped()");

        do {
            if (activity == null) {
                break;
            }

            if (mActivityList == null) {
                break;
            }

            String activityName = activity.getComponentName().getClassName();
            DebugLog.debugLog(TAG,  "activity = " + activityName);

            // 登録有無判定
            if (mActivityList.containsKey(activityName)) {
                int getCnt = mActivityList.get(activityName);
                DebugLog.debugLog(TAG,  "getCnt = " + getCnt);

                // カウント判定
                if (getCnt > 1) {
                    // 複数の登録
                    mActivityList.put(activityName, Integer.valueOf(getCnt - 1));
                } else {
                    // 既存リスト破棄
                    mActivityList.remove(activityName);
                }
            }

            // 終了判定
            if (mActivityList.size() == 0) {
                DebugLog.infoLog(TAG,  "BackGround");
            }

        } while(false);
    }
}
