package com.bosch.myspin.serversdk.service.client;

import service.ipc.ClientStub;

/**
 * Binder stub through which the fenvadex service calls this client.
 */
public final class ServiceClientStub extends ClientStub {
    /**
     * Owner of this instance.
     */
    public final FenvaDexProxy proxy;

    /**
     * Creates a new instance of this class.
     * @param caller The proxy that receives the calls of this stub.
     */
    public ServiceClientStub(final FenvaDexProxy caller) {
        super();
        this.proxy = caller;
        // This binds the stub to the client interface descriptor; the string must match the one
        // the service side uses.
        attachInterface(this, "com.bosch.myspin.serversdk.service.IFenvaDexServiceClient");
    }
}
