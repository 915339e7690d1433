/*
 * Holds the observable state for an opening panel. showOpeningPanel sets the title, makes the
 * panel visible and asks the callback to load the URL. The close button appears when finishLoading
 * is called or five seconds later, whichever comes first, but only if it was requested. closePanel
 * hides the panel and notifies the callback. With no callback set, URL loading and close
 * notification are skipped silently.
 */
package com.sysazo.local.bike.presentation.openingpanel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.databinding.ObservableField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class OpeningPanelViewModel : ViewModel() {

    var openingPanelCallback: OpeningPanelCallback? = null

    val isVisible = ObservableBoolean(false)
    val title = ObservableField("")
    val isShowCloseBtn = ObservableBoolean(false)

    /**
     * Settings for the current showing, overwritten by each showOpeningPanel call and also open to
     * the setters.
     */
    private var isNeedFullScreen: Boolean = false
    private var isNeedShowCloseBtn: Boolean = false

    fun isNeedFullScreen() = isNeedFullScreen

    fun isNeedShowCloseBtn() = isNeedShowCloseBtn

    fun setNeedFullScreen(isNeedFullScreen: Boolean) {
        this.isNeedFullScreen = isNeedFullScreen
    }

    fun setNeedShowCloseBtn(isNeedShowCloseBtn: Boolean) {
        this.isNeedShowCloseBtn = isNeedShowCloseBtn
    }

    fun showOpeningPanel(
        title: String,
        url: String,
        isShowCloseBtn: Boolean,
        isFullScreen: Boolean = false,
    ) {
        this.title.set(title)
        // Hidden first so that a button left visible from an earlier showing stays hidden until
        // loading ends or the delay passes.
        this.isShowCloseBtn.set(false)
        isVisible.set(true)
        // Flags are stored before accessUrl runs, so a finishLoading call made from inside the
        // callback already sees this showing's setting.
        isNeedShowCloseBtn = isShowCloseBtn
        isNeedFullScreen = isFullScreen
        openingPanelCallback?.accessUrl(url)

        if (isNeedShowCloseBtn) {
            // Show the close button after a delay
            viewModelScope.launch(Dispatchers.Default) {
                // Runs in viewModelScope, so clearing the ViewModel cancels this wait.
                delay(5000)
                this@OpeningPanelViewModel.isShowCloseBtn.set(true)
            }
        }
    }

    /**
     * Reveals the button as soon as loading ends, ahead of the delayed reveal, whether or not
     * loading succeeded.
     */
    fun finishLoading(isSuccess: Boolean) {
        if (isNeedShowCloseBtn) {
            isShowCloseBtn.set(true)
        }
    }

    fun closePanel() {
        isVisible.set(false)
        openingPanelCallback?.closePanel()
    }
}
