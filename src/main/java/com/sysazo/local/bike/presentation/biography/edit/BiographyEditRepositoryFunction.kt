/*
 * Dispatches on kind. Kind 0 hides the discard-confirm state of a biography edit UiState. Any
 * other kind builds a PurchaseVerifyRepository inside a Kodein binding context.
 */
package com.sysazo.local.bike.presentation.biography.edit

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import com.sysazo.local.bike.infra.PurchaseVerifyRepository
import com.sysazo.local.bike.infra.net.api.PurchaseVerifyApi
import app.di2.PurchaseVerifyApiKey
import org.kodein.di.TT

class BiographyEditRepositoryFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> BiographyEditViewModel.reduceHideDiscardConfirm(p1 as BiographyEditViewModel.UiState)
        else -> {
            val kodeinModule = p1 as NoArgSimpleBindingKodein<*>
            // The API is resolved from the binding's own container, so a PurchaseVerifyApi binding
            // must be registered under PurchaseVerifyApiKey.
            PurchaseVerifyRepository(kodeinModule.dkodein.Instance(TT(PurchaseVerifyApiKey()), null) as PurchaseVerifyApi)
        }
    }
}
