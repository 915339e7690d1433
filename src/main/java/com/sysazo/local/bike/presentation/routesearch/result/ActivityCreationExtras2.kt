/*
 * Gives ViewModel creation extras from the optional producer, else from the fragment's host
 * activity.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    /**
     * The fallback is read only when the producer is null, and at call time rather than
     * construction.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
