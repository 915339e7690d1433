package com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function1 implementation for dialog callback
public final class RegulationDialogCallback implements Function1 {
    @Override
    public final Object invoke(Object dialog) {
        // The argument must be a MaterialDialog.Builder, or this cast throws ClassCastException.
        SettingRegulationDivisionFragment.configureAboutDialog((MaterialDialog.Builder) dialog);
        return Unit.INSTANCE;
    }
}
