package app.normero;

import io.reactivex.functions.Action;

/**
 * Holds no state, so any instance serves as well as another.
 */
public final class DiscardingRunnable implements Action {
    @Override
    public final void run() {
        // Only reads the shared field; the action does no other work.
        int value = CallbackState.value;
    }
}
