package com.sysazo.naviparts.presentation.rainfall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.naviparts.NaviPartsType
import com.sysazo.naviparts.presentation.NaviPartsOverlayFragment
import app.navi.binding.NaviDetailBinding
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import app.rainfall.RainfallViewModel
import app.resource2.OverlayLayoutSpec
import app.weather.WeatherViewModel

class RainfallMapFragment : NaviPartsOverlayFragment(), OverlayLayoutSpec {
    private lateinit var viewModelProvider: ViewModelProvider
    private lateinit var binding: NaviDetailBinding
    private lateinit var rainfallMapViewModel: WeatherViewModel
    /**
     * Resolved on every access. It throws if this fragment is not hosted inside a
     * NaviPartsFragment.
     */
    private val naviPartsFragment get() = parentFragment as NaviPartsFragment

    override val headerHeight: Int
        get() = 0
    override val footerHeight: Int
        get() = binding.guidePointInfo.root.measuredHeight
    override val footerOffset: Int
        get() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping to the parent lets these view models be shared with the parent and sibling
        // parts, and they outlive this fragment's view.
        viewModelProvider = ViewModelProvider(naviPartsFragment)
        rainfallMapViewModel = viewModelProvider.get(WeatherViewModel::class.java)
        // Tell the map that the rainfall overlay now covers it
        rainfallMapViewModel.listener?.onShowedCoveredMap(
            NaviPartsType.RAINFALL,
            true)

        binding = NaviDetailBinding.inflate(inflater, container, false)
        binding.apply {
            route = viewModelProvider.get(MapDirectionViewModel::class.java)
            guide = viewModelProvider.get(ZoomButtonViewModel::class.java)
            lane = viewModelProvider.get(SpotTitleViewModel::class.java)
            icon = viewModelProvider.get(RainfallViewModel::class.java)
            trafficInfo = viewModelProvider.get(DefaultMapPartsViewModel::class.java)
            map = rainfallMapViewModel
            // This runs after icon is assigned, so the load goes to the RainfallViewModel just
            // bound.
            icon?.load()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the true sent in onCreateView, so the map is uncovered when the view
        // goes. If listener is null, neither call happens.
        rainfallMapViewModel.listener?.onShowedCoveredMap(
            NaviPartsType.RAINFALL,
            false)
    }

    companion object
}
