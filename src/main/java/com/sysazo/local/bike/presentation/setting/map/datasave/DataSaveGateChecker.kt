/*
 * Decides whether map data saving can go ahead. It checks Plus membership first, then expired
 * authentication, then whether offline data exists, and the first failing check gives the result.
 */
package com.sysazo.local.bike.presentation.setting.map.datasave

import app.settings.AuthPrefs

object DataSaveGateChecker {
    fun check(authPref: AuthPrefs, hasOfflineData: Boolean): DataSaveGateResult = when {
        !authPref.isPlusCourse -> DataSaveGateResult.NotPlusMember
        authPref.isAuthExpired -> DataSaveGateResult.AuthExpired
        !hasOfflineData -> DataSaveGateResult.DataNotDownloaded
        else -> DataSaveGateResult.Ready
    }
}
