package blink

/**
 * Kinds of event the map's GL context hands to its managers (NTMapGLContext.dispatchIntent,
 * NTAbstractGLManager.notifyHandlerEvent): a palette change, a route change, or a request for
 * traffic regulations.
 */
enum class HandlerType {
    PALETTE,
    ROUTE,
    TRAFFIC_REGULATION_REQUEST,
}
