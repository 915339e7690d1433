/*
 * Driver callback holding a text message that it hands unchanged to the listener's onSpeech once
 * the driver is ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

public final class MessageEvent implements LibraContext.DriverCallback {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onSpeech(this.message);
    }
}
