package app.kodein2

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells those who launch guidance from a map state that the navigation of that state stopped
 * (the tracking state calls [onNavigationStopped] when it is left for another state). Listeners
 * are called in the order they were added.
 */
class GuidanceLauncher {
    private val navigationStoppedListeners = CopyOnWriteArrayList<() -> Unit>()

    fun addOnNavigationStoppedListener(listener: () -> Unit) {
        navigationStoppedListeners.add(listener)
    }

    fun removeOnNavigationStoppedListener(listener: () -> Unit) {
        navigationStoppedListeners.remove(listener)
    }

    fun onNavigationStopped() {
        navigationStoppedListeners.forEach { it() }
    }
}
