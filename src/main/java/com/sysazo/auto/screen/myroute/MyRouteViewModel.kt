/*
 * Loads the rider's routes and saved route plans from the repository once, when the view model is
 * built, and merges them into one list for a car search screen. Search text filters that list by
 * case-insensitive substring, and the filtered list is paged: the first page shows five entries
 * and each later page four. The list is rebuilt with "previous" and "next" rows around the current
 * page. Paging and searching change `currentPage` or the filtered list and then invalidate the
 * screen. Tapping a route publishes its detail through `onItemSelected`.
 */
package com.sysazo.auto.screen.myroute

import app.analytics.AnalyticsLogger
import androidx.car.app.CarContext
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysazo.auto.screen.ScreenInvalidator
import com.sysazo.auto.screen.ScreenViewModel
import com.sysazo.value.ridersroute.myroute.MyRoutePlan
import com.sysazo.value.ridersroute.ridersroute.RidersRoute
import com.sysazo.value.ridersroute.ridersroute.RidersRouteDetail
import kotlin.math.min
import kotlinx.coroutines.launch
import repository.RidersRouteRepository

class MyRouteViewModel(
    private val navigator: MyRouteNavigator,
    private val repo: RidersRouteRepository,
    private val coroutineScope: LifecycleCoroutineScope
) : ScreenViewModel(navigator), SearchTemplate.SearchCallback {
    private companion object {
        const val MAX_POINT_NAME_SIZE = 10
        const val INITIAL_PAGE_SIZE = 5
        const val ITEMS_PER_PAGE = 4
    }

    sealed class RouteItem {
        data class RidersRouteItem(val route: RidersRoute) : RouteItem()

        data class MyRoutePlanItem(val plan: MyRoutePlan) : RouteItem()
    }

    sealed class RouteDetailItem {
        data class RidersRouteDetailItem(val route: RidersRouteDetail) : RouteDetailItem()

        data class MyRoutePlanItem(val plan: MyRoutePlan) : RouteDetailItem()
    }

    var currentSearchInput: String = ""
        private set

    private val invalidate = ScreenInvalidator(navigator)

    private var resultList: List<RouteItem> = emptyList()

    private var filteredResultList: List<RouteItem> = emptyList()

    /**
     * Maps the zero-based page to a window of the filtered list. For example, page 2 gives offset
     * 5 + 1 × 4 = 9 and limit 4, so entries 9 to 12. The end is clamped to the list size, so the
     * last page can be shorter.
     */
    private fun getCurrentRouteItems(): List<RouteItem> {
        val offset = if (currentPage == 0) {
            0
        } else {
            INITIAL_PAGE_SIZE + (currentPage - 1) * ITEMS_PER_PAGE
        }
        val limit = if (currentPage == 0) {
            INITIAL_PAGE_SIZE
        } else {
            ITEMS_PER_PAGE
        }
        val lastIndex = offset + limit
        return filteredResultList.subList(offset, min(lastIndex, filteredResultList.size))
    }

    private val _onItemSelected = MutableLiveData<RouteDetailItem>()

    val onItemSelected: LiveData<RouteDetailItem> = _onItemSelected

    /**
     * A null result, or one where both lists are null or empty, shows the empty error. A thrown
     * exception shows the search error instead. Rider routes are placed before saved plans. The
     * filtered list starts out equal to the full list.
     */
    private fun loadMyData() {
        navigator.coroutineScope.withLoading {
            runCatching { repo.getRidersRoutes() }
                .onSuccess { result ->
                    if (result == null) {
                        navigator.showEmptyError()
                        return@onSuccess
                    }

                    if (result.myRouteList.isNullOrEmpty() && result.ridersRouteList.isNullOrEmpty()) {
                        navigator.showEmptyError()
                        return@onSuccess
                    }

                    val list = arrayListOf<RouteItem>()
                    result.ridersRouteList?.forEach { list.add(RouteItem.RidersRouteItem(it)) }
                    result.myRouteList?.forEach { list.add(RouteItem.MyRoutePlanItem(it)) }
                    resultList = list
                    filteredResultList = list
                }
                .onFailure { navigator.showSearchError() }
        }
    }

    /**
     * Zero-based index into the filtered list's pages. Filtering resets it to 0.
     */
    var currentPage = 0

    private fun canGoBack(): Boolean = (currentPage > 0)

    /**
     * True when the entries shown up to and including the current page are fewer than the filtered
     * size. For example, with 6 entries, page 0 covers 5 and 5 < 6 gives a next page. Page 1
     * covers 9 and 9 < 6 is false.
     */
    private fun canGoForward(): Boolean = (
        (if (currentPage == 0) INITIAL_PAGE_SIZE else INITIAL_PAGE_SIZE + currentPage * ITEMS_PER_PAGE)
            < filteredResultList.size
        )

    private fun createGoBackItem(context: CarContext) = Row.Builder()
        .setTitle(context.getString(R.string.auto_rs_previous_page))
        .setOnClickListener { goToPreviousPage() }
        .build()

    private fun createGoForwardItem(context: CarContext) = Row.Builder()
        .setTitle(context.getString(R.string.auto_rs_next_page))
        .setOnClickListener { goToNextPage() }
        .build()

    /**
     * Keeps at most ten characters and adds an ellipsis when the name was cut. A null name becomes
     * an empty string.
     */
    private fun createPointName(name: String?): String {
        if (name == null) return ""
        return if (name.length <= MAX_POINT_NAME_SIZE) {
            name
        } else {
            name.substring(0, MAX_POINT_NAME_SIZE) + "…"
        }
    }

    private fun createMyRouteItem(route: MyRoutePlan) = Row.Builder()
        .setTitle(route.name)
        .addText("${createPointName(route.start?.name)} → ${createPointName(route.goal?.name)}")
        .setOnClickListener {
            // Saved plans already hold everything needed, so the selection is published directly
            // without a repository call.
            _onItemSelected.value = RouteDetailItem.MyRoutePlanItem(route)
            AnalyticsLogger.logEvent("AA_Save_Route_Select_Route")
        }
        .build()

    private fun createRidersRouteItem(route: RidersRoute) = Row.Builder()
        .setTitle(route.title)
        .addText("${createPointName(route.orgName)} → ${createPointName(route.destName)}")
        .setOnClickListener {
            // Without a route path the tap does nothing, and the analytics event below is not
            // logged either.
            val url = route.routePath ?: return@setOnClickListener
            navigator.coroutineScope.launch {
                // A null detail and a thrown exception both show the same detail error.
                runCatching { repo.getRidersRouteDetail(url) }.onSuccess { result ->
                    if (result != null) {
                        _onItemSelected.value = RouteDetailItem.RidersRouteDetailItem(result)
                    } else {
                        navigator.showGetDetailError()
                    }
                }.onFailure {
                    navigator.showGetDetailError()
                }
            }
            // Logged as soon as the fetch is launched, before its outcome is known.
            AnalyticsLogger.logEvent("AA_Save_Route_Select_Route")
        }
        .build()

    /**
     * Rows are added in this order: the back row if the page is past 0, then the page's routes,
     * then the forward row if more entries follow.
     */
    fun currentItemList(context: CarContext): ItemList {
        val builder = ItemList.Builder()
            .setNoItemsMessage(context.getString(R.string.auto_rs_no_item))
        if (canGoBack()) {
            builder.addItem(createGoBackItem(context))
        }
        getCurrentRouteItems().map {
            when (it) {
                is RouteItem.RidersRouteItem -> createRidersRouteItem(it.route)
                is RouteItem.MyRoutePlanItem -> createMyRouteItem(it.plan)
            }
        }.forEach { builder.addItem(it) }
        if (canGoForward()) {
            builder.addItem(createGoForwardItem(context))
        }
        return builder.build()
    }

    override fun onSearchTextChanged(searchText: String) {
        filterRoute(searchText)
    }

    /**
     * Submitting is ignored because filtering already happens on each text change.
     */
    override fun onSearchSubmitted(searchText: String) {
        // do nothing
    }

    private fun goToNextPage() {
        if (!canGoForward()) {
            return
        }
        // Only moves after the guard passes, so the page never runs past the last non-empty
        // window.
        currentPage++
        coroutineScope.launch {
            invalidate()
        }
    }

    private fun goToPreviousPage() {
        if (!canGoBack()) {
            return
        }
        currentPage--
        coroutineScope.launch {
            invalidate()
        }
    }

    /**
     * Matches rider routes by title and plans by name. Empty text restores the full list.
     */
    private fun filterRoute(searchText: String) {
        currentSearchInput = searchText
        if (searchText.isNotEmpty()) {
            filteredResultList = resultList.filter {
                when (it) {
                    is RouteItem.RidersRouteItem -> it.route.title.contains(searchText, ignoreCase = true)
                    is RouteItem.MyRoutePlanItem -> it.plan.name.contains(searchText, ignoreCase = true)
                }
            }
        } else {
            filteredResultList = resultList
        }
        // Reset current page to zero when searching
        currentPage = 0
        coroutineScope.launch {
            invalidate()
        }
    }

    /**
     * Placed after all property initializers, so the fields the load writes are already set up
     * when it starts.
     */
    init {
        loadMyData()
    }
}
