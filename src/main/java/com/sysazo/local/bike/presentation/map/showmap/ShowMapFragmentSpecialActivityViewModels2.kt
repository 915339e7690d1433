/*
 * Yields creation extras: the producer's result when a producer is given, otherwise the host
 * activity's default extras, read only when invoked.
 */
package com.sysazo.local.bike.presentation.map.showmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ShowMapFragmentSpecialActivityViewModels2(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
