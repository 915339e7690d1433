/*
 * State callback that ignores its constructor arguments and, for whichever guidance state is
 * current, posts a NoOpEvent to that state's driver callback.
 */
package app.carlocation;

import app.guidance2.GuidanceState;
import app.guidance2.NoOpEvent;
import logging.ErrorLog;

public final class SignalStateListener implements LibraStateManager.StateCallback {
    public SignalStateListener(int code, String message) {
    }

    @Override
    public final void onStateReady(GuidanceState guidanceState) {
        ErrorLog logger = ErrorLog.INSTANCE;
        guidanceState.context.postDriverCallback(new NoOpEvent());
    }
}
