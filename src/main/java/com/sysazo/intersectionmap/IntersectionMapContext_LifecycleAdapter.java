/*
 * Forwards lifecycle events to the matching methods of an IntersectionMapContext. ON_START,
 * ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY each call the method of the same name. A call with
 * onAny set returns at once. Any other event, such as ON_CREATE, reaches the end without calling
 * anything.
 */
package com.sysazo.intersectionmap;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IntersectionMapContext_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The object whose lifecycle methods are invoked; it is fixed when the adapter is constructed.
     */
    public final IntersectionMapContext mReceiver;

    public IntersectionMapContext_LifecycleAdapter(IntersectionMapContext receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no method bound to every event, so the onAny pass has nothing to run.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, each method runs only if logger.approveCall returns true for its name; without
            // a logger it always runs.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.mReceiver.onStart();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                this.mReceiver.onResume();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                this.mReceiver.onPause();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                this.mReceiver.onStop();
                return;
            }
            return;
        }
        // ON_DESTROY folds the logger check into one condition; if it fails, or the event is
        // unmatched, the method returns without a call.
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onDestroy", 1))) {
            this.mReceiver.onDestroy();
        }
    }
}
