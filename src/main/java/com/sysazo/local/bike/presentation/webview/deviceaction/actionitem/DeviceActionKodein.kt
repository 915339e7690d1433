package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.Kodein

// Resolves an instance of T from the Kodein container of the hosting activity.
inline fun <reified T : Any> Fragment.hostInstance(): T? {
    // A null container yields null rather than a resolution failure.
    return hostKodein()?.let { kodein ->
        kodein.direct.Instance(TT(object : TypeReference<T>() {}), null) as T
    }
}

/**
 * Returns null when the fragment is detached or its activity is not a KodeinAware.
 */
fun Fragment.hostKodein(): Kodein? {
    return (activity as? KodeinAware)?.kodein
}
