/*
 * Pairs an untyped target with a kind code fixed at construction. invoke casts the target to the
 * type that kind expects, so a mismatched pair fails with ClassCastException at call time. The
 * fragment branch reads the preferences and guidanceStatus on every call, so each invoke returns a
 * new NaviPartsViewModel built from the fragment's current state.
 */
package com.sysazo.local.bike.presentation.setting.application;

import com.sysazo.naviparts.NaviPartsFragment;

import kotlin.jvm.functions.Function0;

import app.navi.map.TelriRoPresenter;

import app.navi2.NaviPartsViewModel;

import app.settings.NaviPrefs;

// Kind 0 acts on the settings view model; any other kind builds the view model for a NaviPartsFragment.
public final class SettingApplicationSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SettingApplicationSupplier(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                return SettingApplicationViewModel.setSaveDataMode((SettingApplicationViewModel) obj);
            default:
                NaviPartsFragment naviPartsFragment = (NaviPartsFragment) obj;
                NaviPrefs naviPrefs = naviPartsFragment.getPreferences();
                TelriRoPresenter telriRoPresenter = naviPartsFragment.guidanceStatus;
                return new NaviPartsViewModel(telriRoPresenter, naviPrefs);
        }
    }
}
