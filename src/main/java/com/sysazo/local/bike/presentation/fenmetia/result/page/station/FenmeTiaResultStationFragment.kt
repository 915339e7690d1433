/*
 * Shows station search results in a scrolling list and acts as the navigator that its station view
 * model calls back into. The view model is built here from shared holders taken at activity scope,
 * and most callbacks are forwarded to the parent fragment's result view model, fetched in
 * onCreateView. Scrolling to the end asks for another page only when at least a full page is
 * shown, and dragging hides the keyboard. A new search starts only when the adapter holds no rows,
 * so a recreated view keeps the rows already loaded.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bike.badge.PoiSearchLogger
import app.databinding.FenmeTiaResultStationBinding
import app.offline2.LocalStorage
import app.util8.hideKeyboard
import com.sysazo.local.bike.R
import com.sysazo.local.bike.analytics.data.kinesis.KFDataCandidate
import com.sysazo.local.bike.analytics.data.kinesis.KFDataPoi
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.fenmetia.Station
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultViewModel
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.StationUseCase
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import recyclerview.EndlessScrollListener

class FenmeTiaResultStationFragment : DiFragment(), FenmeTiaResultStationNavigator {

    private val useCase: StationUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()
    /**
     * Set only in onCreateView, and only when a parent fragment exists; a callback that reaches
     * this fragment before then fails with an uninitialized-property error.
     */
    private lateinit var resultViewModel: FenmeTiaResultViewModel
    lateinit var stationViewModel: FenmeTiaResultStationViewModel

    companion object {
        fun newInstance(): FenmeTiaResultStationFragment =
            FenmeTiaResultStationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment, so the factory runs only when none exists
        // yet; after a configuration change the same instance comes back and is pointed at this
        // fragment.
        stationViewModel =
            ViewModelProvider(this@FenmeTiaResultStationFragment, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any failure while building the view model ends in the cast error below
                    return runCatching {
                        // Route and group-drive holders come from the activity's store, so other
                        // screens of the same activity share these instances.
                        val routeSpotHolder = ViewModelProvider(requireActivity()).get(RouteSpotHolder::class.java)
                        val groupSpotHolder =
                            ViewModelProvider(requireActivity()).get(GroupDriveGoalSettingHolder::class.java)
                        // The delegate is lazy; the activity-scoped holder is first resolved when
                        // it is passed to the constructor below.
                        val conditionHolder by activityViewModels<PeltaRiaConditionHolder>()
                        val fenmeTiaUseCase: FenmeTiaUseCase by instance()
                        val localStorage: LocalStorage by instance()
                        modelClass.cast(
                            FenmeTiaResultStationViewModel(
                                this@FenmeTiaResultStationFragment,
                                useCase,
                                memberUseCase,
                                fenmeTiaUseCase,
                                conditionHolder,
                                routeSpotHolder,
                                groupSpotHolder,
                                localStorage.offlineArchivePath.takeIf { it.isNotEmpty() }
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            })
                .get(FenmeTiaResultStationViewModel::class.java).also { it.navigator = this }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentFragment?.let {
            // Fetched from the parent's store, so this fragment and its sibling pages share one
            // result view model.
            resultViewModel = ViewModelProvider(it)
                .get(FenmeTiaResultViewModel::class.java)
        }
        val binding: FenmeTiaResultStationBinding =
            FenmeTiaResultStationBinding.inflate(inflater, container, false)
        binding.setViewModel(stationViewModel)
        binding.recyclerView.let { rv ->
            rv.setHasFixedSize(true)
            // The cache size matches the page size, so one full page of rows can be kept without
            // rebinding.
            rv.setItemViewCacheSize(stationViewModel.getSearchLimit())
            rv.addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left))
            rv.addOnScrollListener(object :
                EndlessScrollListener(rv.layoutManager as LinearLayoutManager) {
                override fun onEndlessScrolled() {
                    rv.adapter?.itemCount?.let { itemCount ->
                        if (itemCount >= stationViewModel.getSearchLimit())
                            stationViewModel.loadMore(itemCount)
                    }
                }

                // This overrides the listener's own scroll-state hook so that a user drag hides
                // the keyboard.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                    }
                }
            })
        }
        // This guard stops the search from repeating when the view is rebuilt over a view model
        // that already has results.
        if (stationViewModel.adapter.getItems().isEmpty()) {
            stationViewModel.searchStation()
        }
        // The bindings are applied at once, so the first frame already reflects the view model's
        // state.
        binding.executePendingBindings()
        return binding.root
    }



    override fun onClickList(spot: Spot) {
        resultViewModel.showSpotDetail(spot)
    }

    override fun showGroupDriveEdit(spot: Spot) {
        resultViewModel.showGroupDriveEdit(spot)
    }

    override fun sendAnalytics(selectedStation: Station, resultList: List<Station>, searchWord: String, coord: Coord?) {
        PoiSearchLogger.sendPoiSearchLog(
            requireContext(),
            searchWord,
            resultList.indexOf(selectedStation)+1,
            "station",
            KFDataPoi
                (KFDataCandidate(selectedStation.id, selectedStation.name), resultList.take(5).map{KFDataCandidate(it.id,it.name)}),
            coord,
            "list"
        )
    }

    override fun onClickQuickGo(spot: Spot) {
        resultViewModel.quickGo(spot)
    }

    override fun showRouteSearchTop(spot: Spot) {
        resultViewModel.showRouteSearchTop(spot)
    }

    override fun setSearchResultCount(count: Int) {
        // The station count is stored in the shared result counts before the parent is told that
        // the search has finished.
        resultViewModel.searchResultItemCount.station = count
        resultViewModel.onFinishSearch(1, count)
    }
}
