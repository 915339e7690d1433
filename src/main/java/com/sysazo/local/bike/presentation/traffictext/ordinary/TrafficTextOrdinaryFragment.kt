/*
 * Shows the ordinary traffic text for one road: the navigation arguments (area code, area name,
 * road name) go into a view model that pages through the traffic use case and fills a list
 * adapter. The fragment is also that view model's navigator, so toolbar menu taps, map requests
 * and back requests from the view model come back here. The view model is created in onCreate, and
 * the view built in onCreateView reads it. onDestroyView then releases the view while the view
 * model, with its adapter, lives on.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.TrafficTextBinding2
import app.util8.getArgumentsOrEmpty
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfoList
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailNavigator
import com.sysazo.local.bike.usecase.TrafficUseCase
import org.kodein.di.instance
import recyclerview.DividerDecoration

class TrafficTextOrdinaryFragment : DiFragment(), TrafficTextDetailNavigator {

    /**
     * Assigned in onCreate, which runs before onCreateView reads it.
     */
    private lateinit var viewModel: TrafficTextOrdinaryViewModel

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: TrafficTextBinding2? = null

    private val trafficUseCase: TrafficUseCase by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = TrafficTextOrdinaryFragmentArgs.fromBundle(getArgumentsOrEmpty())
        // A custom factory is needed because the view model takes constructor arguments, including
        // this fragment as its navigator.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Build the ViewModel; a failed creation or cast ends up as an error
                return runCatching {
                    modelClass.cast(
                        TrafficTextOrdinaryViewModel(
                            this@TrafficTextOrdinaryFragment,
                            trafficUseCase,
                            args.areaCode,
                            args.areaName,
                            args.roadName,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The provider scoped to this fragment returns a stored instance when one exists, so the
        // factory, and the search started in the view model's init, run only when none is stored
        // yet.
        viewModel = ViewModelProvider(this, factory)[TrafficTextOrdinaryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return TrafficTextBinding2.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = this@TrafficTextOrdinaryFragment.viewModel
            // The bound title text is the road name taken from the arguments.
            text = this@TrafficTextOrdinaryFragment.viewModel.roadName
            recyclerView.adapter = this@TrafficTextOrdinaryFragment.viewModel.detailViewModel.adapter
            recyclerView.addItemDecoration(DividerDecoration(inflater.context, R.dimen.margin_xxxl))
        }.also { binding = it }.root
    }

    override fun onDestroyView() {
        // The adapter belongs to the view model and outlives this view, so it is detached before
        // the view is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun getScreenNameResId(): Int {
        return R.string.label_traffic_text_ordinary
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            // Sync reruns the whole search from the first page.
            R.id.menu_action_sync -> viewModel.searchOrdinary()
        }
    }

    /**
     * The map gets the list, the index of the tapped row and the time stamped by the latest
     * search.
     */
    override fun showTrafficTextMap(selected: Int, infoList: List<TrafficTextRoadInfo>) {
        val action = TrafficTextOrdinaryFragmentDirections.toTrafficTextMap(
            viewModel.roadName,
            TrafficTextRoadInfoList(infoList),
            selected,
            viewModel.updateDate,
        )
        findNavController().navigate(action)
    }

    override fun backPage() {
        findNavController().navigateUp()
    }
}
