/*
 * An IntentService that turns two action strings, stop navigation and reroute, into calls on the
 * application's navigation controller, run on its worker thread; any other action, or a null
 * Intent, is ignored.
 */
package com.sysazo.service.navi;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.sysazo.app.NaviApplication;

/**
 * ナビゲーションの操作要求をさばくサービス
 */
public class NaviActionService extends IntentService {

    private static final String threadName = "NaviActionService";

    private static final String ACTION_STOP_NAVIGATION = "com.sysazo.action.STOP_NAVIGATION";

    private static final String ACTION_REROUTE = "com.sysazo.action.REROUTE";

    public NaviActionService() {
        super(threadName);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // The constant is compared first, so a null action falls through both branches.
        if (ACTION_STOP_NAVIGATION.equals(action)) {
            ((NaviApplication) getApplication()).getNavigationController().stopNavigation();
        } else if (ACTION_REROUTE.equals(action)) {
            ((NaviApplication) getApplication()).getNavigationController().reroute();
        }
    }
}
