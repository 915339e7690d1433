/*
 * Builds and keeps updating the in-car navigation template: map-control action strips, routing
 * info with lane or intersection images, a next-step line, background color, arrival estimate and
 * guide notifications. All of this goes into one mutable NavigationTemplate.Builder. Guidance
 * callbacks, navigation-state changes and the tracking-mode listener each change that builder and
 * then call invalidateSafely, after which onGetTemplate builds whatever the builder currently
 * holds. Field order matters: the strips and actions must exist before templateBuilder is created,
 * and the second init block must run after the builder and the listener are set. While navigating
 * a route, the TARGET guide point drives the display; otherwise the SHOW or NORMAL point does,
 * with no next step, arrival estimate or notification.
 */
package car.navigation

import android.app.NotificationManager
import android.content.Context

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.infra.AndroidAutoSettingRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.RouteSettingRepository
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase

import app.tts.TtsSession
import app.tts.TtsSession.MediaType2

import app.route.bicycle.GuideDirection

import app.di.bindings.KodeinAware
import app.di.bindings.instance

import kotlin.math.roundToInt

import app.mapnavi.MapControl
import app.mapnavi.NaviApi

import org.kodein.di.Kodein

import app.car.util.buildLanes
import app.car.util.createActionFromStrip
import app.car.util.createArrowImage
import app.car.util.createIntersectionImage
import app.car.util.createTargetArrowImage
import app.car.util.getDistance
import app.car.util.getGuidePointName
import app.car.util.getHighwayGuideList
import app.car.util.getNotificationStatus
import app.car.util.invalidateSafely
import app.car.util.isHighway
import app.car.util.isNormalGuidePointHighway
import app.car.util.newRouteInfo
import app.car.util.setUpcomingLaneImageInfo

import auto.guide.createCarIcon
import auto.guide.createStep
import auto.guide.createTravelEstimate
import auto.guide.renderGuideList
import auto.guide.resolveTargetIndex

import app.util8.findHighwayWrongEntryForTargetGuide
import app.util8.isHighwayGuidePoint
import app.util8.isHighwayToHighway

import service.NavigationController

import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidanceInfo.GuidanceTargetType

import app.car2.CarIconItem
import app.car2.GuidanceNotificationStatus
import app.car2.NotificationState

/**
 * Android Autoのナビ画面
 */
class NavigationCarScreen(
    carContext: CarContext,
    private val mapApi: MapControl,
    private val naviApi: NaviApi,
    override val kodein: Kodein,
) : Screen(carContext), FixColorAppearance, KodeinAware {

    private val naviSettingRepository by kodein.instance<NavigationSettingRepository>()

    private val androidAutoSettingRepository by kodein.instance<AndroidAutoSettingRepository>()

    private val routeSettingRepository by kodein.instance<RouteSettingRepository>()

    private val routeSettingUseCase by kodein.instance<RouteSettingUseCase>()

    private val memberUseCase by kodein.instance<MemberUseCase>()

    /**
     * Created on first access, which happens only in onGuidanceUpdated, so the updater receives a
     * fully constructed screen.
     */
    private val guideUpdater by lazy { NavigationGuideUpdater(this) }

    /**
     * ズームイン、ズームアウト、道路種別切り替え、検索のアクションストリップ
     */
    private val mapActionStrip: ActionStrip

    /**
     * ズームイン、ズームアウト、道路種別切り替え、ナビ終了のアクションストリップ
     */
    private val endNavigationActionStrip: ActionStrip

    /**
     * The zoom-in, zoom-out and road-type actions are built once here and shared by both strips
     * below, so both strips trigger the same map calls.
     */
    init {
        val plusItem = CarIconItem(iconRes = R.drawable.vector_plus, onClickDelegate = {
            mapApi.zoomIn()
        })
        val plusAction = carContext.createActionFromStrip(plusItem)

        val minusItem = CarIconItem(iconRes = R.drawable.vector_minus, onClickDelegate = {
            mapApi.zoomOut()
        })
        val minusAction = carContext.createActionFromStrip(minusItem)

        val roadTypeItem = CarIconItem(
            iconRes = R.drawable.android_auto_change_road_type,
            onClickDelegate = {
                mapApi.rotateRoadType()
            }
        )
        val rotateRoadType = carContext.createActionFromStrip(roadTypeItem)

        // Search sits in this strip. The end-navigation strip has no search action, but whenever
        // that strip is applied canPan is true, and resolveMapActionStrip then adds searchAction
        // to the map strip. Search therefore stays reachable in either mode.
        mapActionStrip = ActionStrip.Builder().apply {
            addAction(plusAction)
            addAction(minusAction)
            addAction(rotateRoadType)

            val searchItem = CarIconItem(iconRes = R.drawable.vector_search, onClickDelegate = {
                screenManager.push(MapSearchCarScreen(carContext, mapApi, naviApi, kodein))
            })
            val actionSearch = carContext.createActionFromStrip(searchItem)
            addAction(actionSearch)
        }.build()

        endNavigationActionStrip = ActionStrip.Builder().apply {
            addAction(plusAction)
            addAction(minusAction)
            addAction(rotateRoadType)

            // The label comes from a string resource rather than an icon. Removing the route is
            // expected to lead to onNavigationStateChanged(false), which restores mapActionStrip.
            val item = CarIconItem(titleRes = R.string.auto_end_navigation, onClickDelegate = {
                naviApi.removeRoute()
            })
            val actionEndNavigation = carContext.createActionFromStrip(item)
            addAction(actionEndNavigation)
        }.build()
    }

    /**
     * カーマーカーに戻るボタン
     */
    private val myLocationAction = Action.Builder()
        .setIcon(createCarIcon(carContext, R.drawable.vector_current))
        .setOnClickListener {
            // Only shown while the map is not tracking the current location; see
            // resolveMapActionStrip.
            mapApi.moveToCurrentLocation()
        }
        .build()

    /**
     * 設定画面に遷移するアクション
     */
    private val settingsAction = carContext.createActionFromStrip(
        CarIconItem(iconRes = R.drawable.ic_setting_vector, onClickDelegate = {
            screenManager.push(
                SettingsCarScreen(
                    carContext,
                    kodein
                )
            )
        })
    )

    /**
     * 検索画面に遷移するアクション
     */
    private val searchAction = carContext.createActionFromStrip(
        CarIconItem(iconRes = R.drawable.vector_search, onClickDelegate = {
            screenManager.push(
                MapSearchCarScreen(
                    carContext,
                    mapApi,
                    naviApi,
                    kodein
                )
            )
        })
    )

    /**
     * Kept as a var because clearGuidance and onNavigationStateChanged replace it with a fresh
     * builder to drop old routing info, color and estimate. It must be declared after the init
     * block above, because applyStrip reads mapActionStrip, and after the action fields, because
     * resolveMapActionStrip reads them.
     */
    private var templateBuilder = NavigationTemplate.Builder().apply {
        applyStrip(mapActionStrip, canPan = false)
    }

    /**
     * 画面がフォアグラウンドかどうかの判定
     */
    private var isForeground = false

    /**
     * ナビ終了ボタンのアクションストリップを表示中か否か
     */
    private var isPanMode: Boolean = false

    /**
     * 地図のトラッキングモードの変更を通知するリスナー
     */
    private val trackingModeListener: (Boolean) -> Unit = {
        templateBuilder.setMapActionStrip(resolveMapActionStrip(isPanMode))
        invalidateSafely()
    }

    /**
     * Must come after templateBuilder and trackingModeListener in the class body. Kotlin runs
     * initializers in declaration order, so placing this block earlier would give
     * onNavigationStateChanged and setTrackingModeListener uninitialized fields.
     */
    init {
        // The screen manager uses this marker to find this screen in the stack.
        marker = "navigation"
        // Puts the strip that matches the current state on the builder before the first template
        // is requested. The test matches the branch test in onGuidanceUpdated.
        onNavigationStateChanged(naviApi.isNavigating() && !naviApi.isMapGuideMode())
        // The map strip has to be rebuilt when tracking changes, because resolveMapActionStrip
        // shows either the direction toggle or the back-to-location button depending on tracking.
        mapApi.setTrackingModeListener(trackingModeListener)

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // showGuideNotification reads isForeground; alerting notifications get high
                // importance only while this is false.
                isForeground = true
            }

            override fun onPause(owner: LifecycleOwner) {
                isForeground = false
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Clears the listener only if the map still holds this screen's instance, so a
                // listener registered later by another screen is not removed.
                if (mapApi.getTrackingModeListener() === trackingModeListener) mapApi.setTrackingModeListener(null)
            }
        })
    }

    /**
     * Builds a new template from the current builder each time the host asks, usually after
     * invalidateSafely.
     */
    override fun onGetTemplate(): Template {
        return templateBuilder.build()
    }

    /**
     * Besides setting both strips, this records canPan in isPanMode, so trackingModeListener can
     * later rebuild the map strip with the same pan choice.
     */
    private fun NavigationTemplate.Builder.applyStrip(
        actionStrip: ActionStrip,
        canPan: Boolean,
    ) {
        isPanMode = canPan
        setActionStrip(actionStrip)
        setMapActionStrip(resolveMapActionStrip(canPan))
        setPanModeListener { }
    }

    /**
     * 地図用のアクションストリップの作成
     * [canPan]の場合は[searchAction]を追加する
     */
    private fun resolveMapActionStrip(canPan: Boolean): ActionStrip {
        // The PAN action always comes first, followed by either the direction toggle or the
        // location button, then settings, and search only when canPan is true. That gives three or
        // four actions.
        return ActionStrip.Builder().apply {
            addAction(Action.Builder(Action.PAN).setIcon(CarIcon.PAN).build())

            // While tracking, the icon shows the current orientation. NorthUp2D shows the north-up
            // icon and any other MapDirection shows the heading-up icon. Tapping it asks the map
            // to toggle, and the strip is refreshed when the tracking listener fires.
            if (mapApi.isTrackingCurrentLocation()) {
                val drawableRes = when (androidAutoSettingRepository.mapDirection) {
                    MapDirection.NorthUp2D -> R.drawable.ic_auto_map_direction_northup
                    else -> R.drawable.ic_auto_map_direction_headingup
                }
                val action = Action.Builder()
                    .setIcon(createCarIcon(carContext, drawableRes))
                    .setOnClickListener { mapApi.toggleMapDirection() }
                    .build()
                addAction(action)
            } else {
                addAction(myLocationAction)
            }
            addAction(settingsAction)

            if (canPan) {
                addAction(searchAction)
            }
        }.build()
    }

    override fun onGuidanceUpdated(guidanceInfo: GuidanceInfo, positionData: CurrentLocation) {
        // Route guidance takes the first branch. Map guide mode, or no active navigation, takes
        // the second, simpler branch, which uses SHOW or NORMAL guide points instead of TARGET.
        if (naviApi.isNavigating() && !naviApi.isMapGuideMode()) {
            val showIntersectionImage = naviSettingRepository.isIntersectionGuideImage()
            val showHighwayListGuide = androidAutoSettingRepository.isShowHighwayGuideList

            val isDisplacementMoped = routeSettingRepository.isDisplacementMoped()
            val isMopedClass1 = routeSettingUseCase.isMopedClass1()
            val arrivalTime = naviSettingRepository.arrivalTimeTarget

            // Wrong-entry detection runs only when the displacement-moped setting is on. When it
            // finds something, it overrides the name, distance and status below, drops the lanes
            // and suppresses intersection and arrow images.
            val wrongEntryInfo = if (isDisplacementMoped) {
                guidanceInfo.findHighwayWrongEntryForTargetGuide()
            } else {
                null
            }

            val routingInfo = RoutingInfo.Builder().apply {
                val intersectionName = if (wrongEntryInfo != null) {
                    carContext.getString(R.string.highway_wrong_entry_nearest_guide_label)
                } else {
                    guidanceInfo.getGuidePointName(GuidanceTargetType.TARGET)
                        ?: carContext.getString(R.string.navi_guide_point_intersection_name_default)
                }
                // In a wrong-entry case, the distance shown is the wrong-entry info's own
                // distance, not the TARGET distance.
                val distance = wrongEntryInfo?.currentOrBasePointToTargetDistance
                    ?: guidanceInfo.getDistance(GuidanceTargetType.TARGET)
                val status = if (wrongEntryInfo != null) {
                    GuidanceNotificationStatus.WRONG_ENTRY
                } else {
                    guidanceInfo.getNotificationStatus()
                }
                val destination = if (wrongEntryInfo != null) {
                    null
                } else {
                    buildLanes(GuidanceTargetType.TARGET, guidanceInfo, isMopedClass1)
                }

                guidanceInfo.run {
                    val nextGo = getGuidePoint(getTargetIndex(GuidanceTargetType.TARGET))
                    // A missing guide point or missing gpInfo counts as false.
                    val isHighwayEntryInRoute = nextGo?.gpInfo?.let { isHighwayToHighway(it, true) } ?: false
                    newRouteInfo(carContext, intersectionName, distance, status, destination, isHighwayEntryInRoute)
                }

                // Records whether an intersection or arrow image was set, so that the highway
                // guide list does not overwrite it below.
                var imageDisplayed = false
                if (showIntersectionImage && wrongEntryInfo == null) {
                    // With moped class 1, no intersection image is requested, so control falls
                    // through to the arrow fallback.
                    val bitmap = if (!isMopedClass1) {
                        val isTargetHighway = guidanceInfo.getGuidePoint(
                            guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
                        )?.gpInfo?.let { isHighwayGuidePoint(it) } ?: false
                        // 交差点画像を表示し始める距離
                        val imageDistance = if (isTargetHighway &&
                            guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET))
                                ?.gpInfo?.guideImageInfo?.type == 5
                        ) {
                            200
                        } else if (isTargetHighway) {
                            1000
                        } else {
                            200
                        }
                        // The image is requested only inside the threshold. For example, a highway
                        // target 800 m away whose image type is not 5 gets the 1000 threshold and
                        // qualifies; at 1200 m it does not.
                        if (guidanceInfo.getDistance(GuidanceTargetType.TARGET) <= imageDistance) {
                            guidanceInfo.createIntersectionImage(GuidanceTargetType.TARGET, 5)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // If no intersection image is produced, either because it is too far or
                    // because createIntersectionImage returns null, a simpler arrow is tried with
                    // wider thresholds.
                    if (bitmap != null) {
                        setUpcomingLaneImageInfo(bitmap)
                        imageDisplayed = true
                    } else {
                        val isTargetHighway = guidanceInfo.getGuidePoint(
                            guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
                        )?.gpInfo?.let { isHighwayGuidePoint(it) } ?: false
                        // For example, a normal-road target 350 m away is within 400 and gets an
                        // arrow; a highway target 1500 m away is within 2000 and also gets one.
                        val arrowDistance = if (isTargetHighway) 2000 else 400
                        val arrowBitmap = if (guidanceInfo.getDistance(GuidanceTargetType.TARGET) <= arrowDistance) {
                            guidanceInfo.createTargetArrowImage(5)
                        } else {
                            null
                        }
                        if (arrowBitmap != null) {
                            setUpcomingLaneImageInfo(arrowBitmap)
                            imageDisplayed = true
                        }
                    }
                }

                // Runs only when the setting is on, no image was set and the current road is a
                // highway. An empty list leaves the lane image unset.
                if (showHighwayListGuide && !imageDisplayed && guidanceInfo.isHighway()) {
                    guidanceInfo.getHighwayGuideList()
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            setUpcomingLaneImageInfo(renderGuideList(carContext, it))
                        }
                }

                // 案内地点が近づいたら、その次の案内地点を表示する
                val nextStepDistance = if (guidanceInfo.isHighway()) 5000 else 500
                // For example, with the target 450 m away on a normal road (threshold 500), the
                // step after it is shown; at 600 m it is not.
                if (guidanceInfo.getDistance(GuidanceTargetType.TARGET) <= nextStepDistance) {
                    // Each chain stops at a negative target index or a negative next index, so a
                    // missing next guide point yields null.
                    val nextName = guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
                        .takeIf { it >= 0 }
                        ?.let { guidanceInfo.getNextGuidePointIndex(it) }
                        ?.takeIf { it >= 0 }
                        ?.let { guidanceInfo.getGuidePoint(it) }
                        ?.gpInfo
                        ?.intersectionName
                        ?.name

                    // The status is the first GuidanceNotificationStatus whose direction equals
                    // the next point's GuideDirection; no match gives null.
                    val nextStatus = guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
                        .takeIf { it >= 0 }
                        ?.let { guidanceInfo.getNextGuidePointIndex(it) }
                        ?.takeIf { it >= 0 }
                        ?.let { guidanceInfo.getGuidePoint(it) }
                        ?.gpInfo
                        ?.let { GuideDirection.fromGpInfo(it) }
                        ?.let { direction ->
                            GuidanceNotificationStatus.values().firstOrNull { it.direction == direction }
                        }

                    val nextDistance = guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
                        .takeIf { it >= 0 }
                        ?.let { targetIndex ->
                            guidanceInfo.getNextGuidePointIndex(targetIndex).takeIf { it >= 0 }?.let { nextIndex ->
                                val targetPointDistance =
                                    guidanceInfo.getGuidePoint(targetIndex)?.currentOrBasePointToTargetDistance
                                val nextPointDistance =
                                    guidanceInfo.getGuidePoint(nextIndex)?.currentOrBasePointToTargetDistance
                                if (targetPointDistance != null && targetPointDistance >= 0 &&
                                    nextPointDistance != null && nextPointDistance >= 0
                                ) {
                                    // The gap between the target and the next point. For example,
                                    // 300 m to the target and 1500 m to the next point gives 1200,
                                    // shown as 1.2 km.
                                    nextPointDistance - targetPointDistance
                                } else {
                                    null
                                }
                            }
                        }

                    // The next step is shown only when name, status and distance are all known.
                    // Otherwise no next step is set on this builder.
                    if (nextName != null && nextStatus != null && nextDistance != null) {
                        // Under 1000 the distance is formatted in meters. From 1000 to 9999 it is
                        // kilometers with a fraction, so 2500 becomes 2.5. Above that it is
                        // rounded whole kilometers, so 12400 becomes 12.
                        val distanceText = if (nextDistance in 0 until 1000) {
                            carContext.getString(R.string.meter, nextDistance)
                        } else if (nextDistance in 1000 until 10000) {
                            carContext.getString(R.string.kilo_meter, nextDistance / 1000.0)
                        } else {
                            carContext.getString(R.string.kilo_meter_long, (nextDistance / 1000.0).roundToInt())
                        }
                        val step = createStep(
                            carContext,
                            carContext.getString(R.string.navi_guide_point_two_ahead_intersection_beyond) +
                                " " + distanceText + " " + nextName,
                            nextStatus,
                            isHighlighted = false,
                        )
                        setNextStep(step)
                    }
                }
            }.build()
            // Replaces the navigation info on the shared builder. The strips set earlier by
            // applyStrip stay as they were.
            templateBuilder.setNavigationInfo(routingInfo)

            val backgroundColorRes = if (guidanceInfo.isHighway()) {
                R.color.navi_parts_green_bg_color
            } else {
                R.color.navi_parts_blue_bg_color
            }
            val backgroundColorInt = ContextCompat.getColor(carContext, backgroundColorRes)
            // Uses the same color for both the light and dark variants: green on highways, blue
            // otherwise.
            val backgroundColor = CarColor.createCustom(backgroundColorInt, backgroundColorInt)
            templateBuilder.setBackgroundColor(backgroundColor)

            // resolveTargetIndex chooses which guide point the arrival estimate refers to, based
            // on the arrivalTimeTarget setting.
            val arrivalTimeGuide = guidanceInfo.getGuidePoint(
                resolveTargetIndex(guidanceInfo, arrivalTime)
            )
            val travelEstimate = createTravelEstimate(arrivalTimeGuide)
            templateBuilder.setDestinationTravelEstimate(travelEstimate)

            // 案内地点までの距離の段階ごとに一度だけ通知を鳴らす
            val updater = guideUpdater
            val targetIndex = guidanceInfo.getTargetIndex(GuidanceTargetType.TARGET)
            val currentState = updater.notificationState
            // State is reset when the target guide point changes, so each new guide point gets its
            // own set of one-shot alerts.
            if (currentState == null || currentState.guidePointIndex != targetIndex) {
                updater.notificationState = NotificationState(targetIndex)
            }
            updater.notificationState?.let { state ->
                val targetDistance = guidanceInfo.getDistance(GuidanceTargetType.TARGET)
                // Each distance band alerts only once per guide point. For example, on a normal
                // road, 450 m falls in 101..500 and sets isNotified500m, so that update alerts; a
                // later update at 420 m does not. On highways the bands are 0..500, 501..1000 and
                // everything else.
                val shouldAlert = if (guidanceInfo.isHighway()) {
                    if (targetDistance in 0..500) {
                        if (!state.isNotifiedHighway500m) {
                            state.isNotifiedHighway500m = true
                            true
                        } else {
                            false
                        }
                    } else if (targetDistance in 501..1000) {
                        if (!state.isNotifiedHighway1km) {
                            state.isNotifiedHighway1km = true
                            true
                        } else {
                            false
                        }
                    } else {
                        if (!state.isNotifiedHighwayFar) {
                            state.isNotifiedHighwayFar = true
                            true
                        } else {
                            false
                        }
                    }
                } else {
                    if (targetDistance in 0..100) {
                        if (!state.isNotified100m) {
                            state.isNotified100m = true
                            true
                        } else {
                            false
                        }
                    } else if (targetDistance in 101..500) {
                        if (!state.isNotified500m) {
                            state.isNotified500m = true
                            true
                        } else {
                            false
                        }
                    } else {
                        if (!state.isNotifiedFar) {
                            state.isNotifiedFar = true
                            true
                        } else {
                            false
                        }
                    }
                }
                // The notification is shown on every update; only shouldAlert changes. It goes
                // through the updater's listener rather than calling this screen directly.
                updater.listener.showGuideNotification(guidanceInfo, shouldAlert)
            }
            updater.update(guidanceInfo, positionData)

            // The map receives the current route along with guidance. The non-route branch calls
            // updateGuidance instead.
            mapApi.updateNavigation(guidanceInfo, naviApi.getCurrentRoute())
            invalidateSafely()
        } else {
            val showIntersectionImage = naviSettingRepository.isIntersectionGuideImage()
            val showHighwayListGuide = androidAutoSettingRepository.isShowHighwayGuideList

            val isDisplacementMoped = routeSettingRepository.isDisplacementMoped()
            val isMopedClass1 = routeSettingUseCase.isMopedClass1()

            val wrongEntryInfo = if (isDisplacementMoped) {
                guidanceInfo.findHighwayWrongEntryForTargetGuide()
            } else {
                null
            }

            // On highways the SHOW guide point is used; otherwise the NORMAL one. The same choice
            // drives the name, distance and lanes below.
            val isHighwayEntryInRoute = if (guidanceInfo.isHighway()) {
                guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceTargetType.SHOW))
                    ?.gpInfo?.let { isHighwayToHighway(it, false) } ?: false
            } else {
                guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceTargetType.NORMAL))
                    ?.gpInfo?.let { isHighwayToHighway(it, false) } ?: false
            }

            // Names that are null or empty fall back to a default string: the empty-name label on
            // highways and the default intersection label elsewhere.
            val (intersectionName, distanceMeter, lanes) = if (guidanceInfo.isHighway()) {
                Triple(
                    guidanceInfo.getGuidePointName(GuidanceTargetType.SHOW)?.takeIf { it.isNotEmpty() }
                        ?: carContext.getString(R.string.navi_guide_point_empty_name),
                    guidanceInfo.getDistance(GuidanceTargetType.SHOW),
                    buildLanes(GuidanceTargetType.SHOW, guidanceInfo, isMopedClass1),
                )
            } else {
                Triple(
                    guidanceInfo.getGuidePointName(GuidanceTargetType.NORMAL)?.takeIf { it.isNotEmpty() }
                        ?: carContext.getString(R.string.navi_guide_point_intersection_name_default),
                    guidanceInfo.getDistance(GuidanceTargetType.NORMAL),
                    buildLanes(GuidanceTargetType.NORMAL, guidanceInfo, isMopedClass1),
                )
            }

            val routingInfo = RoutingInfo.Builder().apply {
                val name = if (wrongEntryInfo != null) {
                    carContext.getString(R.string.highway_wrong_entry_nearest_guide_label)
                } else {
                    intersectionName
                }
                val status = if (wrongEntryInfo != null) {
                    GuidanceNotificationStatus.WRONG_ENTRY
                } else {
                    // Without a wrong entry, this branch always uses RECENT_GUIDE_POINT rather
                    // than a turn-direction status.
                    GuidanceNotificationStatus.RECENT_GUIDE_POINT
                }
                newRouteInfo(
                    carContext,
                    name,
                    wrongEntryInfo?.currentOrBasePointToTargetDistance ?: distanceMeter,
                    status,
                    if (wrongEntryInfo != null) null else lanes,
                    isHighwayEntryInRoute
                )

                var imageDisplayed = false
                if (showIntersectionImage && wrongEntryInfo == null) {
                    val bitmap = if (!isMopedClass1) {
                        // 交差点画像を表示し始める距離
                        val imageDistance = if (guidanceInfo.isNormalGuidePointHighway() &&
                            guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceTargetType.NORMAL))
                                ?.gpInfo?.guideImageInfo?.type == 5
                        ) {
                            200
                        } else if (guidanceInfo.isNormalGuidePointHighway()) {
                            1000
                        } else {
                            200
                        }
                        if (guidanceInfo.getDistance(GuidanceTargetType.NORMAL) <= imageDistance) {
                            guidanceInfo.createIntersectionImage(GuidanceTargetType.NORMAL, 5)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (bitmap != null) {
                        setUpcomingLaneImageInfo(bitmap)
                        imageDisplayed = true
                    } else {
                        // Unlike the route branch, the arrow here is made with createArrowImage
                        // for the NORMAL point rather than the target arrow.
                        val arrowDistance = if (guidanceInfo.isNormalGuidePointHighway()) 2000 else 400
                        val arrowBitmap = if (guidanceInfo.getDistance(GuidanceTargetType.NORMAL) <= arrowDistance) {
                            guidanceInfo.createArrowImage(GuidanceTargetType.NORMAL, 5)
                        } else {
                            null
                        }
                        if (arrowBitmap != null) {
                            setUpcomingLaneImageInfo(arrowBitmap)
                            imageDisplayed = true
                        }
                    }
                }

                // As in the route branch, the highway list fills the lane image only when no image
                // was set. This branch sets no next step and no travel estimate.
                if (showHighwayListGuide && !imageDisplayed && guidanceInfo.isHighway()) {
                    guidanceInfo.getHighwayGuideList()
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            setUpcomingLaneImageInfo(renderGuideList(carContext, it))
                        }
                }
            }.build()
            templateBuilder.setNavigationInfo(routingInfo)

            val backgroundColorRes = if (guidanceInfo.isHighway()) {
                R.color.navi_parts_green_bg_color
            } else {
                R.color.navi_parts_blue_bg_color
            }
            val backgroundColorInt = ContextCompat.getColor(carContext, backgroundColorRes)
            val backgroundColor = CarColor.createCustom(backgroundColorInt, backgroundColorInt)
            templateBuilder.setBackgroundColor(backgroundColor)

            // No notification state is touched here, so the distance alerts run only while
            // navigating a route.
            guideUpdater.update(guidanceInfo, positionData)
            naviApi.getCurrentRoute()
            mapApi.updateGuidance(guidanceInfo)
            invalidateSafely()
        }
    }

    override fun clearGuidance() {
        // Builds the template only to check whether navigation info is present. That skips an
        // invalidation when nothing is shown, and otherwise resets the builder to the map strip
        // with no guidance, color or estimate.
        if (templateBuilder.build().navigationInfo != null) {
            templateBuilder = NavigationTemplate.Builder().apply {
                applyStrip(mapActionStrip, canPan = false)
            }
            invalidateSafely()
        }
    }

    override fun onNavigationStateChanged(isNavigating: Boolean) {
        // Navigating keeps the existing builder, so routing info that is already shown survives,
        // and swaps in the end-navigation strip with canPan true. Stopping starts a fresh builder,
        // which drops all guidance.
        if (isNavigating) {
            templateBuilder.applyStrip(endNavigationActionStrip, canPan = true)
        } else {
            templateBuilder = NavigationTemplate.Builder().apply {
                applyStrip(mapActionStrip, canPan = false)
            }
        }
        invalidateSafely()
    }

    override fun playVoice(message: Int, priority: Int, mediaType: MediaType2) {
        // The text comes from the string resource passed in as message. Priority and media type
        // are copied onto the session settings before it is built.
        val ttsSession = TtsSession.Builder(carContext, carContext.getString(message))
            .apply {
                settings.priority = priority
                settings.mediaType = mediaType
            }
            .build()
        // Playback is queued on the shared NavigationController request queue rather than started
        // here.
        NavigationController.instance.voicePlaybackRequestQueue.enqueue(ttsSession, null)
    }

    override fun showGuideNotification(guidanceInfo: GuidanceInfo, shouldAlert: Boolean) {
        val context: Context = carContext
        // バックグラウンド時のみ重要度を上げて通知する
        val isHighImportance = !isForeground && shouldAlert
        val defaultGpName = context.getString(R.string.navi_guide_point_intersection_name_default)

        val colorInt = ContextCompat.getColor(
            context,
            if (guidanceInfo.isHighway()) R.color.navi_parts_green_bg_color else R.color.navi_parts_blue_bg_color
        )
        val color = CarColor.createCustom(colorInt, colorInt)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val distance = guidanceInfo.getDistance(GuidanceTargetType.TARGET)
        // Uses the same meter and kilometer bands as the next-step text in onGuidanceUpdated.
        val distanceText = if (distance in 0 until 1000) {
            context.getString(R.string.meter, distance)
        } else if (distance in 1000 until 10000) {
            context.getString(R.string.kilo_meter, distance / 1000.0)
        } else {
            context.getString(R.string.kilo_meter_long, (distance / 1000.0).roundToInt())
        }
        val title = guidanceInfo.getGuidePointName(GuidanceTargetType.TARGET) ?: defaultGpName
        // The icon is taken from the direction of the current notification status. A null status
        // or direction falls back to the fixed resource id below.
        val iconRes = guidanceInfo.getNotificationStatus()?.direction?.iconRes

        // The channel id is read from a string resource named by
        // DriveNotificationChannel.ANDROID_AUTO.
        val notification = NotificationCompat.Builder(
            context,
            context.getString(DriveNotificationChannel.ANDROID_AUTO.id)
        )
            .setContentTitle(distanceText)
            .setContentText(title)
            .setSmallIcon(iconRes ?: 2131231235)
            .setOngoing(true)
            .setGroup("navigation")
            .extend(
                CarAppExtender.Builder()
                    .setContentTitle(distanceText)
                    .setContentText(title)
                    .setImportance(
                        if (isHighImportance) {
                            NotificationManager.IMPORTANCE_HIGH
                        } else {
                            NotificationManager.IMPORTANCE_LOW
                        }
                    )
                    .setColor(color)
                    .build()
            )
            .build()
        // Every call uses the same id, so each update replaces the previous guide notification
        // instead of adding a new one.
        notificationManager.notify(103, notification)
    }

    companion object
}
