package com.bosch.myspin.serversdk.service.client;

import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.Logger.LogCategory;

/**
 * Handles a connection state change; disconnects the proxy when the connection is lost.
 */
public final class ConnectionStateChangedTask implements Runnable {
    /**
     * Owner service client stub.
     */
    public final ServiceClientStub owner;
    /**
     * Connected value.
     */
    public final boolean connected;

    /**
     * Constructs new instance of {@link ConnectionStateChangedTask} type.
     * @param bindingOwner Owner service stub.
     * @param isConnected Connected value.
     */
    public ConnectionStateChangedTask(final ServiceClientStub bindingOwner, final boolean isConnected) {
        // The state is captured when the task is built, so it reports the value from when it was
        // queued.
        this.owner = bindingOwner;
        this.connected = isConnected;
    }

    @Override
    public final void run() {
        final boolean isConnected = connected;
        Logger.logDebug(LogCategory.FenvaDexProxy, "FenvaDexProxy/onConnectionStateChanged isConnected = " + isConnected);
        if (isConnected) {
            Logger.logDebug(LogCategory.FenvaDexProxy, "FenvaDexProxy/onConnectionStateChanged true");
        } else {
            // Only a lost connection does work here; a true value is only logged above.
            owner.proxy.disconnect();
        }
    }
}
