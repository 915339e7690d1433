/*
 * Shows the typhoon map as an overlay inside a parent NaviPartsFragment and binds a data-bound
 * layout to view models shared through the parent's ViewModelProvider. onCreateView marks the
 * TYPHOON covered map as shown on the RouteStatusModel's presenter, and onDestroyView marks it
 * hidden, so the two calls bracket the view's lifetime. The OverlayLayoutSpec values report no
 * header and no footer offset, and take the footer height from the measured drive area of the
 * binding.
 */
package com.sysazo.naviparts.presentation.typhoon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.naviparts.NaviPartsType
import com.sysazo.naviparts.presentation.NaviPartsOverlayFragment
import com.sysazo.local.bike.R.layout as LayoutRes
import app.resource2.OverlayLayoutSpec
import app.navi.binding.NavigationWidgetsBinding2
import app.route.RouteStatusModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.NaviPartsHolderViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel

/**
 * 台風マップ画面Fragment。
 *
 */
internal class TyphoonMapFragment : NaviPartsOverlayFragment(), OverlayLayoutSpec {

    override val headerHeight: Int get() = 0
    override val footerOffset: Int get() = 0
    /**
     * This reads the lateinit binding, so it must not be queried before onCreateView has run, and
     * it is 0 until the first measure pass.
     */
    override val footerHeight: Int get() = binding.driveBinding.root.measuredHeight

    private lateinit var binding: NavigationWidgetsBinding2

    private lateinit var viewModelProvider: ViewModelProvider
    private lateinit var typhoonMapViewModel: RouteStatusModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping to the parent fragment gives the same view model instances the parent and its
        // other parts get from that owner. The cast throws if the parent is not a
        // NaviPartsFragment.
        viewModelProvider = ViewModelProvider(parentFragment as NaviPartsFragment)
        typhoonMapViewModel = viewModelProvider[RouteStatusModel::class.java]

        // This is flagged before inflation. When presenter is null the call does nothing.
        typhoonMapViewModel.presenter?.setCoveredMapShown(type = NaviPartsType.TYPHOON, isShow = true, fromBack = null)

        binding = DataBindingUtil.inflate(
            inflater,
            LayoutRes.fragment_naviparts_typhoon,
            container,
            false
        )
        binding.setGuideModel(viewModelProvider[MapDirectionViewModel::class.java])
        binding.setMapState(viewModelProvider[ZoomButtonViewModel::class.java])
        binding.setLocationModel(viewModelProvider[SpotTitleViewModel::class.java])
        binding.setTrafficModel(viewModelProvider[DefaultMapPartsViewModel::class.java])
        binding.setRouteModel(viewModelProvider[NaviPartsHolderViewModel::class.java])
        binding.setRouteStatus(typhoonMapViewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the shown flag set in onCreateView, once the view is torn down.
        typhoonMapViewModel.presenter?.setCoveredMapShown(type = NaviPartsType.TYPHOON, isShow = false, fromBack = null)
    }

    companion object
}
