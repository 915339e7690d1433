package com.bosch.myspin.serversdk.service.client;

/**
 * Dispatches {@link FenvaDexProxy#disconnect()} method call.
 */
public final class DisconnectTask implements Runnable {
    /**
     * Proxy object.
     */
    public final FenvaDexProxy proxy;

    /**
     * Constructs new instance of {@link DisconnectTask} type.
     * @param proxy Proxy.
     */
    public DisconnectTask(final FenvaDexProxy proxy) {
        this.proxy = proxy;

    }

    @Override
    public final void run() {
        // Callers on a binder failure path post this, so the disconnect runs on the proxy handler.
        this.proxy.disconnect();
    }
}
