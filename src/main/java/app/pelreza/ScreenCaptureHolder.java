/*
 * Context element holding one AtomicReference; clear empties it while holding this object's
 * monitor.
 */
package app.pelreza;

import app.scheduling.ContextElement;

import java.util.concurrent.atomic.AtomicReference;

public final class ScreenCaptureHolder extends ContextElement {
    public final AtomicReference reference = new AtomicReference();

    public final synchronized void clear() {
        this.reference.set(null);
    }
}
