/*
 * Supplies ViewModel creation extras, using the optional producer's result and falling back to the
 * host activity's defaults.
 */
package com.sysazo.local.bike.presentation.debugmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()
        // result is null only when no producer was given; requireActivity throws if the fragment
        // is not attached.
        return result ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
