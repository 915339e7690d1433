/*
 * Shows the fragment_naviparts_none layout bound to the SpotTitleViewModel held by the parent
 * NaviPartsFragment, so its content follows the same state that other children of that parent see.
 */
package com.sysazo.naviparts.presentation.none

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.SpotTitleViewModel
import androidx.databinding.DataBindingUtil
import app.navi.binding.ContentBinding
import com.sysazo.local.bike.R.layout as LayoutRes
import com.sysazo.naviparts.NaviPartsFragment

internal class NaviPartsNoneFragment : Fragment() {
    companion object {}

    private lateinit var viewModelProvider: ViewModelProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast throws if this fragment is not hosted as a child of a NaviPartsFragment.
        val naviPartsFragment = parentFragment as NaviPartsFragment
        viewModelProvider = ViewModelProvider(naviPartsFragment)

        val binding = DataBindingUtil.inflate<ContentBinding>(inflater, LayoutRes.fragment_naviparts_none, parent, false)
        // get returns the parent's existing instance, or creates one and stores it in the parent.
        val state = viewModelProvider.get(SpotTitleViewModel::class.java)
        binding.setState(state)
        return binding.root
    }

}
