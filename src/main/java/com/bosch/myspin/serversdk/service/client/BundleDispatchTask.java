package com.bosch.myspin.serversdk.service.client;

import android.os.Bundle;

import com.bosch.myspin.serversdk.FenvaDexConnection;

/**
 * Passes a bundle from the fenvadex service on to the connected client.
 */
public final class BundleDispatchTask implements Runnable {
    /**
     * Owner service client stub.
     */
    public final ServiceClientStub owner;
    /**
     * Packaged event.
     */
    public final Bundle clientData;

    /**
     * Constructs new instance of {@link BundleDispatchTask} type.
     * @param bindingOwner Owner service stub.
     * @param input Packaged event.
     */
    public BundleDispatchTask(final ServiceClientStub bindingOwner, final Bundle input) {
        this.owner = bindingOwner;
        this.clientData = input;
    }

    /**
     * The listener must be a FenvaDexConnection or the cast throws ClassCastException; the bundle is
     * passed on unchanged.
     */
    @Override
    public final void run() {
        ((FenvaDexConnection) owner.proxy.serviceClientListener).features.getBundleHandler().handleBundle(clientData);
    }
}
