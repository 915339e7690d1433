/*
 * Callback that receives detour route banner clicks from the view model.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detourroute

interface DetourRouteAdListener {

    /**
     * 代替ルートバナークリック
     */
    fun onClickDetourAdBanner()
}
