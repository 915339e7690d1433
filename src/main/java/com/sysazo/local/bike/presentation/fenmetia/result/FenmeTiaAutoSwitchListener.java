/*
 * One listener serves two unrelated callbacks, and target means a different type in each: as an
 * Android Auto Toggle listener it treats target as AutoSettingsScreen, persists the ride-mode
 * auto-switch choice, starts or stops road-following navigation to match, and logs the change; as
 * a MaterialDialog button callback it treats target as a Function0 and invokes it.
 */
package com.sysazo.local.bike.presentation.fenmetia.result;

import androidx.car.app.model.Toggle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.infra.NavigationSettingRepository;

import app.analytics.AnalyticsLogger;

import car.auto.AutoSettingsScreen;

import kotlin.jvm.functions.Function0;

import app.mapnavi.NaviApi;

public final class FenmeTiaAutoSwitchListener implements MaterialDialog.SingleButtonCallback, Toggle.OnCheckedChangeListener {
    public final Object target;

    public FenmeTiaAutoSwitchListener(Object target) {
        this.target = target;
    }

    @Override // androidx.car.app.model.Toggle.OnCheckedChangeListener
    public void onCheckedChange(boolean isChecked) {
        final AutoSettingsScreen autoSettingsScreen = (AutoSettingsScreen) this.target;
        NavigationSettingRepository navigationSettingRepository = autoSettingsScreen.getNaviSettingRepository();
        final NaviApi naviApi = autoSettingsScreen.getNaviApi();
        // Saved before ride mode is started or stopped: starting it reads this setting back.
        navigationSettingRepository.saveAutoSwitchRideMode(isChecked);
        if (isChecked) {
            // The isFollowingRoad checks keep ride mode from being started twice and keep
            // navigation from being stopped when it is not running.
            if (!naviApi.isFollowingRoad()) {
                naviApi.autoSwitchRideMode();
            }
        } else if (naviApi.isFollowingRoad()) {
            naviApi.stopFollowRoadNavigation();
        }
        // Analytics receives the screen name and a label that differs for on and off.
        AnalyticsLogger.INSTANCE.logSelectContent("AndroidAuto", isChecked ? "設定_ライドモードON" : "設定_ライドモードOFF");
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The dialog's confirm button runs the action the result screen handed over.
        ((Function0) this.target).invoke();
    }
}
