/*
 * Observable state for the HUD update screen. It holds flags, version labels and progress, and
 * forwards the two button clicks to an HlHudUpdateNavigator.
 */
package com.sysazo.local.bike.presentation.setting.shoei.model;

import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.presentation.setting.shoei.HlHudUpdateNavigator;
import com.sysazo.local.bike.presentation.setting.shoei.HudUpdateProgressValue;
import com.sysazo.ui.fragment.settings.shoei.update.HlHudUpdateState;

import androidx.databinding.BaseObservable;

public class HlHudUpdateViewModel extends BaseObservable implements BaseViewModel {

    private final HlHudUpdateNavigator navigator;

    public ObservableBoolean isUpdating = new ObservableBoolean(false);
    public ObservableBoolean isAfterLeavePage = new ObservableBoolean(false);
    public String miconVersionName;
    public String fRomVersionName;

    /**
     * Progress starts at the version-check phase until setProgress replaces it.
     */
    public HudUpdateProgressValue progress = new HudUpdateProgressValue(HlHudUpdateState.PHASE_1_VERSION_CHECK, true);

    public HlHudUpdateViewModel(HlHudUpdateNavigator navigator, String miconVer, String fRomVer) {
        this.navigator = navigator;
        // Labels are built by concatenation, so miconVer "1.2" gives "miconVer:1.2", and a null
        // argument gives "miconVer:null".
        this.miconVersionName = "miconVer:" + miconVer;
        this.fRomVersionName = "f-RomVer:" + fRomVer;
    }

    public void setProgress(HudUpdateProgressValue progress) {
        this.progress = progress;
        // Observers are told of the change only after the field is assigned, so bound views read
        // the new value.
        notifyPropertyChanged(224);
    }

    public void onClickUpdateButton() {
        navigator.onClickStartUpdate();
    }

    public void onClickUpdateCancelButton() {
        navigator.onClickCancelUpdate();
    }

    @Override
    public void destroy() {

    }
}
