/*
 * Runnable that reads the manager's current guidance state when it runs, not when created, and
 * hands it to the callback; after shutdown the state is null and the callback is skipped.
 */
package app.carlocation;

import app.guidance2.GuidanceState;

public final class StateDispatchTask implements Runnable {
    public final LibraStateManager stateManager;
    public final LibraStateManager.StateCallback callback;

    public StateDispatchTask(LibraStateManager stateManager, LibraStateManager.StateCallback callback) {
        this.stateManager = stateManager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GuidanceState state = stateManager.getCurrentState();
        if (state != null) {
            callback.onStateReady(state);
        }
    }
}
