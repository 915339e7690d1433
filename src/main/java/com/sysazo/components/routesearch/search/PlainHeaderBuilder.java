/*
 * Header provider that adds nothing to RouteHeaderProvider's behaviour for its transport type.
 */
package com.sysazo.components.routesearch.search;

public final class PlainHeaderBuilder extends RouteHeaderProvider {

    public PlainHeaderBuilder(TransportType transportType) {
        super(transportType);
    }
}
