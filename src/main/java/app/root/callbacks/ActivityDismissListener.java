package app.root.callbacks;

import android.content.DialogInterface;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final RootActivity activity;
    public final String key;

    public ActivityDismissListener(RootActivity activity2, String str) {
        this.activity = activity2;
        this.key = str;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // When the dialog is dismissed, its key is dropped from dialogsByTag so the activity no
        // longer holds it.
        String str = this.key;
        this.activity.dialogsByTag.remove(str);
    }
}
