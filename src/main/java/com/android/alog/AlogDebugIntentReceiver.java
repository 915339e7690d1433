/*
 * Handles debug broadcasts that act on the library's stored configuration data, gated on a value
 * read from the app's own content provider. onReceive drops intents without an action. It then
 * asks canDebugAction, which uses query to read "agreement_setting/get", and shows a toast and
 * stops unless that setting is 0. The download action runs AlogConfigManager.downloadConfigData
 * and turns its result code into a toast posted on the main looper. The delete action clears the
 * stored config data and its download time in shared preferences.
 */
package com.android.alog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class AlogDebugIntentReceiver extends BroadcastReceiver {

    /**
     * Action strings compared against the intent's action in the switch in onReceive.
     */
    public static final String ALOG_DEBUG_ACTION_LOAD_LOCAL_CONFIG             = "com.android.alog.debug.action.LOAD_LOCAL_CONFIG";
    public static final String ALOG_DEBUG_ACTION_CONFIG_DOWNLOAD_IMMEDIATELY   = "com.android.alog.debug.action.CONFIG_DOWNLOAD_IMMEDIATELY";
    public static final String ALOG_DEBUG_ACTION_DELETE_CONFIG                 = "com.android.alog.debug.action.DELETE_CONFIG";
    private static String TAG = "AlogDebugIntentReceiver";


    /**
     * Lets the anonymous download callback in onReceive log under this receiver's tag.
     */
    public static  String getTag() {
        return TAG;
    }

    /**
     * Returns true only when the first row has "agreement_setting" in column 0 and 0 in column 1.
     * A null cursor, an empty cursor, another name or any other value all give false.
     */
    private boolean canDebugAction(Context context) {

        boolean isEnabled = false;

        Cursor cursor = query(context, "agreement_setting/get");
        if (cursor == null) {
            DebugLog.errorLog(TAG, "isEnable end query Cursor is null");
            return isEnabled;
        }

        // The finally block closes the cursor on every path through the read, including after the
        // empty-cursor exception.
        try {
            if (cursor.moveToFirst()) {
                if ("agreement_setting".equals(cursor.getString(0))) {
                    int int_value = cursor.getInt(1);
                    if (int_value == 0) {
                        isEnabled = true;
                    }
                }
            }
        } catch (CursorIndexOutOfBoundsException e) {
            // Cursorの中身が空の場合、CursorIndexOutOfBoundsExceptionが発生する
            DebugLog.errorLog(TAG, "Cursor CursorIndexOutOfBoundsException");
        } finally {
            cursor.close();
        }

        return isEnabled;
    }

    /**
     * [概要] ContentProvider query実行
     * <p>
     * [詳細]ContentProviderを使用し、Cursorオブジェクトを返す。
     *
     * @param context
     * @param urlpath
     */
    private Cursor query(Context context, String urlpath) {
        DebugLog.debugLog(TAG, "query start");

        String packageName = context.getPackageName();

        // A null or empty package name returns null, which canDebugAction treats as the gate being
        // closed.
        if (TextUtils.isEmpty(packageName)) {
            DebugLog.errorLog(TAG, "query end getPackageName error");
            return null;
        }

        // URI取得
        Uri uri = Uri.parse("content://" + packageName + "." + "AlogProvider/" + urlpath);
        DebugLog.debugLog(TAG, "URI:" + uri.toString());

        // ContentProvider実行
        Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        DebugLog.debugLog(TAG, "query end");
        return c;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debugLog(TAG, "onReceive()");

        // A null intent or action is ignored before any provider query, so no toast is shown.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        DebugLog.debugLog(TAG, "onReceive(): action=" + action);

        // The check runs before the switch, so every action, known or not, is refused unless the
        // agreement setting reads 0. The toast asks the user to run in the disabled state.
        if (!canDebugAction(context)) {
            DebugLog.debugLog(TAG, "onReceive(): can't do debug action. alog is enabled");
            Toast.makeText(context.getApplicationContext(), "disable状態で実行してください", Toast.LENGTH_LONG).show();
            return;
        }

        switch (action) {
            case ALOG_DEBUG_ACTION_LOAD_LOCAL_CONFIG: {
                break;
            }
            case ALOG_DEBUG_ACTION_CONFIG_DOWNLOAD_IMMEDIATELY: {

                // Each broadcast uses a new manager, and the application context is passed so that
                // the callback does not depend on the receiver's context.
                AlogConfigManager mgr = new AlogConfigManager();
                mgr.downloadConfigData(context.getApplicationContext(),
                        new AlogConfigManager.AlogConfigMgrCallback() {
                            @Override
                            public void onFinished(final Context mContext, int resultCode) {

                                final String mMessage;

                                // Code 0 is success and also logs the stored config string. Code 1
                                // means unchanged, -1 means failure, and any other code is
                                // reported as an abnormal result.
                                switch (resultCode) {
                                    case 0:
                                        // ログ出力
                                        DebugLog.debugLog(getTag(), "onReceive(): downloaded config json string=" + UtilSharedPreferencesBase.getConfigData(mContext));
                                        mMessage = "コンフィグデータのダウンロードに成功しました";
                                        break;
                                    case 1:
                                        mMessage = "コンフィグデータに変更はありません";
                                        break;
                                    case -1:
                                        mMessage = "コンフィグデータのダウンロードに失敗しました";
                                        break;
                                    default:
                                        mMessage = "コンフィグデータダウンロード結果異常";
                                        break;
                                }

                                // The toast is posted through a main-looper Handler so it is shown
                                // on the UI thread, whatever thread calls onFinished.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext.getApplicationContext(), mMessage, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                );
                break;
            }
            case ALOG_DEBUG_ACTION_DELETE_CONFIG: {

                // The download time is reset to 0 along with clearing the config data, so the
                // stored pair stays consistent.
                UtilSharedPreferencesBase.setConfigDataDlTime(context.getApplicationContext(), 0L);
                UtilSharedPreferencesBase.setConfigData(context.getApplicationContext(), null);

                Toast.makeText(context.getApplicationContext(), "コンフィグデータを破棄しました", Toast.LENGTH_LONG).show();

                break;
            }
            default: {
                break;
            }

        }

    }

}
