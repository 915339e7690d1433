/*
 * Routes lifecycle events to the WebViewLayout it wraps: ON_RESUME calls onResume, ON_PAUSE calls
 * onPause, ON_DESTROY calls onDestroy, and any other event does nothing. When a logger is passed,
 * each call runs only if approveCall returns true for that method name; with no logger, calls run
 * directly.
 */
package com.sysazo.local.bike.presentation.webview.layout;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WebViewLayout_LifecycleAdapter implements GeneratedAdapter {
    final WebViewLayout mReceiver;

    public WebViewLayout_LifecycleAdapter(WebViewLayout webViewLayout) {
        this.mReceiver = webViewLayout;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // When onAny is true nothing is dispatched at all.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || methodCallsLogger.approveCall("onResume", 1)) {
                this.mReceiver.onResume();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || methodCallsLogger.approveCall("onPause", 1)) {
                this.mReceiver.onPause();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
            this.mReceiver.onDestroy();
        }
    }
}
