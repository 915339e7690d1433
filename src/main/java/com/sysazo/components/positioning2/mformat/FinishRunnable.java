/*
 * Runnable that calls onPrepared on the listener given at construction each time it runs.
 */
package com.sysazo.components.positioning2.mformat;

public final class FinishRunnable implements Runnable {

    public final MFormatCacheManager.MFormatCacheListener callback;

    public FinishRunnable(MFormatCacheManager.MFormatCacheListener callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onPrepared();
    }
}
