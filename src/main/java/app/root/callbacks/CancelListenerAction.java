/*
 * Android dialog cancel listener that runs its stored Function0 each time the dialog is cancelled;
 * the DialogInterface argument is ignored, so one action can serve any dialog.
 */
package app.root.callbacks;

import android.content.DialogInterface;

import com.sysazo.local.bike.activity.root.RootActivity;

import kotlin.jvm.functions.Function0;

public final class CancelListenerAction implements DialogInterface.OnCancelListener {

    public final Function0 onCancelAction;

    public CancelListenerAction(Function0 onCancelAction) {
        this.onCancelAction = onCancelAction;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RootActivity.Companion companion = RootActivity.Companion;
        onCancelAction.invoke();
    }
}
