/*
 * Passes its transport type straight to the RouteHeaderProvider constructor and adds nothing else.
 */
package com.sysazo.components.routesearch.search;

public final class TransportSearchSection extends RouteHeaderProvider {
    public TransportSearchSection(TransportType transportType) {
        super(transportType);
    }
}
