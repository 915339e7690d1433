/*
 * Yields the host activity's ViewModelStore on each call; requireActivity throws if the fragment
 * is then detached.
 */
package com.sysazo.local.bike.presentation.map.showmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ShowMapFragmentSpecialActivityViewModels1(private val fragment: Fragment) :
  Function0<ViewModelStore> {
  override fun invoke() = fragment.requireActivity().viewModelStore
}
