package com.sysazo.local.bike.presentation.biography.edit

import android.app.Activity
import di.binding.Binding
import app.ui.CompassButtonUiState
import graphics.GraphicsLayerScope
import app.di2.BillingLibraryRepositoryKey
import app.di2.BillingLibraryRepositoryKey2
import app.di2.PurchaseVerifyRepositoryKey
import app.di2.PurchaseVerifyRepositoryKey2
import org.kodein.di.Kodein
import app.di.bindings.TypeUtils

/**
 * Picks one of three behaviours by kind. Target and argument are cast to the types that kind
 * expects, and a mismatch throws ClassCastException.
 */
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
            // The billing binding's factory captures the activity, so each repository it creates
            // is built from that activity.
            kodeinModule.c(TypeUtils.bindingKey(BillingLibraryRepositoryKey().superType), null).bindTo(Binding(kodeinModule.d(), kodeinModule.a(), TypeUtils.bindingKey(BillingLibraryRepositoryKey2().superType), null, BiographyEditSingletonFunction(activity, 2)))
            // The purchase-verify factory captures nothing. It resolves its API from the container
            // when it is invoked.
            kodeinModule.c(TypeUtils.bindingKey(PurchaseVerifyRepositoryKey().superType), null).bindTo(Binding(kodeinModule.d(), kodeinModule.a(), TypeUtils.bindingKey(PurchaseVerifyRepositoryKey2().superType), null, BiographyEditRepositoryFunction(1)))
            Unit
        }

        else -> {
            val uiState = target as CompassButtonUiState
            val graphicsLayer = p1 as GraphicsLayerScope
            graphicsLayer.g(uiState.tilt)
        }
    }
}
