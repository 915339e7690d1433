/*
 * Runnable that leaves guide mode: when the owner's mode field holds GUIDE and its inGuideMode
 * flag is set, the mode becomes MAP, and the flag is cleared whatever the mode was.
 */
package app.navi3;

import navi.DisplayMode;
import androidx.databinding.ObservableField;

public final class ResetGuideModeRunnable implements Runnable {
    public final NaviPartsViewModel $owner;

    public ResetGuideModeRunnable(NaviPartsViewModel owner) {
        this.$owner = owner;
    }

    @Override
    public final void run() {
        ObservableField modeState = this.$owner.getMode();
        if (modeState.get() == DisplayMode.GUIDE) {
            NaviPartsViewModel viewModel = this.$owner;
            if (viewModel.getInGuideMode()) {
                modeState.set(DisplayMode.MAP);
            }
        }
        // Cleared only after the check so the check still sees the old value; clearing it first
        // would always skip the switch to MAP.
        this.$owner.setInGuideMode(false);
    }
}
