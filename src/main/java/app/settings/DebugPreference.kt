package app.settings

import android.content.Context
import app.util8.putPrefLong

/**
 * Debug settings. Callers read and write the "CONFIG_DEBUG_SETTING" preferences through context.
 */
class DebugPreference(val context: Context) {

    /**
     * Start of the GPX replay, in elapsedRealtime milliseconds; 0 when no replay is loaded.
     */
    fun setReplayStartTime(startTime: Long) {
        context.putPrefLong("CONFIG_DEBUG_SETTING", "PREF_KEY_GPX_REPLAY_START_TIME", startTime)
    }
}
