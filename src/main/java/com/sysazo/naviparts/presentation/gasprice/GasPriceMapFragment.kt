/*
 * Shows gas stations and their prices over a covered map, with a ViewPager2 of station cards whose
 * selected page moves the map to that spot and selects it. All view models come from the parent
 * NaviPartsFragment's ViewModelProvider, so they and their data outlive this fragment's view. The
 * isMapDirty flag is set on a configuration change; when it is set, onCreateView skips map
 * preparation and onDestroyView and onDestroy skip teardown. onCreateView must run first to set
 * the view models and binding that onViewCreated and setupPager use.
 */
package com.sysazo.naviparts.presentation.gasprice

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.GasStationViewModel
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import app.navi.binding.MainScreenBinding
import com.sysazo.local.bike.R.layout as LayoutRes
import app.resource2.OverlayLayoutSpec
import app.util8.toGeoLocation
import com.sysazo.naviparts.NaviPartsFragment
import com.sysazo.naviparts.presentation.NaviPartsOverlayFragment
import gasprice.GasPriceMapViewModel
import gasprice.GasPriceMapViewModel2

class GasPriceMapFragment: NaviPartsOverlayFragment(), OverlayLayoutSpec
{
    // Uses the separator's measured height when it is positive and otherwise the pager's; before
    // the first layout pass both are 0, so this returns 0.
    override val footerHeight: Int get()
    {
        return if (binding.separatorView.measuredHeight > 0)
            binding.separatorView.measuredHeight
        else
            binding.pagerView.measuredHeight
    }

    override val headerHeight: Int get() = 0
    override val footerOffset: Int get() = 0
    companion object

    // Null means nothing is saved; a non-null value means toggleMapControls(false) hid the
    // controls and holds their earlier visibility.
    var savedCompassState: Boolean? = null
    var savedZoomControlState: Boolean? = null

    // Hiding twice keeps the values saved the first time, so the second call does not save false
    // over them. Showing restores and clears the saved values; showing without an earlier hide
    // changes nothing.
    fun toggleMapControls(show: Boolean)
    {
        if (show)
        {
            savedCompassState?.let { mapCompassViewModel.compassVisible.set(it) }
            savedZoomControlState?.let { zoomControllerViewModel.visible.set(it) }
            savedCompassState = null
            savedZoomControlState = null
        }
        else
        {
            if (savedCompassState == null)
            {
                savedCompassState = mapCompassViewModel.compassVisible.get()
                savedZoomControlState = zoomControllerViewModel.visible.get()
            }

            mapCompassViewModel.compassVisible.set(false)
            zoomControllerViewModel.visible.set(false)
        }
    }

    val pageChangeListener = object: ViewPager2.OnPageChangeCallback()
    {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
        {}

        override fun onPageSelected(position: Int)
        {
            // skipNextPageSelect starts true and is set again on configuration change, so the
            // first selection after either is dropped and does not move the map or select a spot.
            if (skipNextPageSelect)
            {
                skipNextPageSelect = false
                return
            }

            // 選択されたスポットへ地図を移動して選択状態にする
            val viewModel = gasStandViewModel
            // A position outside the adapter's items moves nothing, but selectedIndex is still set
            // to it below.
            viewModel.adapter.items.getOrNull(position)?.let {
                val spot = it.spot
                viewModel.listener?.moveToLocation(spot.coord.toGeoLocation())
                viewModel.listener?.selectSpot(spot)
            }
            viewModel.selectedIndex = position
        }

        override fun onPageScrollStateChanged(state: Int)
        {}
    }

    /**
     * ガソリンスタンドの情報を読み込んで表示する。
     */
    fun reloadGasPrices()
    {
        gasPriceMapViewModel.searchGasStationsInPolygon()
    }

    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
        // Marks the map dirty so that if the view is then destroyed and recreated, teardown and
        // map preparation are skipped; onCreateView clears the flag again.
        gasPriceMapViewModel.isMapDirty = true
        skipNextPageSelect = true
        setupPager(binding)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Throws ClassCastException if the parent is not a NaviPartsFragment.
        viewModelProvider = ViewModelProvider(parentFragment as NaviPartsFragment)

        // フラグメント内のViewModelを準備
        gasPriceMapViewModel = viewModelProvider[GasPriceMapViewModel::class.java].also {
            it.fragment = this
            it.spotDetailShown = false
        }

        // 関連するViewModelの準備
        gasStandViewModel = viewModelProvider[GasPriceMapViewModel2::class.java].also {
            it.fragment = this
        }

        // マップの準備
        if (!gasPriceMapViewModel.isMapDirty)
        {
            // Mapの準備状態を設定
            gasPriceMapViewModel.onShowedCoveredMap(true)

            // This preparation runs only on a normal creation, not after a dirty configuration
            // change.
            gasStandViewModel.listener?.prepareMap()

            gasPriceMapViewModel.updatePolygon()
        }

        zoomControllerViewModel = viewModelProvider[ZoomButtonViewModel::class.java]
        mapCompassViewModel = viewModelProvider[MapDirectionViewModel::class.java]

        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_naviparts_gas_price, container, false, null)
        binding.trafficData = mapCompassViewModel
        binding.routeData = zoomControllerViewModel
        binding.bannerData = viewModelProvider[SpotTitleViewModel::class.java]
        binding.spotData = viewModelProvider[GasStationViewModel::class.java]
        binding.listData = viewModelProvider[DefaultMapPartsViewModel::class.java]
        binding.mapLayer = gasStandViewModel
        binding.overlayData = gasPriceMapViewModel

        // Cleared here so that the next destroy, unless another configuration change sets it
        // again, does the full teardown.
        gasPriceMapViewModel.isMapDirty = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setupPager(binding)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()

        // Normal teardown hides the covered map, removes the polygon from the map, turns off
        // interactivity and restores the compass and zoom controls saved by toggleMapControls.
        if (gasPriceMapViewModel.isMapDirty) return

        gasPriceMapViewModel.onShowedCoveredMap(false)
        gasPriceMapViewModel.polygonOverlay?.let {
            gasPriceMapViewModel.listener?.removePolygon(it)
            gasPriceMapViewModel.polygonOverlay = null
        }

        gasPriceMapViewModel.hideCoveredMap()

        gasStandViewModel.listener?.setInteractive(false)
        toggleMapControls(true)
    }

    override fun onDestroy()
    {
        super.onDestroy()

        if (gasPriceMapViewModel.isMapDirty) return

        // While spot detail is shown, the polygon and station list are kept.
        if (gasPriceMapViewModel.spotDetailShown) return

        // マップが閉じられた段階でポリゴンを消す
        if (gasPriceMapViewModel.polygonOverlay != null)
        {
            gasPriceMapViewModel.polygonOverlay?.let { gasPriceMapViewModel.listener?.removePolygon(it) }
            gasPriceMapViewModel.polygonOverlay = null
        }

        gasPriceMapViewModel.polygonOverlay = null
        gasPriceMapViewModel.locations.clear()

        // Fragmentが破棄される際はリストもクリアする
        gasStandViewModel.selectedIndex = 0
        // Emptying the items and resetting selectedIndex to 0 makes the next pager start empty at
        // page 0.
        gasStandViewModel.adapter.items.clear()
        gasStandViewModel.adapter.notifyDataSetChanged()
        gasStandViewModel.loading.set(false)

        gasStandViewModel.listener?.setInteractive(true)
    }

    lateinit var binding: MainScreenBinding

    lateinit var viewModelProvider: ViewModelProvider

    lateinit var gasPriceMapViewModel: GasPriceMapViewModel

    lateinit var gasStandViewModel: GasPriceMapViewModel2

    lateinit var zoomControllerViewModel: ZoomButtonViewModel

    lateinit var mapCompassViewModel: MapDirectionViewModel

    var skipNextPageSelect = true

    var pager: ViewPager2? = null

    fun setupPager(binding: MainScreenBinding)
    {
        binding.mapLayer = gasStandViewModel
        pager = binding.pagerView
        // Removing the callback before adding it keeps repeated setupPager calls, such as from
        // onConfigurationChanged, from registering it twice.
        pager?.unregisterOnPageChangeCallback(pageChangeListener)
        pager?.registerOnPageChangeCallback(pageChangeListener)

        // 最初のレイアウト完了時に保存済みのページ位置へ移動する
        pager?.viewTreeObserver?.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener
        {
            override fun onGlobalLayout()
            {
                // Runs once on the first layout pass and then removes itself; it jumps without
                // animation to the index kept in the view model, so the page survives view
                // recreation.
                pager?.setCurrentItem(gasStandViewModel.selectedIndex, false)
                binding.pagerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
