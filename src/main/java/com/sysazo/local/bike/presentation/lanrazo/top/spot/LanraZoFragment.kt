/*
 * Shows the spot list inside a parent fragment. It takes LanraZoViewModel and MyFolderViewModel
 * from the parent's scope in onCreateView. It then binds the view model into the layout in
 * onViewCreated, has it set up its adapter and adds a divider to the list. Fetching the view
 * models in onCreateView ensures the lateinit fields are set before onViewCreated reads them.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.resource.viewBinding
import com.sysazo.local.bike.R
import app.databinding.LanraZoBinding2 as FragmentLanraZoBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderViewModel
import recyclerview.DividerDecoration

class LanraZoFragment : DiFragment(R.layout.fragment_my_spot) {

    private val binding: FragmentLanraZoBinding by viewBinding()
    private lateinit var viewModel: LanraZoViewModel
    private lateinit var myFolderViewModel: MyFolderViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoping to requireParentFragment makes every child of the same parent share one
        // instance; this throws if the fragment is not hosted by another fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get()
        myFolderViewModel = ViewModelProvider(requireParentFragment()).get()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.setUpAdapter()
        binding.spotList.run {
            addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    R.dimen.divider_padding_left_64
                )
            )
        }
    }
}
