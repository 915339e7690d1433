/*
 * Receives the snackbar messages and the chosen via location from the Sapa detail dialog.
 */
package com.sysazo.local.bike.presentation.map.sapa

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation

interface MapSapaDetailDialogCallback {

    fun snack(messageResId: Int)

    fun onClickAddViaSapa(sapa: RouteResultLocation)
}
