/*
 * Runnable that hands a stored positioning result to the owner's listener, read at run time. If no
 * listener is set at that moment, the result is dropped.
 */
package com.sysazo.components.positioning2.location;

import app.carlocation.CarPositioningProvider;

public final class PositioningResultNotifier implements Runnable {

    public final NTPositioningResult result;

    public final PositioningHandler owner;

    public PositioningResultNotifier(PositioningHandler owner, NTPositioningResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        CarPositioningProvider listener = owner.listener;
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
