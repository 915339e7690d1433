/*
 * Holds loading state for the web view layout and forwards events from WebViewLayout to a
 * WebViewNavigator. progressVisibility is an ObservableInt, so a bound view can follow it, and
 * every other call is passed to the navigator when one is set.
 */
package com.sysazo.local.bike.presentation.webview.layout

import android.view.View

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

class WebViewLayoutViewModel(private var navigator: WebViewNavigator?) : ViewModel() {

    val progressVisibility = ObservableInt(View.GONE)

    /**
     * Only the new vertical offset is passed on; the other scroll values are ignored.
     */
    val scrollListener = View.OnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
        navigator?.onScrollChange(scrollY)
    }

    fun startLoading() = progressVisibility.set(View.VISIBLE)

    fun finishLoading(isSuccess: Boolean) {
        progressVisibility.set(View.GONE)
        navigator?.finishLoading(isSuccess)
    }

    fun shouldOverrideUrlLoading(done: () -> Unit) {
        navigator?.shouldOverrideUrlLoading(done)
    }

    fun setTitle(title: String) = navigator?.setTitle(title)
    fun execDeviceAction(url: String) {
        navigator?.execDeviceAction(url)
    }

    fun userStatusCheck() {
        navigator?.userStatusCheck()
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the navigator turns all later forwarding calls into no-ops.
        navigator = null
    }
}
