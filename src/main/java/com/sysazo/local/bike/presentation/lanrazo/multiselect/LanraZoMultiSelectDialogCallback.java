/*
 * Acts as a MaterialDialog button callback that, by an int fixed at construction, picks which of
 * two helpers gets the dialog, the pressed action and a stored Function0. The object holds no
 * other state.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.activity.root.RootActivity;

import app.root.callbacks.DialogConfirmHelper;

import kotlin.jvm.functions.Function0;

/**
 * The selector chooses the action: 0 runs the delete confirmation in LanraZoMultiSelectFragment,
 * and any other value goes through DialogConfirmHelper.confirmAndRun with the same function.
 */
public final class LanraZoMultiSelectDialogCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Read only in onClick, where 0 and non-zero are the only two cases.
     */
    public final int selector;
    public final Function0 function;

    public LanraZoMultiSelectDialogCallback(int i, Function0 function0) {
        this.selector = i;
        this.function = function0;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        if (this.selector != 0) {
            Function0 function = this.function;
            RootActivity.Companion companion = RootActivity.Companion;
            DialogConfirmHelper.confirmAndRun(materialDialog, "<unused var>", dialogAction, "<unused var>", function);
            return;
        }
        // Reached only when selector is 0. Here the function is passed first, while the confirm
        // helper takes it last.
        LanraZoMultiSelectFragment.onDeleteConfirmed(this.function, materialDialog, dialogAction);
    }
}
