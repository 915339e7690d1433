/*
 * Wraps one target and routes three callbacks by casting it. As a Firebase ComponentFactory it
 * builds a DefaultHeartBeatController from the container. As a dialog button callback it calls
 * SettingDataFragment.onDialogConfirmClick with the target as a Function0. As a toggle listener it
 * passes the checked state to MapMenuViewModel.onSettingToggled.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem;
import com.sysazo.local.bike.presentation.setting.data.SettingDataFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * target must be a Qualified in create, a Function0 in c and a MapMenuViewModel in onToggle. Each
 * instance serves only the one use that matches its target.
 */
public final class MapMenuToggleRegistrar implements MapMenuToggleItem.ToggleClickListener, MaterialDialog.SingleButtonCallback, ComponentFactory {
    public final Object target;

    public MapMenuToggleRegistrar(Object obj) {
        this.target = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        Qualified executorKey = (Qualified) this.target;
        // Gathers the Context, the FirebaseApp persistence key, the set of unqualified
        // HeartBeatConsumer instances and a UserAgentPublisher provider. It then looks up the
        // Executor with the stored Qualified key, so which executor the controller gets depends on
        // the key this instance was given.
        return new DefaultHeartBeatController(container.get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(), container.setOf(Qualified.unqualified(HeartBeatConsumer.class)), container.getProvider(UserAgentPublisher.class), (Executor) container.get(executorKey));
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        SettingDataFragment.onDialogConfirmClick((Function0) this.target, dialog, which);
    }

    @Override // com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem.ToggleClickListener
    public final void onToggle(boolean isChecked) {
        // Here the same target must be a MapMenuViewModel, so an instance created for the factory
        // role throws ClassCastException if used as a toggle listener.
        MapMenuViewModel.onSettingToggled((MapMenuViewModel) this.target, isChecked);
    }
}
