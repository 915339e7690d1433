/*
 * Screen that searches routes for a section and lets the user choose one before navigation starts.
 * Creation applies the rider settings to the section, queues a tagged search and sets map markers.
 * While no result exists a loading template is shown. A successful search stores the session,
 * selects the first route and invalidates the screen to show the route list. Destruction cancels
 * the search, clears the routes and restores the map position and tracking mode captured when the
 * screen was built.
 */
package com.sysazo.auto.screen.routepreview

import common.RouteConstraints

import helper.RouteDescriptionFormatter

import settings.AutoSettingsProvider

import priority.RoutePriorityType

import android.text.SpannableString
import android.text.Spanned

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.DurationSpan
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.navigation.NavigationScreen
import com.sysazo.auto.screen.trial.TrialCheckScreen
import com.sysazo.auto.utils.getSafeLibraService
import com.sysazo.components.routesearch.search.CarType2
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.components.routesearch.search.VehicleClass
import app.routesearch.RouteSearchSession
import app.routesearch.SectionRouteSearchTask

import license.LicenseManager

import settings.AppSettings
import com.sysazo.local.bike.data.garage.EngineDisplacement

import app.analytics.AnalyticsLogger

class RoutePreviewScreen(carContext: CarContext, private val manager: AutoManager, private val section: NTCarSection) : Screen(carContext) {

    private var guidanceRoute: RouteSearchSession? = null
    /**
     * ntMap is a getter with no backing field that reads manager each time, so using it here
     * before its declaration is fine; manager is a constructor property and is set first.
     */
    private val routeSelector = RoutePrioritySelector(carContext, ntMap)
    /** 復元する地図位置。 */
    private val restorePosition = ntMap.getMapPosition()
    /** 現在位置表示モード。 */
    private val restoreTracking = ntMap.getTrackingMode()

    private val ntMap get() = manager.map.ntMap

    init {
        // Ties the search start and the cleanup to the screen's lifecycle rather than to the
        // constructor.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                onScreenCreate()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                onScreenDestroy()
            }
        })
    }

    /** 探索機能ごとのパラメータを適応する。 */
    private fun NTCarSection.applyCondition(): NTCarSection {
        // 経由地・目的地のPriorityが設定されている場合は単独検索
        priorityList = when {
            // 1つでも個別Priorityが設定されてたら単独探索する。
            destinationIndividualPriority != null || viaSpotList.withIndex().any { getViaIndividualPriority(it.index) != null } -> {
                listOf(NTCarRouteSearchPriority.RECOMMEND)
            }
            // 個別priorityが指定されていない場合は最適、無料、有料を複数取得
            licenseManager.isPremium -> PRIORITY_LIST
            // あとはデフォルトの推奨ルートのみを取得する
            else -> listOf(NTCarRouteSearchPriority.RECOMMEND)
        }
        val appSettings = AppSettings.from(carContext)
        setAlways(NTCarSection.AlwaysOption.UNUSED)
        carType = CarType2.STANDARD_BIKE
        val engineDisplacement = AutoSettingsProvider.getEngineDisplacement(carContext)
        carSpec = AutoSettingsProvider.getCarSpec(carContext)
        jamAvoidance = if (appSettings.isJamAvoidance) NTCarSection.JamAvoidance.DEFAULT else NTCarSection.JamAvoidance.NONE
        setSmartIC(appSettings.isSmartIc)
        // With ETC off, ETC-only tollgates are avoided and ETC is disabled; with it on, both are
        // reversed.
        isETCOnlyTollgateAvoidance = !appSettings.isEtc
        setETC(appSettings.isEtc)
        setFerry(appSettings.isFerry)
        unwarrantedRoadRestriction = if (appSettings.isUnwarranted) NTCarSection.UnwarrantedRoadRestriction.STRONG else NTCarSection.UnwarrantedRoadRestriction.WEAK
        setTandem(appSettings.isTandem)
        // Only the two moped displacement values map to the moped toll class; every other value is
        // charged as a motorcycle.
        tollSegment = when (engineDisplacement) {
            EngineDisplacement.MOPED_1, EngineDisplacement.MOPED_2 -> VehicleClass.MOPED
            else -> VehicleClass.MOTORCYCLE
        }
        // The section is changed in place, and the caller relies on that rather than on the
        // returned value.
        return this
    }

    private fun createRoutePreviewRow(priorityName: String, description: String, duration: Long): Row {
         return Row.Builder()
            .setTitle(SpannableString("   · $priorityName").apply {
                // The span covers only the first of the leading spaces, so the duration shows
                // there, ahead of the dot and the priority name.
                setSpan(DurationSpan.create(duration), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            })
            .addText(description)
            .build()
    }
    /** ルート取得成功。 */
    private fun onCompletedRouteSearch(route: RouteSearchSession) {
        this.guidanceRoute = route
        routeSelector.setGuidanceRoute(route)
        // Selecting index 0 makes the first route the session's active one before invalidate
        // switches onGetTemplate to the list.
        setCurrentRoute(0)
        invalidate()
    }

    /** ルート取得失敗。 */
	private fun onFailedRouteSearch() {
        CarToast.makeText(carContext, R.string.warning_route_search_failed, CarToast.LENGTH_SHORT).show()
		// Popping the screen triggers onDestroy, which cancels the search and restores the map.
		screenManager.pop()
	}

    /** ナビ画面を開始する。 */
    private fun onNavigate() {
        // The stack is cut back to the root first, so back from navigation goes to the root and
        // not to this preview.
        screenManager.popToRoot()
        screenManager.push(NavigationScreen(carContext, manager))
        // ナビ開始
        guidanceRoute?.let { manager.libra.startNavigation(it) }
    }

    /**
     * アイテムがまだ生成されていない時に表示されるテンプレート
     *
     * @return Template
     */
    private fun searchingTemplate(): Template {
        return RoutePreviewNavigationTemplate.Builder()
            .setTitle(carContext.getString(R.string.searching_route_progress))
            .setLoading(true)
            .setHeaderAction(Action.BACK)
            .build()
    }

    /**
     * アイテムが選択可能な状態のテンプレート
     */
    private fun selectorTemplate(): Template {
        val routeListBuilder = ItemList.Builder().setOnSelectedListener { index -> setCurrentRoute(index) }
        routeSelector.getSelection().forEach { identifier ->
            val priority = RoutePriorityType.fromValue(identifier.priority)
            // An unknown priority value gets the error label instead of failing.
            val priorityName = carContext.getString(priority?.labelResId ?: R.string.route_search_error)
            val description = guidanceRoute?.let { route ->
                RouteDescriptionFormatter.format(route, carContext, identifier)
            } ?: ""
            // A route with no summary shows a duration of zero.
            val duration = guidanceRoute?.findRouteSummary(identifier)?.time?.toLong() ?: 0L
            routeListBuilder.addItem(createRoutePreviewRow(priorityName, description, duration))
        }
        val startNaviAction = Action.Builder()
            .setTitle(carContext.getString(R.string.select_infoboard_start))
            .setOnClickListener {
                // Tapping start before a route exists does nothing.
                val guidanceRoute = guidanceRoute ?: return@setOnClickListener
                if (!licenseManager.isLicensed) {
                    screenManager.push(TrialCheckScreen(carContext, manager, guidanceRoute))
                } else if (guidanceRoute.section.viaSpotList.size > RouteConstraints.maxViaSpotCount() + ROUTE_SPOT_CURRENT_LOCATION_COUNT) {
                    CarToast.makeText(carContext, R.string.too_many_via, CarToast.LENGTH_SHORT).show()
                } else {
                    onNavigate()
                    // AA_Navi_Start_Naviログを送信
                    AnalyticsLogger.logEvent("AA_Navi_Start_Navi")
                }
            }
            .build()
        return RoutePreviewNavigationTemplate.Builder()
            .setItemList(routeListBuilder.build())
            .setTitle(carContext.getString(R.string.item_list_route_preview_select_search_title))
            .setHeaderAction(Action.BACK)
            .setNavigateAction(startNaviAction)
            .build()
    }

    private fun setCurrentRoute(index: Int) {
        // The session's selection changes only when the selector accepts the index and returns an
        // identifier.
        routeSelector.select(index)?.let { identifier ->
            guidanceRoute?.selectIdentifier(identifier)
        }
    }

    private fun startRouteSearch(section: NTCarSection) {
        // If no service is available, no search is queued and the screen stays on the loading
        // template. Inside this block, manager is the request queue, not the AutoManager property.
        // Earlier tasks with the same tag are cancelled first, so only the newest search reports
        // back.
        getSafeLibraService()?.routeSearchRequestQueue?.let { manager ->
            manager.cancelAll(ROUTE_SEARCH)
            val searchTask = object : SectionRouteSearchTask(section) {
                override fun onCompletedRouteSearch(route: RouteSearchSession) {
                    this@RoutePreviewScreen.onCompletedRouteSearch(route)
                }

                override fun onFailedRouteSearch(section: NTRouteSection, error: Int) {
                    this@RoutePreviewScreen.onFailedRouteSearch()
                }

                override fun onStartedRouteSearch(section: NTRouteSection) {
                }
            }
            searchTask.setTag(ROUTE_SEARCH)
            manager.enqueue(searchTask, false)
        }
    }

    override fun onGetTemplate(): Template {
        // The template depends only on whether a search result has arrived.
        return if (guidanceRoute == null) {
            searchingTemplate()
        } else {
            selectorTemplate()
        }
    }

    /** 画面作成。 */
    fun onScreenCreate() {
        // Settings must be applied before the search is queued, because the task receives this
        // same section object.
        section.applyCondition()
        startRouteSearch(section)
        manager.map.routeManager.setMarker(section)
    }

    /** 画面破棄。 */
    fun onScreenDestroy() {
        // ルートマーカーの除去
        manager.libra.cancelRouteSearch()
        // Clears the routes drawn on the map and held in the selector, so a later preview starts
        // empty.
        manager.map.routeManager.clearRoute()
        routeSelector.clearRoute()
        // 現在位置表示を復元する
        ntMap.moveToMapPosition(restorePosition, null, null)
        ntMap.setTrackingMode(restoreTracking, true)
    }

    /**
     * The getter is evaluated again on every access, so license state is read fresh at each check.
     */
    private val Screen.licenseManager get() = LicenseManager.getInstance()

    companion object {
        private val PRIORITY_LIST = listOf(
            NTCarRouteSearchPriority.RECOMMEND,
            NTCarRouteSearchPriority.FREE,
            NTCarRouteSearchPriority.EXPRESS
        )
        /** ルート探索のタグ */
        private const val ROUTE_SEARCH = "ROUTE_SEARCH"
        /** 経由地指定で必要なルート探索地点 */
        private const val ROUTE_SPOT_CURRENT_LOCATION_COUNT = 1
    }
}
