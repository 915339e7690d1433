/*
 * Runnable that ends a guide-mode session on the view model. It switches the mode field to MAP
 * only if the field holds GUIDE and the in-guide flag is set. The flag is then cleared in every
 * case, so running it a second time leaves the mode alone.
 */
package app.navi;

import layout.navi.AbstractLayoutViewModel;

import navi.DisplayMode;

import androidx.databinding.ObservableField;

public final class ResetGuideModeTask implements Runnable {
    public final RideModeViewModel owner;

    public ResetGuideModeTask(RideModeViewModel owner) {
        this.owner = owner;
    }

    public final void run() {
        AbstractLayoutViewModel viewModel = this.owner;
        ObservableField displayMode = viewModel.getMode();
        // Only switch back to the map when a reset is pending while guiding.
        if (displayMode.get() == DisplayMode.GUIDE && viewModel.getInGuideMode()) {
            displayMode.set(DisplayMode.MAP);
        }
        viewModel.setInGuideMode(false);
    }
}
