package app.settings

import app.util8.putPrefString
import com.sysazo.local.bike.Hilt_BikeApplication
import com.sysazo.local.bike.data.dorveren.DorveRenState

class DorveRenPrefs(val app: Hilt_BikeApplication) {
    /**
     * Persists the constant's name, so renaming a DorveRenState constant changes what is written.
     */
    fun saveState(state: DorveRenState) {
        val state = state.name
        app.putPrefString(FILE_NAME, KEY_NAME, state)
    }

    companion object {
        private const val FILE_NAME = "travel_log_config_v2"
        private const val KEY_NAME = "pref_key_log_state_name"
    }
}
