package repository

import android.content.Context
import flag.FlagChecker

/**
 * The car app's ride mode state: active while the ride-mode flag the navigation screen sets on
 * start, and clears on stop, is on.
 */
class RideModeRepository(private val context: Context) {

    fun isRideModeActive(): Boolean = FlagChecker.isRideMode(context)
}
