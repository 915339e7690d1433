/*
 * Sets the shared MutableState back to true. DelayedResetAction posts this runnable to the main
 * looper 300 ms after clearing that state.
 */
package app.textinput;

import androidx.compose.runtime.MutableState;

public final class ResetStateRunnable implements Runnable {
    final MutableState visibleState;

    public ResetStateRunnable(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public void run() {
        visibleState.setValue(Boolean.TRUE);
    }
}
