/*
 * Acts as one function whose behaviour is picked by the kind number given at construction, with
 * target holding the captured value and p1 the call argument. Kind 0 applies the memo reducer to a
 * UiState using the captured string. Kind 1 takes an Activity and a Kodein builder and registers
 * two singleton repository bindings. Any other kind copies a compass tilt onto a graphics layer's
 * X rotation. Every branch casts its inputs unchecked, so a wrong kind or argument type fails with
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.biography.edit

import android.app.Activity
import app.ui.CompassButtonUiState
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.di2.BillingLibraryRepositoryKey2
import app.di2.PurchaseVerifyRepositoryKey2
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.bindings.Singleton

class BiographyEditModuleFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            BiographyEditViewModel.reduceMemoChanged(target as String, p1 as BiographyEditViewModel.UiState)
        }

        1 -> {
            val activity = target as Activity
            val kodeinModule = p1 as Kodein.Builder
            @Suppress("UNCHECKED_CAST")
            kodeinModule.Bind(TT(BillingLibraryRepositoryKey2()) as TypeToken<Any>, null, null).with(Singleton(kodeinModule.scope, kodeinModule.contextType, TT(BillingLibraryRepositoryKey2()) as TypeToken<Any>, null, creator = BiographyEditSingletonFunction(activity, 2) as NoArgSimpleBindingKodein<Any?>.() -> Any))
            @Suppress("UNCHECKED_CAST")
            kodeinModule.Bind(TT(PurchaseVerifyRepositoryKey2()) as TypeToken<Any>, null, null).with(Singleton(kodeinModule.scope, kodeinModule.contextType, TT(PurchaseVerifyRepositoryKey2()) as TypeToken<Any>, null, creator = BiographyEditRepositoryFunction(1) as NoArgSimpleBindingKodein<Any?>.() -> Any))
            Unit
        }

        else -> {
            val uiState = target as CompassButtonUiState
            val graphicsLayer = p1 as GraphicsLayerScope
            // The tilt value is written directly as rotation about the X axis, so a tilt of 30
            // tilts the layer 30 degrees.
            graphicsLayer.rotationX = uiState.tilt
            Unit
        }
    }
}
