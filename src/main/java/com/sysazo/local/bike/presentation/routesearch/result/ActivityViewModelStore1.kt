/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there live as long as the
 * activity, not the fragment.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore1(private val thisActivityViewModels: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        thisActivityViewModels.requireActivity().viewModelStore
}
