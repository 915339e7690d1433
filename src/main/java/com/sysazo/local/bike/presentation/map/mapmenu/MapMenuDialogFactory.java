package com.sysazo.local.bike.presentation.map.mapmenu;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.DialogAction;

import h3.b_2;

import m3.a0_2;
import m3.s0_2;
import m3.t0_2;

/**
 * Holds no state, so one instance can serve both callbacks.
 */
public final class MapMenuDialogFactory implements MaterialDialog.SingleButtonCallback, t0_2 {
    @Override
    public s0_2 a(b_2 params) {
        return new s0_2(params, a0_2.a_2.a);
    }

    @Override
    public void onClick(MaterialDialog it, DialogAction which) {
        MapMenuFragment.onDialogCloseClick(it, which);
    }
}
