package blink;

/**
 * The kind of map event NTMapGLContext.dispatchIntent hands to every manager, together with an
 * Intent whose action names the event: PALETTE (the palette file or its day/night mode changed),
 * ROUTE (the route shown changed) and TRAFFIC_REGULATION_REQUEST (traffic regulations are to be
 * requested again).
 */
public enum HandlerType {
    PALETTE,
    ROUTE,
    TRAFFIC_REGULATION_REQUEST
}
