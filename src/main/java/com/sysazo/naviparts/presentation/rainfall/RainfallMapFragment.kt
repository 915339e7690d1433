/*
 * Shows the rainfall overlay on top of the map inside a parent NaviPartsFragment. onCreateView
 * first tells the WeatherViewModel's listener that the map is covered, then inflates the layout
 * with data binding and hands it view models taken from the parent's store. onDestroyView reports
 * the map as uncovered again, so the two calls always come in pairs. The OverlayLayoutSpec heights
 * tell the map how much room the overlay takes: none at the top, and the measured height of the
 * guide point info view at the bottom.
 */
package com.sysazo.naviparts.presentation.rainfall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R.layout as LayoutRes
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
     * Throws if there is no parent or the parent is another fragment type, so this overlay works
     * only when hosted by a NaviPartsFragment.
     */
    private val naviPartsFragment get() = parentFragment as NaviPartsFragment

    override val headerHeight: Int
        get() = 0
    /**
     * Valid only after onCreateView has set binding, since reading it earlier throws for an
     * uninitialized lateinit. The value stays 0 until the view has been measured.
     */
    override val footerHeight: Int
        get() = binding.guidePointInfo.measuredHeight
    override val footerOffset: Int
        get() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping the provider to the parent returns the same view model instances that the parent
        // and its other children get from that store.
        viewModelProvider = ViewModelProvider(naviPartsFragment)
        // If listener is null, no covered signal is sent here and none is sent on destroy either.
        rainfallMapViewModel = viewModelProvider.get(WeatherViewModel::class.java)
        // Tell the map that the rainfall overlay now covers it
        rainfallMapViewModel.listener?.setCoveredMapShown(
            NaviPartsType.RAINFALL,
            true, null)

        // attachToRoot is false because the fragment manager attaches the returned root to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_naviparts_rainfall, container, false)
        binding.apply {
            setTrafficInfo(viewModelProvider.get(MapDirectionViewModel::class.java))
            setGuide(viewModelProvider.get(ZoomButtonViewModel::class.java))
            setLane(viewModelProvider.get(SpotTitleViewModel::class.java))
            setIcon(viewModelProvider.get(RainfallViewModel::class.java))
            setMap(viewModelProvider.get(DefaultMapPartsViewModel::class.java))
            setRoute(rainfallMapViewModel)
            // Runs after every model is set. If the binding has no iconModel, nothing is loaded.
            iconModel?.load()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the true call in onCreateView so that the map no longer counts as covered once
        // this view is gone.
        rainfallMapViewModel.listener?.setCoveredMapShown(
            NaviPartsType.RAINFALL,
            false, null)
    }

    companion object
}
