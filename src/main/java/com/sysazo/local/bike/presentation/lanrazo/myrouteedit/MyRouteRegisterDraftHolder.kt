/*
 * Keeps the route result, coordinates and priority in a ViewModel, so the draft survives
 * configuration changes until it is registered.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit

import androidx.lifecycle.ViewModel

import com.sysazo.local.bike.data.my.MyRouteCoordinates
import com.sysazo.local.bike.data.my.RidersRouteResult
import com.sysazo.local.bike.data.route.RoutePriority

/**
 * マイルートの新規登録をする前の下書き的なものを保持する
 */
class MyRouteRegisterDraftHolder : ViewModel() {
    /**
     * All three fields start as null, so readers must handle a draft that is only partly filled.
     */
    var routeResult: RidersRouteResult? = null
    var coordinates: MyRouteCoordinates? = null
    var priority: RoutePriority? = null
}
