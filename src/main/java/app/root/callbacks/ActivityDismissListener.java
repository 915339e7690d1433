/*
 * Dialog dismiss listener that removes the entry stored under key from the activity's
 * dialogsByTag, so that tag no longer maps to the closed dialog.
 */
package app.root.callbacks;

import android.content.DialogInterface;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final RootActivity activity;
    public final String key;

    public ActivityDismissListener(RootActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.dialogsByTag.remove(this.key);
    }
}
