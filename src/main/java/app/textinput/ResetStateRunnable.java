package app.textinput;

import runtime.ArrivalTimeScope;

public final class ResetStateRunnable implements Runnable {
    final ArrivalTimeScope visibleState;

    public ResetStateRunnable(ArrivalTimeScope visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes it; DelayedResetAction posts it to the main looper.
        visibleState.setValue(Boolean.TRUE);
    }
}
