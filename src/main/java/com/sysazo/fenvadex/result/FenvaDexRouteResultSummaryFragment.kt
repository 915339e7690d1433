package com.sysazo.fenvadex.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navGraphViewModels
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.local.bike.R
import com.sysazo.map.MapFragment
import com.sysazo.fenvadex.FenvaDexBaseFragment
import androidx.databinding.DataBindingUtil
import app.databinding.DriveUiBinding
import app.databinding.TextPairItemBinding
import app.mapui.DefaultCopyrightViewModel
import app.mapui.MapCopyrightViewModel
import app.util8.navigateTo
import app.util8.popBackStackInternal
import org.kodein.di.direct
import app.fenvadex.route.FenvaDexHeaderViewModel
import app.fenvadex.route.FenvaDexSearchViewModel
import app.fenvadex.route.RouteCallbacks

class FenvaDexRouteResultSummaryFragment : FenvaDexBaseFragment(), RouteCallbacks {

    /**
     * Scoped to the route result nav graph, so every fragment in that graph shares this search
     * state.
     */
    private val searchViewModel by navGraphViewModels<FenvaDexSearchViewModel>(R.id.fragment_fenvadex_route_result_graph)

    override fun onRouteSearch() {
        // refreshMap runs last, after the state is reset, spot markers cleared and the
        // regulations hidden, so the navigation map does not start with this result's
        // overlays.
        searchViewModel.mapStateController.run {
            resetState()
            clearSpotMarkers()
            setDefinedRegulationVisible(false)
            refreshMap()
        }
        navigateTo(ActionOnlyNavDirections(R.id.toNavigationMap))
    }

    override fun onRouteReset() {
        // Taps are ignored until isReady is true.
        if (!isReady()) return
        navigateTo(ActionOnlyNavDirections(R.id.toRouteResultDetail))
    }

    override fun goBack() {
        popBackStackInternal()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws if the activity holds no map_fragment or it is not a MapFragment.
        val mapApi = (requireActivity().supportFragmentManager
            .findFragmentById(R.id.map_fragment) as MapFragment)
            .mapContext!!
            .getMapModule()

        // Each provider is scoped to this fragment, so a factory only runs when no instance of
        // that class is stored yet; a stored header model is pointed at this fragment.
        val binding = DataBindingUtil.inflate<DriveUiBinding>(
            inflater, R.layout.fragment_fenvadex_route_result_summary, container, false
        ).apply {
            // Each factory reports any failure while building its view model as an exception's cause
            category = ViewModelProvider(
                this@FenvaDexRouteResultSummaryFragment,
                object : ViewModelProvider.Factory {
                    // The original exception reaches the caller as the cause of the
                    // IllegalArgumentException.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        runCatching {
                            modelClass.cast(
                                FenvaDexHeaderViewModel(
                                    requireContext(),
                                    searchViewModel,
                                    this@FenvaDexRouteResultSummaryFragment,
                                )
                            )
                        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            )[FenvaDexHeaderViewModel::class].also { it.spotInfo = this@FenvaDexRouteResultSummaryFragment }
            sortType = ViewModelProvider(
                this@FenvaDexRouteResultSummaryFragment,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        runCatching {
                            kodein.direct
                            // A map module without a map view fails here and surfaces as the
                            // same IllegalArgumentException.
                            modelClass.cast(MapCopyrightViewModel(mapApi))
                        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            )[MapCopyrightViewModel::class]
            spotType = ViewModelProvider(
                this@FenvaDexRouteResultSummaryFragment,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        runCatching {
                            kodein.direct
                            modelClass.cast(DefaultCopyrightViewModel())
                        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            )[DefaultCopyrightViewModel::class]
            lifecycleOwner = viewLifecycleOwner
        }

        // Null when there is no selected candidate or route result, or the route is not a car
        // route; then no toll rows are added.
        val carSummary = searchViewModel.selectedCandidate?.let {
            searchViewModel.routeResult?.findRouteSummary(it.identifier)
        } as? NTCarRouteSummary

        // One row per toll charge of the selected car route
        carSummary?.chargeDetailList?.forEach {
            // Inflated with the parent for layout params but not attached; addView attaches it
            // below.
            val itemAddBinding = DataBindingUtil.inflate<TextPairItemBinding>(
                LayoutInflater.from(requireContext()), R.layout.item_fenvadex_toll,
                binding.textLayout,
                false
            ).apply {
                setSecondText(it.name)
                setFirstText(getString(R.string.money, it.charge))
            }
            binding.textLayout.addView(itemAddBinding.root)
        }
        return binding.root
    }

}
