/*
 * Selects one of three unrelated actions by id: id 0 passes a String receiver and a UiState to the
 * fee-change reducer, id 1 forwards a String to BikeEditFragment's engine-size update, and any
 * other id builds a ContextHolder. Each branch casts its receiver and argument, so a mismatched
 * type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.biography.edit

import android.content.Context
import app.di.ContextHolder
import java.lang.ref.WeakReference

class ContextProviderFactory(private val receiver: Any, private val id: Int) : Function1<Any?, Any?> {

    override fun invoke(param1: Any?): Any? =
        when (id) {
            0 -> com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.reduceFeeChanged(
                receiver as kotlin.String,
                param1 as com.sysazo.local.bike.presentation.biography.edit.BiographyEditViewModel.UiState
            )
            1 -> com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditFragment.updateSelectedEngineSize(
                receiver as com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditFragment,
                param1 as kotlin.String
            )
            else -> {
                // KodeinModuleInitializer creates this with id 2 and its Context as the Provider
                // creator for ContextHolder.
                val context = receiver as Context
                val service = ContextHolder(context)
                WeakReference(context)
                service
            }
        }
}
