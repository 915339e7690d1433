/*
 * Decides between the map and guide display, as a Runnable, from the map_auto_express_mode
 * preference in the config file, which defaults to true. With the preference on and the mode at
 * MAP, the mode becomes GUIDE and guide mode is flagged true. Every other case flags guide mode
 * false.
 */
package app.navi2;

import app.util8.PreferencesKt;

import navi.DisplayMode;

public final class MapModeRunnable implements Runnable {
    public final NaviPartsViewModel viewModel;

    public MapModeRunnable(NaviPartsViewModel naviPartsViewModel) {
        this.viewModel = naviPartsViewModel;
    }

    @Override
    public final void run() {
        NaviPartsViewModel naviPartsViewModel = this.viewModel;
        // Switch from the map display to the guide display when the auto express preference is on
        if (PreferencesKt.getPrefBoolean(naviPartsViewModel.getNaviSettingPref().getContext(), "config", "map_auto_express_mode", true)) {
            androidx.databinding.ObservableField modeState = naviPartsViewModel.getMode();
            // With the preference on but the mode already other than MAP, the mode is left
            // unchanged and guide mode is still set false.
            if (modeState.get() == DisplayMode.MAP) {
                modeState.set(DisplayMode.GUIDE);
                naviPartsViewModel.setInGuideMode(true);
                return;
            }
        }
        naviPartsViewModel.setInGuideMode(false);
    }
}
