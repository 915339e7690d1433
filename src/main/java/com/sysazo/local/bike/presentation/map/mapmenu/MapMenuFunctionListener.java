package com.sysazo.local.bike.presentation.map.mapmenu;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment;

import com.afollestad.materialdialogs.DialogAction;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One callback class for two dialog events. function must be a Function1 when list selections
 * arrive and a Function0 when button clicks arrive; otherwise the cast throws ClassCastException.
 */
public final class MapMenuFunctionListener implements MaterialDialog.e_2, MaterialDialog.g_2 {
    public final Function function;

    public MapMenuFunctionListener(Function function) {
        this.function = function;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.e_2
    public final boolean a(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {
        return MapMenuFragment.onListItemSelection((Function1) this.function, materialDialog, view, position, charSequence);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.g_2
    public final void c(MaterialDialog dialog, DialogAction which) {
        SettingApplicationFragment.onDialogButtonClick((Function0) this.function, dialog, which);
    }
}
