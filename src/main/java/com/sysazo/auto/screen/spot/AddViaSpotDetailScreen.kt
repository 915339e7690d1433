/*
 * Car App screen that shows a spot's details in a map pane, with actions to add the spot as a via
 * point or make it the new goal. On create, a lifecycle observer places a marker and builds a
 * SpotDetailViewModel that takes this screen as its SpotDetailNavigator. When a spot code exists,
 * the detail request comes back through showDetail, which swaps spotValue and gasPrice and calls
 * invalidate so onGetTemplate rebuilds the pane. Pause and resume hide and show the marker.
 * Destroy clears it, turns map tracking back on and drops the view model.
 */
package com.sysazo.auto.screen.spot

import common.RouteConstraints
import common.StringResource
import formatter.EventInfoFormatter
import formatter.GasPriceFormatter
import formatter.SpotDetailFormatter
import dagger.hilt.android.EntryPointAccessors
import entrypoint.AutoEntryPoint
import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.Pane
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapTemplate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.SpotMarkerManager
import com.sysazo.auto.utils.ScreenManagerExt
import com.sysazo.auto.utils.safeLibraService
import com.sysazo.infra.offline.OfflineDataRepository
import com.sysazo.value.GasPriceValue
import com.sysazo.value.SpotInfo
import com.sysazo.value.SpotValue
import data.RouteDistanceGateway
import repository.SpotRepository
import usecase.CheckRouteDistanceUseCase
import kotlinx.coroutines.CoroutineScope
import app.analytics.AnalyticsLogger

/**
 * 経由地追加時のスポット詳細画面
 */
class AddViaSpotDetailScreen(
    carContext: CarContext,
    val manager: AutoManager,
    private var spotValue: SpotValue,
    private var gasPrice: GasPriceValue? = null
) : Screen(carContext), SpotDetailNavigator {
    private val markerManager = SpotMarkerManager(carContext, manager)
    /**
     * This is null before onCreate and after onDestroy, so the action listeners do nothing outside
     * that window.
     */
    private var viewModel: SpotDetailViewModel? = null

    /**
     * lifecycleScope belongs to this screen, so coroutines started through this scope are
     * cancelled when the screen is destroyed.
     */
    override val coroutineScope: CoroutineScope get() = lifecycleScope

    init {
        // The callback is registered with the screen as lifecycle owner, so this back handler is
        // only active while the screen is started and is removed with it.
        getCarContext().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    screenManager.pop()
                }
            }
        )

        // If the Hilt entry point cannot be obtained, the route-distance use case stays null and
        // the view model is built without it.
        val entryPoint = runCatching {
            EntryPointAccessors.fromApplication(carContext.applicationContext, AutoEntryPoint::class.java)
        }.getOrNull()
        val checkRouteDistanceUseCase =
            entryPoint?.let {
                CheckRouteDistanceUseCase(RouteDistanceGateway(it))
            }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The marker is placed before the view model exists, using the spot passed to the
                // constructor.
                markerManager.setSpotMarker(spotValue)
                viewModel = SpotDetailViewModel(
                    navigator = this@AddViaSpotDetailScreen,
                    repo = SpotRepository(carContext),
                    checkRouteDistanceUseCase = checkRouteDistanceUseCase,
                    offlineDataRepository = OfflineDataRepository.getInstance(carContext),
                    autoLibraManager = manager.libra
                )
                // Without a spot code no detail request is made, and the pane keeps showing only
                // the values passed to the constructor.
                spotValue.spotCode?.let { viewModel?.requestSpotDetail(it) }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                markerManager.clearSpotMarker()
                // Map tracking is restored on the way out, after the marker is removed.
                manager.map.setTracking(true)
                viewModel = null
            }

            override fun onPause(owner: LifecycleOwner) {
                markerManager.setVisible(false)
            }

            override fun onResume(owner: LifecycleOwner) {
                markerManager.setVisible(true)
            }
        })
    }

    /**
     * A full-width backslash in the value becomes a line break, so multi-line values show as
     * several lines of row text.
     */
    private fun createRow(label: String, value: String) =
        Row.Builder().setTitle(label).addText(value.replace('＼', '\n')).build()

    /**
     * Returns true only when a guidance route exists, its summary for the current search
     * identifier has a distance, and that distance is at most RouteConstraints.maxRouteDistance().
     * For example, a distance exactly equal to the limit enables the action, while a missing
     * service, route or summary disables it.
     */
    private fun isEnableAddRoute(): Boolean {
        return safeLibraService?.getGuidanceRoute()?.let { route -> route.findRouteSummary(route.searchIdentifier)?.distance }
            ?.let { it <= RouteConstraints.maxRouteDistance() } ?: false
    }

    override fun onGetTemplate(): Template {
        val paneBuilder = Pane.Builder()
            .apply {
                if (spotValue.isHomePlace) {
                    addRow(Row.Builder().setTitle(carContext.getString(R.string.home)).build())
                }
                spotValue.addressName?.let { title ->
                    addRow(
                        Row.Builder().setTitle(title).apply {
                            // The first category name is shown under the address only when it is
                            // non-empty.
                            if (spotValue.categories?.firstOrNull()?.name?.isNotEmpty() == true) {
                                addText(spotValue.categories.first().name)
                            }
                        }.build()
                    )
                }
                spotValue.phoneNumber?.let {
                    addRow(
                        createRow(
                            label = carContext.getString(R.string.phone_no),
                            value = it
                        )
                    )
                }
                gasPrice?.let {
                    addRow(
                        createRow(
                            label = carContext.getString(R.string.gas_price_title),
                            value = GasPriceFormatter.format(it, carContext)
                        )
                    )
                }
                // Only the first detail entry is used. Its texts each become a row, followed by at
                // most one copy row, a formatted summary, event rows and the provider, in that
                // order.
                spotValue.spotDetails?.takeIf { it.isNotEmpty() }?.let {
                    val spotDetailValue = it.first()
                    spotDetailValue.texts?.takeIf { texts -> texts.isNotEmpty() }?.forEach { item ->
                        addRow(
                            createRow(
                                label = item.label,
                                value = item.value
                            )
                        )
                    }
                    spotDetailValue.copies?.takeIf { copies -> copies.isNotEmpty() }?.let { copyItems ->
                        copyItems.firstOrNull()?.let {
                            addRow(
                                createRow(
                                    label = it.label,
                                    value = it.value
                                )
                            )
                        }
                    }
                    // A null from the formatter adds no row.
                    SpotDetailFormatter.format(spotDetailValue, carContext)?.let {
                        addRow(
                            createRow(
                                label = it.label,
                                value = it.value
                            )
                        )
                    }
                    // Event info is read inside this block, so it is shown only when spotDetails
                    // is non-empty.
                    spotValue.eventInfo?.let { eventInfo ->
                        EventInfoFormatter.format(eventInfo, carContext)?.forEach { item ->
                            addRow(
                                createRow(
                                    label = item.label,
                                    value = item.value
                                )
                            )
                        }
                    }
                    spotDetailValue.provider?.let {
                        addRow(
                            createRow(
                                label = carContext.getString(R.string.provider),
                                value = it.name
                            )
                        )
                    }
                }
            }.addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.add_route))
                    .setEnabled(isEnableAddRoute())
                    .setOnClickListener {
                        // The analytics event is logged after the spot is handed to the view model
                        // for the route check.
                        viewModel?.addViaWithRouteCheck(spotValue)
                        AnalyticsLogger.logEvent("AA_Add_Via")
                    }
                    .build()
            )
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.set_wp))
                    .setOnClickListener {
                        // This follows the same flow as adding a via, but asks the view model to
                        // replace the goal instead.
                        viewModel?.changeGoalWithRouteCheck(spotValue)
                        AnalyticsLogger.logEvent("AA_Change_Goal")
                    }
                    .build()
            )
        // The header has no title when the spot has no name.
        val headerBuilder = Header.Builder().setStartHeaderAction(Action.BACK).apply {
            spotValue.name?.let {
                setTitle(it)
            }
        }
        return MapTemplate.Builder().setPane(paneBuilder.build())
            .setHeader(headerBuilder.build()).build()
    }

    /**
     * Implements the navigator call by unwinding the screen stack to the navigation screen through
     * ScreenManagerExt.
     */
    override fun popToNavigation() {
        with(ScreenManagerExt) { screenManager.popToNavigation(manager) }
    }

    /**
     * A null spot leaves the screen unchanged. Otherwise invalidate makes the host call
     * onGetTemplate again with the new spot and gas price.
     */
    override fun showDetail(spot: SpotInfo?) {
        if (spot == null) return
        this.spotValue = spot.spot
        this.gasPrice = spot.gasPrice
        invalidate()
    }

    /**
     * Resolves the string resource against the car context and shows it briefly.
     */
    override fun toast(stringRes: StringResource) {
        CarToast.makeText(carContext, stringRes.resolve(carContext), CarToast.LENGTH_SHORT).show()
    }
}
