/*
 * Car screen that searches routes for a section under three priorities. It shows a loading
 * template until routeResult is set, then lists each route with its duration, distance and charge.
 * The init block locks the map while the screen is resumed, starts the search, draws the section,
 * and records the camera position and tracking mode. onDestroy restores both of these. selectRoute
 * repaints the chosen layer as the main route and zooms to it. startNavigation hands the result to
 * the navigation API and replaces the screen stack with the navigation screen.
 */
package app.brivadex

import android.text.SpannableString
import android.text.Spanned
import androidx.activity.OnBackPressedCallback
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.logSelectContent
import app.auto.NavigationScreen
import app.car.util.getScreenManagerOrNull
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import app.routesearch.RouteSearchSession
import app.util4.CameraOptions
import app.util4.LetteringMargin
import app.util4.MapMargin
import app.util4.MapPosition
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.presentation.biography.RouteResultCallback
import com.sysazo.local.bike.usecase.AutoTrialUseCase
import map.traffic.NavigationGuide
import map.traffic.TrackingMode
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import route.paint.RouteType
import kotlin.math.roundToInt

class RoutePreviewScreen(
    carContext: CarContext,
    val mapApi: MapControl,
    private val naviApi: NaviApi,
    section: NTCarSection,
    override val kodein: Kodein,
) : Screen(carContext), LifecycleObserver, KodeinAware {

    /**
     * Set only by startNavigation. onDestroy reads it and keeps the drawn route only when
     * navigation began, so leaving by back clears the route.
     */
    private var navigationStarted = false
    var routeResult: RouteSearchSession? = null
    val memberRepository: MemberRepository by instance()
    /**
     * Built from the companion priorities, converted to their int values.
     */
    val layerManager =
        RouteLayerManager(carContext, mapApi.getMapState(), supportPriorities = priorities.mapTo(ArrayList()) { it.value })
    val autoTrialUseCase: AutoTrialUseCase by instance()
    /**
     * Read and written by AutoTrialClickListener to ignore presses while a trial request is
     * pending.
     */
    var trialLoading: Boolean = false

    /**
     * Both handles are captured at the end of init, after the section is drawn. onDestroy moves
     * the camera back to this position and restores this tracking mode.
     */
    private val viewHandle: TrackingMode
    private val routeLayerHandle: MapPosition

    init {
        // Created enabled, but the observer below toggles it so that back is only handled while
        // the screen is resumed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mapApi.showRouteSummary()
                screenManager.pop()
            }
        }

        // Registering with this screen as owner lets the dispatcher drop the callback when the
        // screen is destroyed.
        carContext.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                onBackPressedCallback.isEnabled = true
                mapApi.setMapLocked(true)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                onBackPressedCallback.isEnabled = false
                mapApi.setMapLocked(false)
            }
        })

        naviApi.applyRouteSearchCondition(section)
        // The section carries the DEFAULT, FREE and EXPRESS priorities into the search.
        section.setPriorityList(priorities)
        // On failure the driver sees a toast and the screen pops itself, if a screen manager is
        // still available.
        naviApi.searchRoute(
            section,
            onCompleted = RouteResultCallback(this, 2),
            onFailed = { _, _ ->
                CarToast.makeText(carContext, R.string.route_search_failure, CarToast.LENGTH_SHORT).show()
                getScreenManagerOrNull()?.pop()
            })

        mapApi.apply {
            setLoading(false)
            drawRoute(section)
            showNavigationGuide(NavigationGuide.UNDER_ROUTE_LAYER)
        }
        routeLayerHandle = mapApi.getMapState().mapCore.getMapPosition()
        viewHandle = mapApi.getMapState().getTrackingMode()
        // Registers the @OnLifecycleEvent handler so that onDestroy runs on ON_DESTROY.
        lifecycle.addObserver(this)
    }

    @ExperimentalStdlibApi
    override fun onGetTemplate(): Template {
        val routeResult = this.routeResult ?: return RoutePreviewNavigationTemplate.Builder().apply {
            setTitle(carContext.getString(R.string.auto_route_preview_title_loading))
            setLoading(true)
            setHeaderAction(Action.BACK)
        }.build()

        val routeItems = ItemList.Builder().apply {
            setOnSelectedListener(ItemClickListener(this@RoutePreviewScreen))
            setOnItemsVisibilityChangedListener(ForegroundEventHandler(this@RoutePreviewScreen))
            // There is one row per layer, in the same order as the layers list. The row index
            // passed to the selection listener therefore matches the index used by selectRoute.
            layerManager.layers.map { it.first }.forEach { identifier ->
                val priorityTitle = carContext.getString(
                    RoutePriority.findById(identifier.priority).shortNameResId
                )
                // A missing summary, a non-car summary or a negative charge all show unknown_yen.
                val costText = (routeResult.findRouteSummary(identifier) as? NTCarRouteSummary)
                    ?.charge?.takeIf { it >= 0 }?.let {
                        carContext.getString(R.string.yen, it)
                    } ?: carContext.getString(R.string.unknown_yen)

                val distanceText = run carContext@{
                    val distance = routeResult.findRouteSummary(identifier)?.distance ?: return@carContext null
                    // For example, 850 gives "meter" with 850, 2500 gives kilo_meter with 2.5, and
                    // 12400 gives kilo_meter_long with 12.4 rounded to 12. A value below 0 falls
                    // to the last branch.
                    when (distance) {
                        in 0 until 1000 -> carContext.getString(R.string.meter, distance)
                        in 1000 until 10000 -> carContext.getString(
                            R.string.kilo_meter,
                            distance.toDouble() / 1000
                        )
                        else -> carContext.getString(
                            R.string.kilo_meter_long,
                            (distance.toDouble() / 1000).roundToInt()
                        )
                    }
                }

                // With no distance only the cost is shown; otherwise the two are joined by the
                // conjunction string.
                val distanceCostText = when {
                    distanceText.isNullOrEmpty() -> costText
                    else -> carContext.getString(
                        R.string.auto_route_preview_change_distance_conjunction,
                        distanceText,
                        costText
                    )
                } ?: ""

                // A missing summary or time is shown as a duration of 0.
                val time = routeResult.findRouteSummary(identifier)?.time?.toLong() ?: 0L
                // The first character of the title is replaced by the duration span.
                val title = SpannableString("   \u00b7 $priorityTitle")
                title.setSpan(DurationSpan.create(time), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                addItem(
                    Row.Builder()
                        .setTitle(title)
                        .addText(distanceCostText)
                        .build()
                )
            }
        }.build()

        // The press goes through AutoTrialClickListener, which checks membership before it calls
        // startNavigation.
        val startNavigation =
            Action.Builder().setTitle(carContext.getString(R.string.auto_route_preview_start_navi))
                .setOnClickListener(AutoTrialClickListener(this)).build()

        return RoutePreviewNavigationTemplate.Builder().apply {
            setItemList(routeItems)
            setTitle(carContext.getString(R.string.auto_route_preview_title_preview))
            setHeaderAction(Action.BACK)
            setNavigateAction(startNavigation)
        }.build()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancels a search that may still be running, so its result does not arrive after the
        // layers are cleared.
        naviApi.cancelNormalSearch()
        layerManager.clearLayers()
        mapApi.apply {
            // Undoes the init setup: loading is shown again, the guide goes back over the route
            // layer, and the camera and tracking mode return to the recorded values.
            setLoading(true)
            showNavigationGuide(NavigationGuide.OVER_ROUTE_LAYER)
            getMapState().moveToMapPosition(routeLayerHandle, null, null)
            getMapState().setTrackingMode(viewHandle, true)
            if (!navigationStarted) {
                clearRoute()
            }
        }
    }

    fun selectRoute(index: Int) {
        // The previous main layer is demoted to SUB first, so at most one layer is painted as the
        // main route.
        layerManager.activeLayer?.run {
            layerManager.applyRoute(this, RouteType.SUB)
        }

        var identifier: NTRouteSummary.RouteSearchIdentifier? = null
        (layerManager.layers.getOrNull(index))?.let { (routeIdentifier, routeLayer, summaryBounds) ->
            identifier = routeIdentifier
            layerManager.applyRoute(routeLayer, RouteType.MAIN_ROUTE)
            val sideMargin =
                layerManager.carContext.resources.getDimensionPixelSize(R.dimen.whole_route_side_margin)
                    .toFloat()
            layerManager.map.apply {
                zoomToBounds(
                    summaryBounds,
                    CameraOptions(
                        null,
                        0f,
                        0f,
                        LetteringMargin((mapCore.camera.tileCamera.getClientHeight() / 2).toFloat(), 0f, 0f, 0f),
                        MapMargin(sideMargin, sideMargin, sideMargin, sideMargin),
                        false,
                        null,
                    ),
                    true,
                    null,
                )
            }
            // Recorded so that the next selection demotes this layer.
            layerManager.activeLayer = routeLayer
        }
        // routeResult is told of the selection only when the index hit a layer.
        identifier?.let { routeResult?.selectIdentifier(it) }
    }

    fun startNavigation() {
        // The flag must be set before popToRoot, because that ends this screen and its onDestroy
        // reads the flag.
        navigationStarted = true
        routeResult?.let { naviApi.startNavigation(it) }

        val screenManager = screenManager
        mapApi.showRouteSummary()
        // After popToRoot the root must be a NavigationScreen; any other screen makes this method
        // throw IllegalStateException.
        screenManager.popToRoot()

        (screenManager.top as? NavigationScreen)?.let { screenManager.push(it.createNavigationScreen()) }
            ?: throw IllegalStateException("Were there any changes about the design concept of the screen transition? If yes, need to modify how to transition to the NavigationScreen on start navigation too.")
        "AndroidAuto"?.logSelectContent("ルート案内開始")
    }

    companion object {
        /**
         * Used both for the search section and for the manager's supportPriorities, in this order.
         */
        private val priorities = listOf(
            NTCarRouteSearchPriority.DEFAULT,
            NTCarRouteSearchPriority.FREE,
            NTCarRouteSearchPriority.EXPRESS
        )
    }
}
