package com.sysazo.local.bike.presentation.map.showmap;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;

import com.afollestad.materialdialogs.DialogAction;

import kotlin.jvm.functions.Function0;

import oe.e_2;
import oe.v_2;

/**
 * Target must be a FirebaseInAppMessagingRegistrar when used through d and a Function0 when used
 * as a dialog callback. Otherwise the cast throws.
 */
public final class Accessory implements MaterialDialog.SingleButtonCallback, e_2 {
    public final Object target;

    public Accessory(Object target) {
        this.target = target;
    }

    @Override // oe.e_2
    public final Object d(v_2 container) {
        return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.target, container);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ShowMapFragment.onActionDialogButtonClicked((Function0) this.target, materialDialog, dialogAction);
    }
}
