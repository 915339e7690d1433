/*
 * Android dialog dismiss listener that runs the Function0 supplied at construction whenever the
 * dialog is dismissed, regardless of which dialog it was, so a dismissal can trigger any follow-up
 * code.
 */
package app.root.callbacks;

import android.content.DialogInterface;

import com.sysazo.local.bike.activity.root.RootActivity;

import kotlin.jvm.functions.Function0;

public final class DismissListenerAction implements DialogInterface.OnDismissListener {

    public final Function0 onDismissAction;

    public DismissListenerAction(Function0 onDismissAction) {
        this.onDismissAction = onDismissAction;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        RootActivity.Companion companion = RootActivity.Companion;
        onDismissAction.invoke();
    }
}
