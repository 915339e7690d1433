package app.settings

import android.content.Context
import app.util8.putPrefLong

/**
 * The debug settings, kept in the "CONFIG_DEBUG_SETTING" preferences with the debug menu's other
 * GPX replay values.
 */
class DebugPreference(val context: Context) {

    /**
     * Records when the GPX replay started (elapsed realtime; 0 when it is reset).
     */
    fun setReplayStartTime(time: Long) {
        putPrefLong(context, "CONFIG_DEBUG_SETTING", "PREF_KEY_GPX_REPLAY_START_TIME", time)
    }

    /**
     * The access colours the debug menu offers (kept under "PREF_KEY_ACCESS_COLOR"); "none" is
     * stored when no access colour is chosen. The tree names no other colour.
     */
    enum class AccessColorDefinition(val probeColor: String) {
        NONE("none"),
    }
}
