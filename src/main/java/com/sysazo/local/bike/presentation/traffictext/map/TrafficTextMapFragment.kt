/*
 * Shows a ViewPager2 of traffic text entries on top of a map and keeps the map in step with the
 * selected page. The view model is built from the navigation arguments and Kodein dependencies,
 * and it gets this fragment as its navigator. It then calls back into the fragment to open detail
 * dialogs, show snackbars or close the screen. Each page selection is forwarded to the view model
 * together with a flag marking whether it is the first selection since the layout was built. A
 * configuration change tears down and re-inflates the layout and binds it to the same view model
 * again.
 */
package com.sysazo.local.bike.presentation.traffictext.map

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import app.databinding.TrafficTextMapBinding as FragmentTrafficTextMapBinding
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.bike.presentation.map.definedregulation.MapDefinedRegulationDialog
import com.sysazo.local.bike.presentation.map.trafficcongestion.MapTrafficCongestionDialog
import com.sysazo.local.bike.presentation.map.trafficregulation.MapTrafficRegulationDialog
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import app.map.control.MapController
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.clearRecyclerAdapters
import app.util8.disposeComposeViews
import app.util8.getArgumentsOrEmpty
import app.util8.show
import app.util8.snack
import app.resource.viewBinding

class TrafficTextMapFragment : CompoundMapFragment(R.layout.fragment_traffic_text_map), TrafficTextMapNavigator,
        OnMapEventHandlerDelegator {

    private val binding by viewBinding<FragmentTrafficTextMapBinding>()
    /**
     * Created on first access. onViewCreated triggers that access through initLayout, and so can
     * any of the map callbacks that forward to it.
     */
    private val viewModel by lazy {
        // The view model is built with arguments and dependencies resolved from Kodein
        val provider = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        val directKodein = kodein.direct
                        val arguments = TrafficTextMapFragmentArgs.fromBundle(getArgumentsOrEmpty())
                        modelClass.cast(TrafficTextMapViewModel(
                                roadName = arguments.roadName,
                                infoList = arguments.infoList,
                                selectedPosition = arguments.selected,
                                date = arguments.date,
                                mapSettingUseCase = directKodein.instance<MapSettingUseCase>(),
                                memberUseCase = directKodein.instance<MemberUseCase>(),
                                mapStateController = directKodein.instance<MapController>(),
                                navigator = this@TrafficTextMapFragment))
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        })
        // ViewModelProvider caches the instance in this fragment's store, so the factory runs only
        // when the store has no instance yet.
        provider[TrafficTextMapViewModel::class.java]
    }
    private val rootViewModel by activityViewModels<RootViewModel>()

    /**
     * Points at the pager from the most recent initLayout call, so the global layout listener
     * always targets the current layout.
     */
    private var resultViewPager: ViewPager2? = null
    /**
     * False until the first page selection after each layout build. Only onPageSelected sets it to
     * true, and only onConfigurationChanged resets it.
     */
    private var isSelected = false


    private val resultPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // nothing to do.
        }

        override fun onPageSelected(position: Int) {
            // The flag is read before it is set, so the first selection after a layout build
            // reaches the view model as false and every later one as true.
            viewModel.moveMapPosition(position, isSelected)
            isSelected = true
        }

        override fun onPageScrollStateChanged(state: Int) {
            // nothing to do.
        }
    }

    @StringRes
    override fun getScreenNameResId(): Int {
        return R.string.label_traffic_text_map
    }

    override fun restoreMapCondition() {
        viewModel.restoreMapCondition()
    }

    override fun isRestoreZoomLevel() = true

    override fun isRestoreDirection() = true

    /**
     * The view model itself receives map events through the OnMapEventHandlerDelegator contract.
     */
    override fun handler(): OnMapEventHandler? = viewModel

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initLayout(viewModel)

        // Runs after the binding has the view model, so the time display refreshes on the bound
        // views.
        viewModel.updateVicsTimeDisplay()
    }

    override fun onBackPressed(): Boolean {
        closeTrafficTextMap()
        // Returning true consumes the back press. The screen then leaves through the back stack,
        // which also restores the map condition.
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Cleared so that the first page selection in the rebuilt layout is again reported as the
        // initial one.
        isSelected = false
        // Compose views are disposed and recycler adapters cleared before the children are
        // removed, so nothing from the old hierarchy stays attached to the discarded views.
        view.disposeComposeViews()
        view.clearRecyclerAdapters()
        (view as ViewGroup).removeAllViews()
        // The layout is inflated straight into the fragment's root view, so resources for the new
        // configuration are picked up without recreating the fragment.
        val childBinding = FragmentTrafficTextMapBinding.inflate(layoutInflater, view as ViewGroup, true)
        childBinding.initLayout(viewModel)
    }

    /**
     * Binds the view model and registers the page callback. It then waits for the first global
     * layout before jumping to the selected position, because the pager cannot scroll to a page
     * before it has been measured.
     */
    private fun FragmentTrafficTextMapBinding.initLayout(viewModel: TrafficTextMapViewModel) {
        this.viewModel = viewModel
        resultViewPager = pager
        pager?.registerOnPageChangeCallback(resultPagerChangeCallback)
        pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                resultViewPager?.setCurrentItem(viewModel.selectedPosition, true)
                // Removing the listener makes the jump happen once per layout build rather than on
                // every later layout pass.
                pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun showDefinedRegulation(data: DefinedRegulationItem) {
        // Each dialog is shown with this fragment as its host.
        MapDefinedRegulationDialog.newInstance(data).show(this)
    }

    override fun showTrafficRegulation(data: TrafficRegulationItem) {
        MapTrafficRegulationDialog.newInstance(data).show(this)
    }

    override fun showTrafficCongestion(data: TrafficCongestionItem) {
        MapTrafficCongestionDialog.newInstance(data).show(this)
    }

    override fun closeTrafficTextMap() {
        // The previous map condition is restored while popping, so the map returns to its earlier
        // state.
        popBackStackWithRestoreMapCondition()
    }

    override fun snack(@StringRes messageResId: Int) {
        view.snack(messageResId)
    }
}
