/*
 * Returns the host activity's ViewModelStore, so ViewModels are scoped to the activity, not the
 * fragment.
 */
package com.sysazo.local.bike.presentation.debugmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
