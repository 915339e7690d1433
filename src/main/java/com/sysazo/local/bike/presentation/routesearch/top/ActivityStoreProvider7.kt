/*
 * Gives the activity's ViewModelStore on each call, so the fragment must be attached at that time.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider7(private val fragment: Fragment): () -> ViewModelStore { override fun invoke(): ViewModelStore { return fragment.requireActivity().viewModelStore } }
