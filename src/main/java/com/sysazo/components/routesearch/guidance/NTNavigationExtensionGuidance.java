package com.sysazo.components.routesearch.guidance;

/**
 * Extension guidance the engine adds to a route (the departure station gateway, see
 * NTNvGuidanceResult.ndkNvGuidanceResultSetDepStGateway).
 */
public final class NTNavigationExtensionGuidance {

    private NTNavigationExtensionGuidance() {
    }

    /** The turn to announce at the gateway. */
    public enum NTTurnDirection {
        NTDirStraight
    }
}
