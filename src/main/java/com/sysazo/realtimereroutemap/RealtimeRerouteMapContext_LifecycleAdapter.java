/*
 * Forwards lifecycle events from a LifecycleOwner to the matching onStart, onResume, onPause,
 * onStop or onDestroy method of the wrapped RealtimeRerouteMapContext. When a MethodCallsLogger is
 * supplied, each call goes through approveCall first, which lets the lifecycle runtime keep a
 * method from running twice for the same event.
 */
package com.sysazo.realtimereroutemap;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RealtimeRerouteMapContext_LifecycleAdapter implements GeneratedAdapter {

    /**
     * Receives every dispatched call; it is set once in the constructor.
     */
    public final RealtimeRerouteMapContext mReceiver;

    public RealtimeRerouteMapContext_LifecycleAdapter(RealtimeRerouteMapContext contextLifecycle) {
        mReceiver = contextLifecycle;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        // True when a logger is present. With a null logger every matching event calls the
        // receiver directly.
        boolean isStable = logger != null;
        if (onAny) {
            // The onAny pass makes no calls, so each method runs only in the pass for its specific
            // event.
            return;
        }
        // ON_CREATE and ON_ANY match none of these branches and call nothing.
        if (event == Lifecycle.Event.ON_START) {
            if (!isStable || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (!isStable || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!isStable || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!isStable || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!isStable || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
