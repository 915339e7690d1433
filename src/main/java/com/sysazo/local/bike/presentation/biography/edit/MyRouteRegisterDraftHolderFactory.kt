/*
 * Id 0 runs the date-picker reducer on a UiState and returns the reducer's result; any other id
 * ignores the argument and returns a fresh MyRouteRegisterDraftHolder.
 */
package com.sysazo.local.bike.presentation.biography.edit

import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteRegisterDraftHolder

class MyRouteRegisterDraftHolderFactory(private val id: Int) : Function1<Any?, Any?> {

    override fun invoke(param1: Any?): Any? =
        when (id) {
            0 -> com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.reduceShowDatePicker(
                param1 as com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.UiState
            )
            else -> MyRouteRegisterDraftHolder()
        }
}
