package com.sysazo.local.bike.presentation.map.showmap;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;

import com.afollestad.materialdialogs.DialogAction;

import kotlin.jvm.functions.Function0;

/**
 * Target must be a FirebaseInAppMessagingRegistrar when used through create and a Function0 when used
 * as a dialog callback. Otherwise the cast throws.
 */
public final class Accessory implements MaterialDialog.SingleButtonCallback, ComponentFactory {
    public final Object target;

    public Accessory(Object target) {
        this.target = target;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.target, container);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ShowMapFragment.onActionDialogButtonClicked((Function0) this.target, materialDialog, dialogAction);
    }
}
