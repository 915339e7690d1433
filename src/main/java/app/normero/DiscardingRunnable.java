package app.normero;

import dx.a_2;

/**
 * Holds no state, so any instance serves as well as another.
 */
public final class DiscardingRunnable implements a_2 {
    @Override
    public final void run() {
        // Only reads the shared field; the action does no other work.
        int value = CallbackState.value;
    }
}
