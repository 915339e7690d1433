/*
 * Id 0 applies the save-click reducer to a UiState; any other id discards the argument and creates
 * a new RouteSpotHolder each time it is invoked.
 */
package com.sysazo.local.bike.presentation.biography.edit

import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder

class RouteSpotHolderFactory(private val id: Int) : Function1<Any?, Any?> {

    override fun invoke(param1: Any?): Any? =
        when (id) {
            0 -> com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.reduceSaveClick(
                param1 as com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.UiState
            )
            else -> RouteSpotHolder()
        }
}
