package dispatcher;

import app.util6.EventBusHelper;

/**
 * Hands the app's actions (the settings' location and positioning-log switches) to whoever
 * follows them on the app's event bus.
 */
public final class ActionDispatcher {
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();

    private ActionDispatcher() {
    }

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Object action) {
        EventBusHelper.post(action);
    }
}
