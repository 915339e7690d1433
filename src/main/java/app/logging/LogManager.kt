package app.logging

import android.content.Context
import com.android.alog.AlogLib
import com.sysazo.components.common.location.NTGeoLocation

/**
 * Asks the communication-quality logger (AlogLib) for a manual collection as the rider moves.
 * AlogLib itself checks opt-out, permissions and its enable flag.
 */
class LogManager private constructor() {

    /**
     * Requests one manual collection at [location]. AlogLib records the position itself and names
     * no highway type, so every request uses its default manual type.
     */
    fun loggingManually(context: Context, location: NTGeoLocation, isHighway: Boolean) {
        AlogLib.getInstantce().loggingConnection(context, LOG_TYPE_DEFAULT)
    }

    companion object {
        private const val LOG_TYPE_DEFAULT = 1200

        private val shared by lazy { LogManager() }

        @JvmStatic
        fun getInstance(): LogManager = shared
    }
}
