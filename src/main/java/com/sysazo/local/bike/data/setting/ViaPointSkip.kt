/*
 * Defines the three via-point skip settings, each pairing a stored key with a display string
 * resource, and maps a stored key back to its entry.
 */
package com.sysazo.local.bike.data.setting

import app.res3.StringIds

enum class ViaPointSkip(val key: String, val displayResId: Int) {
    CONFIRM("CONFIRM", StringIds.setting_navigation_via_point_skip_confirm),
    AUTO("AUTO", StringIds.setting_navigation_via_point_skip_auto),
    OFF("OFF", StringIds.setting_navigation_via_point_skip_off);

    companion object {
        fun findByKey(targetKey: String): ViaPointSkip {
            // A key matching no entry falls back to CONFIRM, so an unknown stored value never
            // throws.
            return values().find { it.key == targetKey } ?: CONFIRM
        }
    }
}
