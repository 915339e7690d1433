/*
 * Bundles three callbacks around one untyped target. A list choice goes to MapMenuFragment.M0 with
 * the target as a Function1, apply goes to SpotRepository.z with it as a
 * LegacyGarageMigrationUseCaseProvider, and a button click goes to SettingApplicationFragment.N0
 * with it as that fragment. Each instance can serve only the role whose type its target has, and
 * the other methods throw ClassCastException.
 */
package com.sysazo.local.bike.infra;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment;
import com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared callback: each interface method casts the held target to the type it expects.
public final class MapMenuDialogHandler
implements Function,
MaterialDialog.ListCallbackSingleChoice,
MaterialDialog.SingleButtonCallback {
    public final Object target;

    public MapMenuDialogHandler(Object object) {
        this.target = object;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int n, CharSequence charSequence) {
        // The boolean returned by M0 is passed back to the dialog unchanged.
        return MapMenuFragment.M0((Function1)this.target, materialDialog, view, n, charSequence);
    }

    @Override
    public Object apply(Object object) {
        return SpotRepository.z((LegacyGarageMigrationUseCaseProvider)this.target, object);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        SettingApplicationFragment.N0((SettingApplicationFragment)this.target, materialDialog, dialogAction);
    }
}
