/*
 * Gives the producer's extras when a producer exists, or else the host activity's default view
 * model extras; requireActivity fails once the fragment is detached.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider5(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras { override fun invoke(): CreationExtras { return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras } }
