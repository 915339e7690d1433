package com.sysazo.local.bike.presentation.debugmenu.custom;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * Same shape as the scale action, but carries an int index into buildIndexDialog. The argument
 * must be a MaterialDialog.Builder.
 */
public final class DebugCustomMapIndexAction implements Function1 {
    public final int index;
    public final DebugCustomMapFragment fragment;

    public DebugCustomMapIndexAction(DebugCustomMapFragment debugCustomMapFragment, int i) {
        this.index = i;
        this.fragment = debugCustomMapFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DebugCustomMapFragment.buildIndexDialog(this.index, this.fragment, (MaterialDialog.Builder) obj);
    }
}
