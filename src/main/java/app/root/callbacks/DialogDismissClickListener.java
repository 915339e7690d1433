/*
 * View click listener that dismisses the AlertDialog given at construction; the clicked View is
 * ignored, so any view can be wired to close that dialog.
 */
package app.root.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RootActivity.Companion companion = RootActivity.Companion;
        dialog.dismiss();
    }
}
