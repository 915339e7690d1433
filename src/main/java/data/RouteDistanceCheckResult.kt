package data

/**
 * The answer of the route distance check: message is null or empty when the route may be searched,
 * else the text to show the rider (the server's field "message").
 */
data class RouteDistanceCheckResult(
    val message: String?
)
