package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.KodeinAware
import app.di.bindings.n_2
import org.kodein.di.Kodein

// Resolves an instance of T from the Kodein container of the hosting activity.
inline fun <reified T> Fragment.hostInstance(): T? {
    // A null container yields null rather than a resolution failure.
    return hostKodein()?.let { kodein ->
        n_2.c(kodein).Instance(TT(object : TypeReference<T>() {}.superType), null) as T
    }
}

/**
 * Returns null when the fragment is detached or its activity is not a KodeinAware.
 */
fun Fragment.hostKodein(): Kodein? {
    return (activity as? KodeinAware)?.kodein
}
