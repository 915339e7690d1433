/*
 * Forwards taps outside the dialog to its navigator, which it holds until it is cleared.
 */
package com.sysazo.local.bike.presentation.webview.dialog

import androidx.lifecycle.ViewModel

class WebViewDialogViewModel(
    private var navigator: WebViewDialogNavigator?
): ViewModel() {
    override fun onCleared() {
        super.onCleared()
        // Dropping the navigator releases the fragment; later taps do nothing.
        navigator = null
    }

    // region ** Uiの操作に関するイベント **

    /**
     * ダイアログ外を選択
     */
    fun onClickDialogOutSide() {
        navigator?.dismissDialog()
    }

    // endregion
}
