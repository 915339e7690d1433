package com.sysazo.local.bike.presentation.map.mapmenu;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment;

import com.afollestad.materialdialogs.DialogAction;

import app.util3.f_2;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import oe.e_2;
import oe.v_2;

import zg.h_2;

/**
 * target must be an oe.u_2 in d, a Function0 in c and a MapMenuViewModel in onToggle. Each
 * instance serves only the one use that matches its target.
 */
public final class MapMenuToggleRegistrar implements MapMenuToggleItem.ToggleClickListener, MaterialDialog.SingleButtonCallback, e_2 {
    public final Object target;

    public MapMenuToggleRegistrar(Object obj) {
        this.target = obj;
    }

    @Override // oe.e_2
    public final Object d(v_2 container) {
        // target is the key used to look up the Executor from the container.
        oe.u_2 executorKey = (oe.u_2) this.target;
        return new mf.e_2(container.a(Context.class), container.a(f_2.class).d(), container.c(oe.u_2.a(mf.f_2.class)), container.d(h_2.class), (Executor) container.e(executorKey));
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        SettingDataFragment.onDialogConfirmClick((Function0) this.target, dialog, which);
    }

    @Override // com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem.ToggleClickListener
    public final void onToggle(boolean isChecked) {
        MapMenuViewModel.onSettingToggled((MapMenuViewModel) this.target, isChecked);
    }
}
