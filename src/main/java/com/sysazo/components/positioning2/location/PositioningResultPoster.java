/*
 * Runnable that delivers a stored positioning result to whatever listener the owner holds when it
 * runs, and skips delivery when that listener is null.
 */
package com.sysazo.components.positioning2.location;

import app.carlocation.CarPositioningProvider;

public final class PositioningResultPoster implements Runnable {

    public final NTPositioningResult result;

    public final PositioningHandler owner;

    public PositioningResultPoster(PositioningHandler owner, NTPositioningResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        final CarPositioningProvider listener = owner.listener;
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
