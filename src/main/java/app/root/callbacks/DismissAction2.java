/*
 * Dialog dismiss listener that runs a LocationInfoRequestAction. Closing the dialog therefore
 * marks the location-information request as shown and shows the start-up content at that action's
 * index.
 */
package app.root.callbacks;

import android.content.DialogInterface;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class DismissAction2 implements DialogInterface.OnDismissListener {
    public final LocationInfoRequestAction action;

    public DismissAction2(LocationInfoRequestAction locationInfoRequestAction) {
        this.action = locationInfoRequestAction;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RootActivity.Companion unused = RootActivity.Companion;
        this.action.invoke();
    }
}
