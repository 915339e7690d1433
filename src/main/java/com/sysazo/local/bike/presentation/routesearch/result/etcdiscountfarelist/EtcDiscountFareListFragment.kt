/*
 * A screen that lists discount fares built from the charge info passed in its navigation
 * arguments. onCreate reads the arguments and builds the view model through a custom factory from
 * the fragment, the injected fare table use case and that list, then asks it to show the list.
 * onViewCreated attaches the view model to the layout binding and adds dividers to the list. The
 * toolbar's back action pops the navigation back stack.
 */
package com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import app.databinding.EtcDiscountFareListBinding as EtcDiscountFareListFragmentBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.bike.usecase.FareTableUseCase
import recyclerview.DividerDecoration
import org.kodein.di.instance
import app.util8.getArgumentsOrEmpty
import app.resource.viewBinding as dataBinding

class EtcDiscountFareListFragment : DiFragment(R.layout.etc_discount_fare_list_fragment), ToolbarNavigator {

    lateinit var viewModel: EtcDiscountFareListViewModel

    private val binding: EtcDiscountFareListFragmentBinding by dataBinding()

    val useCase: FareTableUseCase by instance()

    override fun backPage() {
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val roadChargeInfoList =
            EtcDiscountFareListFragmentArgs.fromBundle(getArgumentsOrEmpty()).roadChargeInfoList
        // A factory is needed because the view model takes constructor arguments. The provider
        // calls it only when no instance exists yet for this fragment.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    modelClass.cast(
                        EtcDiscountFareListViewModel(
                            this@EtcDiscountFareListFragment,
                            useCase,
                            roadChargeInfoList
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                // A failed cast throws IllegalArgumentException, with the failure as its cause,
                // instead of returning a wrongly typed object.
                return created
            }
        }
        viewModel = ViewModelProvider(this, factory)[EtcDiscountFareListViewModel::class]

        // This runs on every onCreate, so after a configuration change it is called again on the
        // retained view model.
        viewModel.showEtcDiscountFareList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here because onCreate has already initialized the lateinit view model by this point.
        binding.viewModel = viewModel
        binding.recyclerView.addItemDecoration(
            DividerDecoration(
                requireContext(),
                R.dimen.margin
            )
        )
    }
}
