package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.di.bindings.f0_2
import app.di.bindings.j0_2
import app.di.bindings.k_2
import app.di.bindings.n_2
import org.kodein.di.Kodein

// Resolves an instance of T from the Kodein container of the hosting activity.
inline fun <reified T> Fragment.hostInstance(): T? {
    // A null container yields null rather than a resolution failure.
    return hostKodein()?.let { kodein ->
        n_2.c(kodein).a(j0_2.b(object : f0_2<T>() {}.superType), null) as T
    }
}

/**
 * Returns null when the fragment is detached or its activity is not a k_2.
 */
fun Fragment.hostKodein(): Kodein? {
    return (activity as? k_2)?.kodein
}
