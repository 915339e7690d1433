/*
 * Adapts one Kotlin function to two dialog callbacks. A single-choice list selection goes to
 * MapMenuFragment.onListItemSelection with the function as a Function1, and its boolean result is
 * returned to the dialog. A button click goes to SettingApplicationFragment.onDialogButtonClick
 * with the function as a Function0.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment;

import com.afollestad.materialdialogs.DialogAction;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapMenuFunctionListener implements MaterialDialog.ListCallbackSingleChoice, MaterialDialog.SingleButtonCallback {
    /**
     * The function's arity decides which callback can run; the other callback fails its cast.
     */
    public final Function function;

    public MapMenuFunctionListener(Function function) {
        this.function = function;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice
    public final boolean onSelection(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
        return MapMenuFragment.onListItemSelection((Function1) this.function, materialDialog, view, position, charSequence);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        SettingApplicationFragment.onDialogButtonClick((Function0) this.function, dialog, which);
    }
}
