/*
 * Holds the detour route ad banner's visibility as observable state, starting hidden, and passes
 * banner clicks straight to the injected listener.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detourroute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DetourRouteAdViewModel(
    val listener: DetourRouteAdListener
) : ViewModel() {

    private val _shouldShowDetourRouteAdBanner = MutableLiveData(false)
    val shouldShowDetourRouteAdBanner: LiveData<Boolean> = _shouldShowDetourRouteAdBanner

    /**
     * 代替ルートバナークリック
     */
    fun onClickDetourAdBanner() {
        listener.onClickDetourAdBanner()
    }

    fun switchBannerVisible(visible: Boolean) {
        // Uses setValue, so this must be called on the main thread.
        _shouldShowDetourRouteAdBanner.value = visible
    }
}
