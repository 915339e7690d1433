/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built as the activity
 * builds them.
 */
package com.sysazo.local.bike.presentation.debugmenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
