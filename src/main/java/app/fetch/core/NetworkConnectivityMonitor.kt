/*
 * Watches network connectivity and tells registered listeners when it changes. With a
 * ConnectivityManager it registers a network callback whose gains and losses end in
 * notifyListeners. Without one, it falls back to a broadcast receiver for the connectivity action.
 * notifyListeners and stopMonitoring share one lock, so listeners are never notified while they
 * are being cleared.
 */
package app.fetch.core

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.io.slice.NetworkUtils
import com.tonyodev.fetch2.provider.`NetworkInfoProvider$networkChangeBroadcastReceiver$1`

class NetworkConnectivityMonitor(
	val context: Context
) {
	val lock = Any()
	val listeners = hashSetOf<ConnectivityListener>()
	/**
	 * Null when the service lookup yields no ConnectivityManager; init then takes the broadcast
	 * receiver path.
	 */
	val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
	val networkReceiver = `NetworkInfoProvider$networkChangeBroadcastReceiver$1`(this)
	var networkCallback: ConnectivityCallback? = null
	var receiverRegistered = false

	init {
		val sdkInt = Build.VERSION.SDK_INT
		val manager = connectivityManager
		if (manager != null) {
			// Multiple transports are alternatives, so a network using any one of them matches the
			// request.
			val networkRequest = NetworkRequest.Builder()
					.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
					.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
					.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
					.build()
			val callback = ConnectivityCallback(this)
			networkCallback = callback
			manager.registerNetworkCallback(networkRequest, callback)
		} else {
			try {
				if (sdkInt >= 33) {
					// 2 is Context.RECEIVER_EXPORTED
					context.registerReceiver(
						networkReceiver,
						IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
						2
					)
				} else {
					context.registerReceiver(
						networkReceiver,
						IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
					)
				}
				// Set only after registration succeeds, so stopMonitoring unregisters only a
				// receiver that was actually registered. A failed registration is swallowed and
				// leaves this path inactive.
				receiverRegistered = true
			} catch (_: Exception) {
			}
		}
	}

	/**
	 * Recomputed on every read instead of being cached from the callbacks.
	 */
	val isOnline: Boolean
		get() = NetworkUtils.isNetworkAvailable(context)

	fun interface ConnectivityListener {
		fun onConnectivityChanged()
	}

	fun stopMonitoring() {
		synchronized(lock) {
			// Clearing first means any notification that runs after this point reaches no one.
			listeners.clear()
			if (receiverRegistered) {
				try {
					context.unregisterReceiver(networkReceiver)
				} catch (_: Exception) {
				}
			}
			val manager = connectivityManager
			if (manager != null) {
				val callback = networkCallback
				if (callback != null) {
					manager.unregisterNetworkCallback(callback)
				}
			}
		}
	}

	companion object {
		/**
		 * Listeners run while the lock is held. A listener must not change the set from inside
		 * onConnectivityChanged, because modifying a HashSet during forEach throws.
		 */
		fun notifyListeners(monitor: NetworkConnectivityMonitor) {
			synchronized(monitor.lock) {
				monitor.listeners.forEach { it.onConnectivityChanged() }
			}
		}
	}
}
