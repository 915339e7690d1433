package app.navi;

import layout.navi.AbstractLayoutViewModel;

import mode.DisplayMode;

import androidx.databinding.ObservableField;

/**
 * Consumes a pending map reset on the owner's view model.
 */
public final class ResetGuideModeTask implements Runnable {
    public final RideModeViewModel owner;

    public ResetGuideModeTask(RideModeViewModel owner) {
        this.owner = owner;
    }

    public final void run() {
        AbstractLayoutViewModel viewModel = this.owner;
        ObservableField displayMode = viewModel.displayMode;
        // Only switch back to the map when a reset is pending while guiding.
        if (displayMode.value == DisplayMode.GUIDE && viewModel.pendingMapReset) {
            displayMode.set(DisplayMode.MAP);
        }
        // Cleared on every run, switched or not, so a stale flag cannot cause a later switch.
        viewModel.pendingMapReset = false;
    }
}
