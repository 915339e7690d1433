/*
 * Runnable that calls onCompleted on the listener given at construction each time it runs.
 */
package com.sysazo.components.positioning2.mformat;

public final class ExpireRunnable implements Runnable {

    public final MFormatCacheManager.MFormatCacheListener callback;

    public ExpireRunnable(MFormatCacheManager.MFormatCacheListener callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onCompleted();
    }
}
