/*
 * Runnable that reports the owner's last error state, with its key, to a positioning callback. The
 * error state is read when run executes, not when the task is built.
 */
package com.sysazo.components.positioning2.location;

import app.carlocation.CarPositioningProvider;

public final class ListenerCallbackTask implements Runnable {

    public final String key;

    public final CarPositioningProvider listener;

    public final PositioningHandler owner;

    public ListenerCallbackTask(PositioningHandler owner, CarPositioningProvider positioningCallback, String key) {
        this.owner = owner;
        this.listener = positioningCallback;
        this.key = key;
    }

    @Override
    public void run() {
        listener.onPositioningError(owner.lastErrorState, key);
    }
}
