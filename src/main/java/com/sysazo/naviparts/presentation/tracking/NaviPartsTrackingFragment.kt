/*
 * Builds the tracking overlay from a layout passed to the base constructor. The view binding is
 * read through a delegate. In onViewCreated, view models from the parent fragment's store are set
 * on the binding, and headerLayoutListener is added to the switchState root. onDestroyView removes
 * that listener before calling super, so it is attached only while the view exists. Header and
 * footer heights come from dimension resources rather than from measured views, so they do not
 * depend on layout having run.
 */
package com.sysazo.naviparts.presentation.tracking

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.sysazo.naviparts.presentation.NaviPartsOverlayFragment
import app.navi.binding.ViewBindingBase
import app.navi.guidance.DorveRenViewModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.FenmeTiaBoxViewModel2
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapModeViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import com.sysazo.local.bike.R.dimen as DimenResources
import com.sysazo.local.bike.R.layout as LayoutRes
import app.resource2.OverlayLayoutSpec
import app.map.ui.TelriRoViewModel
import app.map.ui.LayoutBoundsListener
import app.resource.viewBinding

class NaviPartsTrackingFragment : NaviPartsOverlayFragment(LayoutRes.fragment_naviparts_tracking), OverlayLayoutSpec {

    /**
     * The delegate supplies the binding for the layout inflated by the base class, so it is used
     * only between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding<ViewBindingBase>()

    /**
     * Built once per fragment instance and reused across view recreations. That reuse lets the
     * same object be both added and removed.
     */
    private val headerLayoutListener = LayoutBoundsListener(this)

    private lateinit var viewModel: TelriRoViewModel
    /**
     * Public and lateinit: reading it before onViewCreated has run throws.
     */
    lateinit var emergencyCallViewModel: EmergencyCallViewModel2

    override val headerHeight: Int
        get() = resources.getDimensionPixelSize(DimenResources.tracking_header_area_size)
    override val footerHeight: Int
        get() = resources.getDimension(DimenResources.tracking_footer_height).toInt()
    override val footerOffset: Int
        get() = 0

    override fun onDestroyView() {
        // Removed before super so the binding is still read from the view being torn down.
        binding.switchState.root.removeOnLayoutChangeListener(headerLayoutListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws IllegalStateException when this fragment has no parent.
        val parentFragment = requireParentFragment()
        val viewModelProvider = ViewModelProvider(parentFragment)

        viewModel = viewModelProvider.get(TelriRoViewModel::class.java)
        binding.apply {
            setBusInfo(viewModelProvider.get(MapDirectionViewModel::class.java))
            setTideInfo(viewModelProvider.get(ScaleBarViewModel::class.java))
            setPollenInfo(viewModelProvider.get(ZoomButtonViewModel::class.java))
            setTicketInfo(viewModelProvider.get(DefaultMapPartsViewModel::class.java))
            setBikeInfo(viewModelProvider.get(SpotTitleViewModel::class.java))
            setTrafficInfo(viewModelProvider.get(MapModeViewModel::class.java))
            setMapState(viewModel)
            setStationInfo(viewModelProvider.get(FenmeTiaBoxViewModel2::class.java))
            setRouteInfo(viewModelProvider.get(DorveRenViewModel::class.java))
            emergencyCallViewModel =
                viewModelProvider.get(EmergencyCallViewModel2::class.java)
            setParkingInfo(emergencyCallViewModel)
            setWeatherInfo(viewModelProvider.get(SpotInfoViewModel::class.java))
        }
        // Added after every model is set, so header layout changes are reported only once the
        // bindings are in place.
        binding.switchState.root.addOnLayoutChangeListener(headerLayoutListener)
    }

    companion object
}
