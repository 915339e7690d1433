/*
 * Answers an environment-info broadcast. When the incoming Intent carries the expected password,
 * it broadcasts a response Intent with the package name, app name, source version, server URL,
 * analytics id and two lists: extra values and their labels. Each extra is added in its own try
 * block, so a failure in one getter drops only that key and the rest are still sent.
 */
package com.sysazo.property;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import config.DeviceInfo;
import config.ServerConfig;

/**
 * アプリ環境チェックツールに伝える環境情報.
 */
public class AppEnvRequestReceiver extends BroadcastReceiver {

    /**
     * The toString() names of these constants become the extra keys, so renaming a constant
     * changes the key the receiving tool must read.
     */
    private enum AppEnvKey {
        PACKAGE_NAME,
        APP_HOME_NAME,
        SOURCE_VERSION,
        SERVER,
        GOOGLE_ANALYTICS,
        OTHERS,
        OTHERS_LABEL
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isPasswordValid(intent)) {
            return;
        }
        context.sendBroadcast(buildResponseIntent(context));
    }

    /**
     * パスワードが正しいかどうかを判定する.
     *
     * @param intent インテント
     * @return true:正しい, false:正しくない.
     */
    private boolean isPasswordValid(Intent intent) {
        String password = intent.getStringExtra("password");
        // TextUtils.isEmpty covers both null and empty, so password.equals is only reached with a
        // non-null value.
        return !TextUtils.isEmpty(password) && password.equals("PASSWORD_PLACEHOLDER");
    }

    private Intent buildResponseIntent(Context context) {
        // The response is addressed only by this action string; no target package or component is
        // set on it.
        Intent intent = new Intent("com.sysazo.tool.appenvcheck.APP_ENV_RESPONSE");
        //パッケージ名.
        try {
            intent.putExtra(AppEnvKey.PACKAGE_NAME.toString(), context.getPackageName());
        } catch (Exception ignore) {
        }
        //システム内でのアプリの名称.
        try {
            intent.putExtra(AppEnvKey.APP_HOME_NAME.toString(), getAppHomeName(context));
        } catch (Exception ignore) {
        }
        //ソースバージョン.
        try {
            intent.putExtra(AppEnvKey.SOURCE_VERSION.toString(), getSourceVersion());
        } catch (Exception ignore) {
        }
        //サーバー.
        try {
            intent.putExtra(AppEnvKey.SERVER.toString(), getServer());
        } catch (Exception ignore) {
        }
        //Google Analytics.
        try {
            intent.putExtra(AppEnvKey.GOOGLE_ANALYTICS.toString(), getGoogleAnalyticsId(context));
        } catch (Exception ignore) {
        }
        //その他補助的な項目
        try {
            // Both lists share one try block: if getOthers throws, neither list is sent, and if
            // getOthersLabels throws, only the values list is sent.
            intent.putStringArrayListExtra(AppEnvKey.OTHERS.toString(), getOthers(context));
            intent.putStringArrayListExtra(AppEnvKey.OTHERS_LABEL.toString(), getOthersLabels(context));
        } catch (Exception ignore) {
        }
        return intent;
    }

    /**
     * アプリのシステム内での名称.
     */
    private String getAppHomeName(Context context) {
        return context.getString(2131951676);
    }

    /**
     * アプリのソースバージョン.
     */
    private String getSourceVersion() {
        return "1.0.5.0";
    }

    /**
     * サーバー.
     */
    private String getServer() {
        return ServerConfig.getServerUrl();
    }

    /**
     * Google Analytics.
     */
    private String getGoogleAnalyticsId(Context context) {
        return "";
    }

    /**
     * その他補助的項目の値.
     */
    private ArrayList getOthers(Context context) {
        // Values match getOthersLabels by index, with the literal false at 0 and
        // DeviceInfo.getValue as text at 1, so both lists must keep the same order and length.
        ArrayList<String> others = new ArrayList<>();
        others.add(String.valueOf(false));
        others.add(String.valueOf(DeviceInfo.getValue(context)));
        return others;
    }

    /**
     * その他補助的項目のラベル.
     */
    private ArrayList getOthersLabels(Context context) {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(context.getString(2131951671));
        labels.add(context.getString(2131951672));
        return labels;
    }
}
