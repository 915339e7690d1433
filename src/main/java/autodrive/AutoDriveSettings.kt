package autodrive

import android.content.Context

/**
 * The stored auto drive (demo drive) choice for navigation in the car. The app has no setting
 * screen or preference for it, so it is never on by itself: auto drive starts only when the car
 * host asks for it (NavigationManagerCallback.onAutoDriveEnabled).
 */
object AutoDriveSettings {
    @JvmStatic
    fun isEnabled(context: Context): Boolean = false
}
