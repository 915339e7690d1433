/*
 * Writes the delete-restore-route flag into a named preference store through ContextBox's context.
 */
package com.sysazo.local.bike.infra

import app.settings.ContextBox
import app.util8.putPrefBoolean

class UserSettingRepository(private val pref: ContextBox) {

    /**
     * 復元用のルートを消すか否かを設定する。
     * @param isDelete trueで消す
     */
    fun saveDeleteRestoreRoute(isDelete: Boolean) {
        // Code that reads this flag must use the same store name and key.
        pref.context.putPrefBoolean(
            "CONFIG_USER_SETTINGS_V7",
            "PREF_KEY_DELETE_RESTORE_ROUTE_FLAG",
            isDelete
        )
    }
}
