/*
 * Picks the active URL set from a stored preference key, falling back to "dev_stg" when none is
 * stored, and lets callers switch to another definition.
 */
package com.sysazo.local.bike.infra.net

import com.sysazo.local.bike.infra.net.url.AppUrlDefinition
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.util8.getPrefString
import app.util8.putPrefString
import app.settings.DebugPreference

class AppUrlsHandler(private val debugPref: DebugPreference) {
    /**
     * Resolved once at construction, so getUrls keeps returning this set until change is called.
     */
    private var appUrls: AppUrls = AppUrlDefinition.get(
        debugPref.context.getPrefString(
            "CONFIG_DEBUG_SETTING", "PREF_KEY_CONTENTS_URL_KEY", "dev_stg"
        )
    ).url

    fun getUrls() = appUrls

    fun change(def: AppUrlDefinition) {
        // Stores def.key first and then reads it back, so appUrls is rebuilt from the stored value
        // rather than from def itself.
        debugPref.context.putPrefString(
            "CONFIG_DEBUG_SETTING", "PREF_KEY_CONTENTS_URL_KEY", def.key, commit = true
        )
        appUrls = AppUrlDefinition.get(
            debugPref.context.getPrefString(
                "CONFIG_DEBUG_SETTING", "PREF_KEY_CONTENTS_URL_KEY", "dev_stg"
            )
        ).url
    }
}
