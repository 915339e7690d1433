/*
 * Lets one object act as two kinds of MaterialDialog callback. What owner must hold depends on the
 * role in use. For a button callback it must be a Function0, which runs when the button is
 * clicked. For a single-choice list callback it must be the settings fragment, which receives the
 * chosen position.
 */
package app.map.overlay;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment;

import kotlin.jvm.functions.Function0;

public final class DialogCallbackAdapter implements MaterialDialog.SingleButtonCallback, MaterialDialog.ListCallbackSingleChoice {
    public final Object owner;

    public DialogCallbackAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        // As the dialog button callback, owner must be a Function0: the confirmed action runs.
        ((Function0) this.owner).invoke();
    }

    /**
     * The chosen index `which` is passed straight to onScreenOrientationSelected. The fragment's
     * boolean answer goes back to the dialog unchanged.
     */
    @Override
    public final boolean onSelection(final MaterialDialog materialDialog, final View view, final int which, final CharSequence charSequence) {
        return ((SettingApplicationFragment) this.owner).onScreenOrientationSelected(which);
    }
}
