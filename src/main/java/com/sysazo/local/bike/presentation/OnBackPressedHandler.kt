package com.sysazo.local.bike.presentation

/**
 * バックキーイベントのハンドラ
 */
interface OnBackPressedHandler {

    /**
     * バックキーが押された
     */
    fun onBackPressed(): Boolean
}
