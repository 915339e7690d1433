/*
 * Shows the snow depth overlay over the map for a parent NaviPartsFragment. onCreateView takes a
 * GuideModel from the parent-scoped store and tells its presenter that the map is covered. It then
 * inflates the data-bound layout and sets six models on it, five from the same store plus the
 * GuideModel. onDestroyView sends the matching uncovered signal. The layout spec reports no header
 * or footer offset, and the footer height is the measured height of the speed view's root.
 */
package com.sysazo.naviparts.presentation.snowdepth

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
import app.navi.binding.MapOverlayBinding
import guide.GuideModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.NaviPartsSearchViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import app.resource2.OverlayLayoutSpec

class SnowDepthMapFragment : NaviPartsOverlayFragment(), OverlayLayoutSpec {
    private lateinit var viewModelProvider: ViewModelProvider
    private lateinit var binding: MapOverlayBinding
    private lateinit var snowDepthMapViewModel: GuideModel
    override val headerHeight: Int
        get() = 0
    override val footerHeight: Int
        get() = binding.speedBinding.root.measuredHeight
    override val footerOffset: Int
        get() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast fails if there is no parent or it is not a NaviPartsFragment.
        val naviPartsFragment = parentFragment as NaviPartsFragment
        // Models are shared through the parent's store, so this overlay and the parent see the
        // same GuideModel instance.
        viewModelProvider = ViewModelProvider(naviPartsFragment)
        // A null presenter means neither the covered nor the uncovered signal is sent.
        snowDepthMapViewModel = viewModelProvider.get(GuideModel::class.java)
        // Tell the map that the snow depth overlay now covers it
        snowDepthMapViewModel.presenter?.setCoveredMapShown(
            NaviPartsType.SNOW_DEPTH,
            true, null)
        // Not attached here, because the fragment manager adds the returned root to container.
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_naviparts_snow_depth, container, false)
        binding.apply {
            setRoadModel(viewModelProvider.get(MapDirectionViewModel::class.java))
            setLaneModel(viewModelProvider.get(ZoomButtonViewModel::class.java))
            setBannerModel(viewModelProvider.get(SpotTitleViewModel::class.java))
            setSignModel(viewModelProvider.get(NaviPartsSearchViewModel::class.java))
            setAlertModel(viewModelProvider.get(DefaultMapPartsViewModel::class.java))
            setGuideModel(snowDepthMapViewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the covered state set in onCreateView, using the same NaviPartsType.
        snowDepthMapViewModel.presenter?.setCoveredMapShown(
            NaviPartsType.SNOW_DEPTH,
            false, null)
    }

    companion object
}
