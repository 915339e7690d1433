package com.sysazo.local.bike.presentation.debugmenu.custom;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * Captures a scale and a fragment so that the dialog builder receives both when the callback
 * supplies its MaterialDialog.Builder argument.
 */
public final class DebugCustomMapScaleAction implements Function1 {
    public final float scale;
    public final DebugCustomMapFragment fragment;

    public DebugCustomMapScaleAction(DebugCustomMapFragment debugCustomMapFragment, float f) {
        this.scale = f;
        this.fragment = debugCustomMapFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float f = this.scale;
        return DebugCustomMapFragment.buildScaleDialog(f, this.fragment, (MaterialDialog.Builder) obj);
    }
}
