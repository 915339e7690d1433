package timeupdate

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The one registry of screens that follow the clock; the background navigation end removes the
 * root screen from it.
 */
class TimeUpdateManager private constructor() {
    private val listeners = CopyOnWriteArraySet<Any>()

    fun addTimeUpdateListener(listener: Any) {
        listeners.add(listener)
    }

    fun removeTimeUpdateListener(listener: Any) {
        listeners.remove(listener)
    }

    companion object {
        val instance: TimeUpdateManager by lazy { TimeUpdateManager() }
    }
}
