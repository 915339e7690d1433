/*
 * Yields the host activity's default ViewModel factory each time it is invoked.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityViewModelFactory1(private val thisActivityViewModels: Fragment) :
    () -> Factory {
    /**
     * requireActivity throws if the fragment has no activity yet.
     */
    override fun invoke(): Factory =
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
