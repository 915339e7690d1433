package app.carlocation;

import app.guidance2.GuidanceState;
import app.guidance2.NoOpEvent;

/**
 * Sent when the positioning engine reports its first status code (a reset). Like
 * SignalStateListener it carries nothing, and posts a NoOpEvent through whichever state is current.
 */
public final class ResetMessage implements LibraStateManager.StateCallback {
    @Override
    public final void onStateReady(GuidanceState guidanceState) {
        guidanceState.context.postDriverCallback(new NoOpEvent());
    }
}
