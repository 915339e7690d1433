/*
 * Returns the host activity's default ViewModelProvider.Factory on each call; requireActivity
 * throws if the fragment is then detached.
 */
package com.sysazo.local.bike.presentation.map.showmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ShowMapFragmentSpecialActivityViewModels3(private val fragment: Fragment) :
  Function0<ViewModelProvider.Factory> {
  override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
