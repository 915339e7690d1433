/*
 * Passes every gain or loss of a network matching the monitor's request on to that monitor's
 * listeners, without inspecting the network.
 */
package app.fetch.core

import android.net.ConnectivityManager
import android.net.Network

class ConnectivityCallback(
	val monitor: NetworkConnectivityMonitor
) : ConnectivityManager.NetworkCallback() {
	override fun onAvailable(network: Network) {
		NetworkConnectivityMonitor.notifyListeners(monitor)
	}

	override fun onLost(network: Network) {
		NetworkConnectivityMonitor.notifyListeners(monitor)
	}
}
