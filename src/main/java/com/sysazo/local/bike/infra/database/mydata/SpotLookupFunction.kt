/*
 * Single function object dispatching on caseIndex: 0 runs a folder-id row selection on the given
 * connection, and any other index reads the over-speed guidance threshold preference and maps it
 * to a VelocityDisplay.
 */
package com.sysazo.local.bike.infra.database.mydata

import com.sysazo.local.bike.data.setting.VelocityDisplay
import app.settings.NaviPrefs
import androidx.sqlite.SQLiteConnection
import app.util8.getPrefString

/**
 * Shared function object; [caseIndex] selects which behaviour [invoke] runs.
 */
class SpotLookupFunction(
    val captured: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> LanraZoDao_Impl.selectRowsByFolderId(captured as String, p1 as SQLiteConnection)
            else -> {
                val prefs = captured as NaviPrefs
                p1 as String
                // The string "OFF" is passed as the preference's default value before the key
                // lookup.
                VelocityDisplay.findByKey(
                    getPrefString(prefs.context, "config", "navi_over_speed_guidance_threshold", "OFF")
                )
            }
        }
    }
}
