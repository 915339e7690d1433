/*
 * Tells the driving view whether it may show, and handles map return.
 */
package com.sysazo.local.bike.presentation.prohibit

interface ProhibitActionInDriveCallback {
    fun canShowInDriving(): Boolean

    /**
     * 地図に戻るボタンクリック
     */
    fun onClickGoToMap()
}
