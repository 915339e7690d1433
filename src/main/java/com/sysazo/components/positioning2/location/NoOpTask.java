/*
 * A Runnable that does nothing; PositioningResultTask posts it when the on-route state changes.
 */
package com.sysazo.components.positioning2.location;

public final class NoOpTask implements Runnable {
    public NoOpTask() {
    }

    @Override
    public final void run() {
    }
}
