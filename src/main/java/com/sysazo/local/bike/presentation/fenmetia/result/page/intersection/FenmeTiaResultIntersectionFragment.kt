/*
 * Shows intersection search results as a list, with a view model this fragment builds and serves
 * as its navigator. onCreate creates or reuses that view model, and onCreateView then fetches the
 * parent fragment's FenmeTiaResultViewModel and binds the list, so onCreate must run first. Row
 * taps, quick go, route and group drive actions, and result counts are handed to the parent's view
 * model. The list loads more items as the user scrolls, and the first search runs only when the
 * adapter holds no items.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.intersection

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
import app.databinding.FenmeTiaIntersectionBinding
import org.kodein.di.instance
import app.util8.hideKeyboard
import app.util8.snack
import com.sysazo.local.bike.R
import com.sysazo.local.bike.analytics.data.kinesis.KFDataCandidate
import com.sysazo.local.bike.analytics.data.kinesis.KFDataPoi
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.fenmetia.Intersection
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultViewModel
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.IntersectionUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import recyclerview.DividerDecoration
import recyclerview.EndlessScrollListener

/**
 * 交差点の検索結果画面
 */
class FenmeTiaResultIntersectionFragment : DiFragment(), FenmeTiaResultIntersectionNavigator {

    companion object {
        fun newInstance() = FenmeTiaResultIntersectionFragment()
    }

    /**
     * Resolved lazily through Kodein on first use, which happens inside the view model factory.
     */
    private val useCase: IntersectionUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()
    /**
     * Assigned only in onCreateView, and only when a parent fragment exists; the navigator
     * callbacks that forward to it rely on that assignment having happened.
     */
    private lateinit var resultViewModel: FenmeTiaResultViewModel
    /**
     * Set in onCreate, and onCreateView reads it right after, so it is initialised before any view
     * exists.
     */
    lateinit var intersectionViewModel: FenmeTiaResultIntersectionViewModel

    override fun onClickList(spot: Spot) {
        resultViewModel.showSpotDetail(spot)
    }

    //クイックgo用
    override fun onClickQuickGo(spot: Spot) {
        resultViewModel.quickGo(spot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A custom factory is needed because the view model takes this fragment as its navigator,
        // plus activity-scoped holders. It runs only when this fragment's store has no instance
        // yet, so the view model outlives view recreation; a stored one is pointed at this fragment.
        intersectionViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any exception thrown here, not only a failed cast, is replaced by this
                // IllegalArgumentException, with the original cause.
                return runCatching {
                    val routeHolder = ViewModelProvider(requireActivity())[RouteSpotHolder::class.java]
                    val groupDriveGoalSettingHolder =
                        ViewModelProvider(requireActivity())[GroupDriveGoalSettingHolder::class.java]
                    // These delegates resolve lazily, here when the constructor call below reads
                    // them, so a lookup failure ends up in the runCatching.
                    val peltaRiaConditionHolder by activityViewModels<PeltaRiaConditionHolder>()
                    val fenmeTiaUseCase by instance<FenmeTiaUseCase>()
                    val routeSpotUseCase by instance<RouteSpotUseCase>()
                    modelClass.cast(
                        FenmeTiaResultIntersectionViewModel(
                            this@FenmeTiaResultIntersectionFragment,
                            useCase,
                            routeSpotUseCase,
                            memberUseCase,
                            fenmeTiaUseCase,
                            peltaRiaConditionHolder,
                            routeHolder,
                            groupDriveGoalSettingHolder,
                            requireContext().applicationContext
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        })[FenmeTiaResultIntersectionViewModel::class.java].also { it.navigator = this }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoping the provider to the parent fragment returns the parent's own view model instance
        // rather than a new one.
        parentFragment?.let {
            resultViewModel =
                ViewModelProvider(it)[FenmeTiaResultViewModel::class.java]
        }
        val binding = FenmeTiaIntersectionBinding.inflate(inflater, container, false)
        binding.setViewModel(intersectionViewModel)
        binding.recyclerView.run {
            setHasFixedSize(true)
            // Keeps one page's worth of rows, the search limit, cached off screen.
            setItemViewCacheSize(intersectionViewModel.getSearchLimit())
            addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left))
            addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
                override fun onEndlessScrolled() {
                    // A null adapter skips loading. Paging continues only if the list holds at
                    // least one search limit of rows: with a limit of 20, a first page of 12 rows
                    // stops here, while 20 rows calls loadMore(20) with the current count.
                    adapter?.itemCount?.let {
                        if (it >= intersectionViewModel.getSearchLimit()) {
                            intersectionViewModel.loadMore(it)
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the keyboard as soon as the user starts dragging the list.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        this@FenmeTiaResultIntersectionFragment.hideKeyboard()
                    }
                }
            })
        }

        // The view model survives view recreation, so its adapter still holds results after a
        // rebuild; searching only on an empty adapter stops the search from repeating.
        if (intersectionViewModel.adapter.getItems().isEmpty()) {
            intersectionViewModel.searchIntersection()
        }

        // Runs pending bindings now, so the root view is already populated when it is returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun sendAnalytics(
        selectedIntersection: Intersection,
        resultList: List<Intersection>,
        searchWord: String,
        coord: Coord?
    ) {
        // The index is one-based and falls to 0 when the selection is not in the list, because
        // indexOf then returns -1. At most the first five results are sent as candidates, so a
        // list of eight sends five.
        PoiSearchLogger.sendPoiSearchLog(
            context = requireContext(),
            keyword = searchWord,
            selectedSpotIndex = resultList.indexOf(selectedIntersection) + 1,
            peltaRiaType = "intersection",
            poi = KFDataPoi(
                selected = KFDataCandidate(
                    id = selectedIntersection.id,
                    name = selectedIntersection.name
                ),
                candidates = resultList.take(5).map {
                    KFDataCandidate(
                        id = it.id,
                        name = it.name
                    )
                }
            ),
            coordinate = coord,
            screen = "list"
        )
    }

    /**
     * Records the count in the parent's per-type totals, then reports the finished search to the
     * parent with the type value 3 and the count.
     */
    override fun setSearchResultCount(count: Int) {
        resultViewModel.apply {
            searchResultItemCount.intersection = count
            onFinishSearch(3, count)
        }
    }

    override fun showSnack(messageResId: Int) {
        // The view is null before onCreateView and after the view is destroyed, and then the
        // message is simply not shown.
        view?.let { it.snack(messageResId) }
    }

    override fun showRouteSearchTop(spot: Spot) {
        resultViewModel.showRouteSearchTop(spot)
    }

    override fun showGroupDriveEdit(spot: Spot) {
        resultViewModel.showGroupDriveEdit(spot)
    }
}
