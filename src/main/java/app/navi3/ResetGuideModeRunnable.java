package app.navi3;

import app.mode.DisplayMode;
import androidx.databinding.ObservableField;

public final class ResetGuideModeRunnable implements Runnable {
    public final NaviPartsViewModel $owner;

    public ResetGuideModeRunnable(NaviPartsViewModel owner) {
        this.$owner = owner;
    }

    @Override
    public final void run() {
        ObservableField modeState = this.$owner.mode;
        // Returns to MAP only when the mode is still GUIDE and inGuideMode is set; the flag is
        // cleared either way.
        if (modeState.c == DisplayMode.GUIDE) {
            NaviPartsViewModel viewModel = this.$owner;
            if (viewModel.inGuideMode) {
                modeState.set(DisplayMode.MAP);
            }
        }
        this.$owner.inGuideMode = false;
    }
}
