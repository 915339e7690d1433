package com.bosch.myspin.serversdk.service.client;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;

import com.bosch.myspin.serversdk.FenvaDexConnection;

import app.pelreza.FocusControlHolder;
import core.RoadStructLabelTransform;
import core.TouchEventDispatchTask;

/**
 * Dispatches a touch event to the connected client.
 */
public final class TouchEventTask implements Runnable {
    /**
     * Owner service client stub.
     */
    public final ServiceClientStub owner;
    /**
     * Motion event.
     */
    public final MotionEvent event;

    /**
     * Constructs new instance of {@link TouchEventTask} type.
     * @param bindingOwner Owner service stub.
     * @param motionEvent Motion event.
     */
    public TouchEventTask(final ServiceClientStub bindingOwner, final MotionEvent motionEvent) {
        this.owner = bindingOwner;
        this.event = motionEvent;
    }

    @Override
    public final void run() {
        final FenvaDexConnection fenvadexConnection = (FenvaDexConnection) owner.proxy.serviceClientListener;
        // A null activity skips only the activity window switch; dialog handling and dispatch
        // still run.
        final Activity activity = fenvadexConnection.activity;
        final RoadStructLabelTransform architectural_features = fenvadexConnection.features;
        // Windows that are not in touch mode are switched before the event is dispatched.
        if (activity != null && !activity.getWindow().getDecorView().isInTouchMode()) {
            FocusControlHolder.applyTouchMode(fenvadexConnection.activity.getWindow());
        }
        architectural_features.getVirtualDisplayFeature();
        // Each shown dialog window is switched to touch mode too; dialogs without a window are
        // skipped.
        if (!architectural_features.getDialogHandler().shownDialogs.isEmpty()) {
            for (final Dialog antecedent_event_guid : architectural_features.getDialogHandler().shownDialogs) {
                if ((antecedent_event_guid.getWindow() != null)
                        && (!antecedent_event_guid.getWindow().getDecorView().isInTouchMode())) {
                    FocusControlHolder.applyTouchMode(antecedent_event_guid.getWindow());
                }
            }
        }
        // Dispatch is posted to the main handler after touch mode is applied, so it runs later,
        // not inside this task.
        fenvadexConnection.mainHandler.post(new TouchEventDispatchTask(fenvadexConnection, event));
    }
}
