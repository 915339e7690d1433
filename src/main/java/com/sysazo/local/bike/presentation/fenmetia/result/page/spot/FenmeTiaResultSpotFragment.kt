/*
 * Shows spot search results as a paged list and routes each list action to the parent fragment's
 * result view model. onCreate builds FenmeTiaResultSpotViewModel through a custom factory. That
 * factory passes in this fragment as the navigator, the injected use cases, the activity-scoped
 * holders and the map controller. onCreateView gets the parent's FenmeTiaResultViewModel, binds
 * the layout and starts the first search only when no results are held yet. Every navigator
 * callback reads resultViewModel, so those callbacks rely on onCreateView having run inside a
 * parent fragment.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.analytics.data.kinesis.KFDataCandidate
import com.sysazo.local.bike.analytics.data.kinesis.KFDataPoi
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultViewModel
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase

import app.databinding.FenmeTiaResultSpotBinding3 as FenmeTiaResultSpotFragmentBinding

import app.bike.badge.PoiSearchLogger

import app.map.control.MapController

import org.kodein.di.instance

import recyclerview.DividerDecoration
import recyclerview.EndlessScrollListener

import app.offline2.LocalStorage

import app.util8.hideKeyboard
import app.util8.openUrl
import app.util8.snack

class FenmeTiaResultSpotFragment :
    DiFragment(),
    FenmeTiaResultSpotNavigator {

    companion object {
        fun newInstance(): FenmeTiaResultSpotFragment = FenmeTiaResultSpotFragment()
    }

    private val useCase: SpotUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()
    private val appUrls: AppUrls by instance()
    /**
     * Activity-scoped search condition, shared with the spot view model; sendAnalytics reads its
     * word and coord.
     */
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder by activityViewModels()

    /**
     * Assigned only in onCreateView when a parent fragment exists. A callback that runs before
     * that, or with no parent, throws UninitializedPropertyAccessException.
     */
    private lateinit var resultViewModel: FenmeTiaResultViewModel
    lateinit var spotViewModel: FenmeTiaResultSpotViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass except for the final cast. Asking it for any other class
        // makes the cast fail, and the getOrElse below rethrows that as IllegalArgumentException.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while building the view model ends in the null-cast error below
                return runCatching {
                    // Taken from the activity's store, so these holders are the same instances
                    // other fragments of this activity see.
                    val routeSpotHolder = ViewModelProvider(requireActivity())[RouteSpotHolder::class.java]
                    val editViewModel = ViewModelProvider(requireActivity())[GroupDriveGoalSettingHolder::class.java]
                    // These delegated locals resolve on first read, which happens inside the
                    // constructor call below. Injection failures are therefore caught by
                    // runCatching too.
                    val mapStateController: MapController by instance()
                    val fenmeTiaUseCase: FenmeTiaUseCase by instance()
                    val localStorage: LocalStorage by instance()
                    modelClass.cast(
                        FenmeTiaResultSpotViewModel(
                            this@FenmeTiaResultSpotFragment,
                            useCase,
                            memberUseCase,
                            appUrls,
                            fenmeTiaUseCase,
                            peltaRiaConditionHolder,
                            routeSpotHolder,
                            editViewModel,
                            mapStateController,
                            localStorage.offlineArchivePath,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // Scoped to this fragment, so the factory runs only when the fragment's store has no
        // instance yet. A reused view model keeps its adapter items, which is what the emptiness
        // check in onCreateView relies on.
        spotViewModel = ViewModelProvider(this, factory)[FenmeTiaResultSpotViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        parentFragment?.let {
            resultViewModel = ViewModelProvider(it)[FenmeTiaResultViewModel::class.java]
        }
        return FenmeTiaResultSpotFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = spotViewModel
            setupRecyclerView(this)
            // The filter header is not a result. With items [FilterHeader], filterNot leaves an
            // empty list and a fresh search starts. A list that already holds spots is kept as is
            // and no new search runs.
            if (spotViewModel.getAdapter().getItems().filterNot { it is PeltaRiaResultAdapter.SpotItem.FilterHeader }.isEmpty()) {
                spotViewModel.searchSpot()
            }
            executePendingBindings()
        }.root
    }

    private fun setupRecyclerView(binding: FenmeTiaResultSpotFragmentBinding) {
        binding.resultList.apply {
            setHasFixedSize(true)
            // Caches as many item views as one page of search results.
            setItemViewCacheSize(spotViewModel.getSearchLimit())
            addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left_56))

            // Assumes the layout already set a LinearLayoutManager; any other manager, or none,
            // fails this cast.
            addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
                override fun onEndlessScrolled() {
                    val count = adapter?.itemCount ?: return
                    // The header is removed from the count so it matches the number of loaded
                    // spots. With a limit of 20 and 21 items including the header, the count is
                    // 20, so loadMore(20) runs. A count under the limit means the last page came
                    // back short, so nothing more is requested.
                    val totalItemCount = if (spotViewModel.getAdapter().getItems().contains(PeltaRiaResultAdapter.SpotItem.FilterHeader)) count - 1 else count
                    if (totalItemCount >= spotViewModel.getSearchLimit()) {
                        spotViewModel.loadMore(totalItemCount)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        // Closes the soft keyboard as soon as the user starts dragging the list.
                        RecyclerView.SCROLL_STATE_DRAGGING -> this@FenmeTiaResultSpotFragment.hideKeyboard()
                    }
                }
            })
        }
    }

    override fun onClickList(spot: Spot) {
        resultViewModel.showSpotDetail(spot)
    }

    override fun onClickQuickGo(spot: Spot) {
        resultViewModel.quickGo(spot)
    }

    override fun onClickShowTenant(spot: Spot) {
        resultViewModel.showTenantList(spot)
    }

    override fun showRouteSearchTop(spot: Spot) {
        resultViewModel.showRouteSearchTop(spot)
    }

    /**
     * Stores the spot total in the parent's shared counter before reporting the search as finished
     * with it.
     */
    override fun setSearchResultCount(count: Int) {
        resultViewModel.searchResultItemCount.spot = count
        resultViewModel.onFinishSearch(0, count)
    }

    override fun showSpotDetail(spot: Spot) {
        resultViewModel.showSpotDetail(spot)
    }

    override fun showSortList(sortType: FenmeTiaSortType) {
        resultViewModel.showSortList(sortType)
    }

    override fun showCategoryFilterList() {
        resultViewModel.showCategoryFilterList()
    }

    override fun showAreaFilterList() {
        resultViewModel.showAreaFilterList()
    }

    override fun openBrowser(url: String) {
        openUrl(url)
    }

    /**
     * Logs the first five results as candidates, with the chosen spot's 1-based position as rank.
     * A spot missing from resultList has indexOf -1 and so rank 0.
     */
    override fun sendAnalytics(selectedSpot: Spot, resultList: List<Spot>) {
        val context = requireContext()
        val word = peltaRiaConditionHolder.word
        val coord = peltaRiaConditionHolder.coord
        val poi = KFDataPoi(
            KFDataCandidate(selectedSpot.code, selectedSpot.name),
            resultList.take(5).map { KFDataCandidate(it.code, it.name) }
        )
        PoiSearchLogger.sendPoiSearchLog(
            context,
            word,
            resultList.indexOf(selectedSpot) + 1,
            "spot",
            poi,
            coord,
            "list"
        )
    }

    /**
     * The geo URI is given no coordinates and only a query. The intent is limited to the Google
     * Maps package, and a device without it gets the error snack.
     */
    override fun showGoogleMap(word: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(word)}")).apply {
            setPackage("com.google.android.apps.maps")
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            view.snack(R.string.start_error, Snackbar.LENGTH_SHORT)
        }
        // The toast shows after both a successful start and the error snack. It is skipped only
        // when the fragment has no activity.
        Toast.makeText(activity ?: return, R.string.free_word_result_no_hit_google_map_toast, Toast.LENGTH_LONG).show()
    }

    override fun showSpotOpinion() {
        resultViewModel.showSpotOpinion()
    }

    override fun showGroupDriveEdit(spot: Spot) {
        resultViewModel.showGroupDriveEdit(spot)
    }
}
