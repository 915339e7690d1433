/*
 * Dispatches on kind. Kind 0 applies the distance reducer to a UiState using the captured string.
 * Kind 1 appends road infos to a TrafficTextOrdinaryViewModel. Other kinds create a
 * BillingLibraryRepository from a captured Activity and serve as a Kodein singleton creator.
 */
package com.sysazo.local.bike.presentation.biography.edit

import android.app.Activity
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import com.sysazo.local.bike.infra.BillingLibraryRepository
import com.sysazo.local.bike.presentation.traffictext.ordinary.TrafficTextOrdinaryViewModel

class BiographyEditSingletonFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            BiographyEditViewModel.reduceDistanceChanged(target as String, p1 as BiographyEditViewModel.UiState)
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            TrafficTextOrdinaryViewModel.appendRoadInfos(target as TrafficTextOrdinaryViewModel, p1 as List<Nothing>)
        }

        else -> {
            val e = target as Activity
            val builder = p1 as NoArgSimpleBindingKodein<*>
            // Only the captured Activity feeds the repository; nothing from the binding context is
            // used.
            BillingLibraryRepository(e)
        }
    }
}
