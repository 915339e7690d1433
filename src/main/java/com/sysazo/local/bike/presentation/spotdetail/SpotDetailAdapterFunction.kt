/*
 * Adapts a one-argument callback to one of two calls chosen by kind, casting target and value
 * unchecked, so a mismatched pairing throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.spotdetail

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

// Shared callback whose behaviour is selected by kind.
class SpotDetailAdapterFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0 hands the Throwable to the view model's go-failure handler and returns its
        // result; any other kind goes to TypeReference.a.
        0 ->
            SpotDetailViewModel.handleGoFailure(target as SpotDetailViewModel, value as Throwable)
        else ->
            TypeReference.a(target as TypeReference, value as KTypeProjection)
    }
}
