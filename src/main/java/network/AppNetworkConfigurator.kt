package network

import account.NetworkSettings

/**
 * Holds the network settings the application sets at start.
 */
object AppNetworkConfigurator {
    var settings: NetworkSettings? = null
}
