/*
 * Shows the details of the route candidate selected in the search view model, which is shared
 * across the route-result navigation graph. A detail view model is built from that search view
 * model and this fragment, and it calls back through goBack to pop the back stack. When the view
 * is created, the fragment reads the stored route result and selected candidate once. It then adds
 * one row per route spot (departure, via points, destination) to the bottom container and one row
 * per toll charge to the footer.
 */
package com.sysazo.fenvadex.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.local.bike.R
import com.sysazo.fenvadex.FenvaDexBaseFragment
import androidx.databinding.DataBindingUtil
import app.databinding.PanelBinding
import app.databinding.TextPairItemBinding
import databinding.FenvadexItemRouteSpotListBinding
import app.util8.arrivalTime
import app.util8.departureTime
import app.util8.destinationName
import app.util8.getDisplayName
import app.util8.originName
import app.util8.getPassTime
import app.util8.popBackStackInternal
import app.fenvadex.route.GoBackListener
import app.fenvadex.route.FenvaDexDetailViewModel
import app.fenvadex.route.FenvaDexSearchViewModel
import app.fenvadex.route.NaviPartsToggleAction
import app.fenvadex.route.RouteSpot
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class FenvaDexRouteResultDetailFragment : FenvaDexBaseFragment(), GoBackListener {

    /**
     * Scoped to the navigation graph rather than this fragment, so other destinations in that
     * graph see the same search state; reading value needs that graph on the back stack.
     */
    private val searchViewModelLazy = navGraphViewModels<FenvaDexSearchViewModel>(
        R.id.fragment_fenvadex_route_result_graph
    )

    companion object {
        // Renders spot times as 24-hour hours and minutes, e.g. a 14:05 departure prints as
        // "14:05".
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.JAPAN)
    }

    /**
     * Invoked by the detail view model, which receives this fragment as its GoBackListener in the
     * factory below.
     */
    override fun goBack() {
        popBackStackInternal()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PanelBinding>(inflater, R.layout.fragment_fenvadex_route_result_detail, container, false)
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A request for any class other than FenvaDexDetailViewModel fails the cast and
                // surfaces as IllegalArgumentException.
                return runCatching {
                    modelClass.cast(FenvaDexDetailViewModel(searchViewModelLazy.value, this@FenvaDexRouteResultDetailFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The provider is scoped to this fragment, so the factory runs only when no detail view
        // model is already stored for it.
        binding.setViewModel(ViewModelProvider(this, factory)[FenvaDexDetailViewModel::class.java])
        val layoutFooter = binding.footerLayout
        val layoutContainer = binding.bottomContainer
        // Lets LiveData-backed expressions in the layout follow the view lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // create spot list
        val spotInflater = LayoutInflater.from(requireContext())
        searchViewModelLazy.value.run {
            // A missing result, selected candidate or matching route yields an empty list, so no
            // spot rows are added.
            val result = routeResult ?: return@run emptyList<RouteSpot>()
            val identifier = selectedCandidate?.identifier ?: return@run emptyList<RouteSpot>()
            val route = result.findRoute(identifier) ?: return@run emptyList<RouteSpot>()
            ArrayList<RouteSpot>().apply {
                add(
                    RouteSpot(
                        NaviPartsToggleAction.DEPARTURE,
                        name = route.originName,
                        time = route.departureTime ?: Date()
                    )
                )
                val viaSpotList = result.section.viaSpotList
                result.getGuidePointsFor(identifier)?.forEach { guidePoint ->
                    if (2 in guidePoint.guidePointTypes) {
                        add(
                            RouteSpot(
                                NaviPartsToggleAction.VIA,
                                name = viaSpotList.getOrNull(this.size - 1)?.getDisplayName(),
                                time = route.getPassTime(guidePoint.index)
                            )
                        )
                    }
                }
                add(
                    RouteSpot(
                        NaviPartsToggleAction.DESTINATION,
                        name = route.destinationName,
                        time = route.arrivalTime ?: Date()
                    )
                )
            }
        }.forEach {
            // Spots with no name, such as surplus via points, produce no row.
            val name = it.name ?: return@forEach
            val iconResId = when (it.type) {
                NaviPartsToggleAction.DEPARTURE -> R.drawable.map_marker_route_spot_start
                NaviPartsToggleAction.VIA -> R.drawable.map_marker_route_spot_via
                NaviPartsToggleAction.DESTINATION -> R.drawable.map_marker_route_spot_goal
            }
            // Inflated unattached so that addView below appends rows in list order.
            val spotListBinding = FenvadexItemRouteSpotListBinding.inflate(spotInflater, layoutContainer, false)
            spotListBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
            spotListBinding.titleText.text = name
            spotListBinding.subtitleText.text = timeFormat.format(it.time)
            layoutContainer.addView(spotListBinding.root)
        }

        // create footer list
        searchViewModelLazy.value.run {
            selectedCandidate?.let {
                routeResult?.findRouteSummary(it.identifier)
            }
        }.run {
            // Only car route summaries carry charge details; any other summary, or none, leaves
            // the footer empty.
            this as? NTCarRouteSummary
        }?.chargeDetailList?.let { chargeDetailList ->
            val footerInflater = LayoutInflater.from(requireContext())
            chargeDetailList.forEach {
                val tollBinding = DataBindingUtil.inflate<TextPairItemBinding>(footerInflater, R.layout.item_fenvadex_toll, layoutFooter, false)
                tollBinding.setSecondText(it.name)
                // The charge is formatted through the money string resource, and the charge name
                // goes in the second text.
                tollBinding.setFirstText(getString(R.string.money, it.charge))
                layoutFooter.addView(tollBinding.root)
            }
        }

        return binding.root
    }
}
