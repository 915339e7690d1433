package com.bosch.myspin.serversdk.service.client;

/**
 * Holds reference to {@link FenvaDexProxy}.
 */
public final class ProxyReference {
    /**
     * Reference to proxy.
     */
    public final FenvaDexProxy fenvadexProxy;

    /**
     * Constructs new instance of {@link ProxyReference} type.
     * @param proxy Proxy.
     */
    public ProxyReference(final FenvaDexProxy proxy) {
        // The proxy is kept as given; null is not rejected.
        this.fenvadexProxy = proxy;
    }
}
