/*
 * Runnable that calls onUpdated on the listener given at construction each time it runs.
 */
package com.sysazo.components.positioning2.mformat;

public final class UpdateNotifier implements Runnable {

    public final MFormatCacheManager.MFormatCacheListener listener;

    @SuppressWarnings("UnusedParameters")
    public UpdateNotifier(MFormatCacheManager.MFormatCacheListener listener, String version, long wait) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onUpdated();
    }
}
