/*
 * The fixed set of results of the data-save gate check: ready, or one reason that blocks saving.
 */
package com.sysazo.local.bike.presentation.setting.map.datasave

sealed class DataSaveGateResult {
    object Ready : DataSaveGateResult()
    object NotPlusMember : DataSaveGateResult()
    object DataNotDownloaded : DataSaveGateResult()
    object AuthExpired : DataSaveGateResult()
}
