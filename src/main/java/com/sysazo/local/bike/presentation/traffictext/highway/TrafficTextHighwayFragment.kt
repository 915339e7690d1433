/*
 * Shows one highway's traffic text through a pager, and serves as the navigator for the view
 * models and rows it creates. onCreate builds the view model through a custom factory, handing it
 * a pager adapter built from three titled detail view models, the use case and the area and road
 * arguments. onViewCreated then binds the view model, sets the title to the road name and links
 * the tabs to the pager. The sync menu item starts a new highway search. A row click navigates to
 * the map with the road name, the tapped list, the selected index and the view model's update
 * date.
 */
package com.sysazo.local.bike.presentation.traffictext.highway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.TrafficTextHighwayBinding
import app.resource.viewBinding
import app.util8.getArgumentsOrEmpty
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfoList
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailViewModel
import com.sysazo.local.bike.usecase.TrafficUseCase
import org.kodein.di.instance

class TrafficTextHighwayFragment : DiFragment(R.layout.fragment_traffic_text_highway), TrafficTextHighwayNavigator {

    override fun getScreenNameResId(): Int = R.string.label_traffic_text_highway

    private lateinit var viewModel: TrafficTextHighwayViewModel
    private val binding: TrafficTextHighwayBinding by viewBinding()
    private val trafficUseCase: TrafficUseCase by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory uses modelClass only for the cast, so it can produce only
        // TrafficTextHighwayViewModel. A request for another type fails in the cast and surfaces
        // as the IllegalArgumentException.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while building the view model ends in the same IllegalArgumentException
                val created = runCatching {
                    val inflater = LayoutInflater.from(requireContext())
                    val list = listOf(
                        TrafficTextDetailViewModel(this@TrafficTextHighwayFragment, "上り"),
                        TrafficTextDetailViewModel(this@TrafficTextHighwayFragment, "下り"),
                        TrafficTextDetailViewModel(this@TrafficTextHighwayFragment, "その他")
                    )
                    val pagerAdapter = TrafficTextHighwayPagerAdapter(inflater, this@TrafficTextHighwayFragment, list)
                    val args = TrafficTextHighwayFragmentArgs.fromBundle(getArgumentsOrEmpty())
                    modelClass.cast(TrafficTextHighwayViewModel(this@TrafficTextHighwayFragment, pagerAdapter, trafficUseCase, args.areaCode, args.areaName, args.roadName))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // ViewModelProvider calls the factory only when this fragment's store has no instance yet;
        // otherwise it returns the existing view model.
        viewModel = ViewModelProvider(this, factory)[TrafficTextHighwayViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.setTitle(viewModel.roadName)
        binding.tabs.setupWithViewPager(binding.pager)
    }

    /**
     * Only the sync item is handled, and other menu ids are ignored.
     */
    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_sync -> viewModel.searchHighway()
        }
    }

    override fun setPage(index: Int) {
        binding.pager.currentItem = index
    }

    override fun showTrafficTextMap(selected: Int, infoList: List<TrafficTextRoadInfo>) {
        val directions = TrafficTextHighwayFragmentDirections.toTrafficTextMap(viewModel.roadName, TrafficTextRoadInfoList(infoList), selected, viewModel.updateDate)
        findNavController().navigate(directions)
    }

    override fun backPage() {
        findNavController().navigateUp()
    }

}
