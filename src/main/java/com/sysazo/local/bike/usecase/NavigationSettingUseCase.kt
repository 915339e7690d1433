/*
 * Persists each navigation setting through NavigationSettingRepository and, for many settings,
 * also pushes the new value into the running navigation held by the map controller. Most setters
 * save first, then take the current route search condition if one exists, change one field and
 * reapply it with applyDynamicSetting. Other settings go elsewhere: navi parts, the navigator
 * marker, voice playback, background navigation service binding, or a FeatureToggleSetting fetched
 * from NavigationController. Getters read the repository directly, and two of them also require
 * membership. clearSettings resets the repository and the live state inside a Completable, so that
 * work runs on subscription.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.local.bike.data.setting.BackgroundNavigation
import com.sysazo.local.bike.data.setting.GuidanceVolumeValue
import com.sysazo.local.bike.data.setting.VelocityDisplay
import com.sysazo.local.bike.data.setting.ViaPointSkip
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import settings.FeatureToggleSetting
import io.reactivex.internal.operators.completable.CompletableCreate
import app.map.control.MapController as MapStateController
import navi.ArrivalTimeTarget
import navi.DisplayMode
import navi.GoalViaArrivalTimeType
import navi.RouteSectionType
import timber.log.Timber
import app.util8.completeIfActive
import app.util8.setFlags
import io.reactivex.Completable
import service.NavigationController

/**
 * ナビ設定にかかわるユースケース.
 */
class NavigationSettingUseCase(
    private val memberRepository: MemberRepository,
    private val repository: NavigationSettingRepository,
    private val mapStateController: MapStateController,
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase
) {
    fun isStop() = repository.isGuidanceStop()

    /**
     * Saves the stop-guidance flag, then updates the live route search condition only when one
     * currently exists; with no condition, only the stored value changes.
     */
    fun setStop(isSetting: Boolean) {
        repository.saveGuidanceStop(isSetting)
        // `run` makes the condition the receiver, so the bare field assignment and `this` both
        // refer to it; the condition-based setters below repeat this save-then-reapply shape.
        mapStateController.getRouteSearchCondition()?.run {
            stopGuidanceEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isCurve() = repository.isGuidanceCurve

    fun setCurve(isSetting: Boolean) {
        repository.saveGuidanceCurve(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            curveGuidanceEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isSpeedCamera() = repository.isGuidanceOrbis()

    fun setSpeedCamera(isSetting: Boolean) {
        repository.saveGuidanceOrbis(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            speedCameraAlertEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    /**
     * Non-members always read false whatever is stored: for example, a stored true with isMember()
     * returning false gives false.
     */
    fun isTraffic() = memberRepository.isMember() && repository.isGuidanceTraffic()

    /**
     * Unlike the getter, neither the save nor the live update checks membership.
     */
    fun setTraffic(isSetting: Boolean) {
        repository.saveGuidanceTraffic(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            // The traffic flag goes through the imported setFlags extension on the condition
            // instead of a single field assignment.
            setFlags(isSetting)
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isVibration() = repository.isVibration

    fun setVibration(isSetting: Boolean) {
        repository.saveVibration(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            vibrationEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isIntersectionGuideImage() = repository.isIntersectionGuideImage

    fun setIntersectionGuideImage(isSetting: Boolean) {
        repository.saveIntersectionGuideImage(isSetting)
    }

    fun isDestinationDirection() = repository.isDestinationDirection

    /**
     * Besides saving, shows or hides the navigator marker on the current map state; when no marker
     * exists, only the stored value changes.
     */
    fun setDestinationDirection(isSetting: Boolean) {
        repository.saveDestinationDirection(isSetting)
        mapStateController.mCurrentState.run {
            mapFragment.garageLayer.navigatorMarker?.run {
                // Locking on the marker keeps the visibility change and the redraw together for
                // any other code that synchronizes on the same marker object.
                synchronized(this) {
                    visible = isSetting
                    refreshMarker()
                }
            }
        }
    }

    fun getRouteSectionType() = repository.getRouteSectionType()

    fun saveRouteSectionType(type: RouteSectionType) =
        repository.saveRouteSectionType(type)

    fun getViaPointSkip() = repository.getViaPointSkip()

    /**
     * The value goes into the navi context's viaPointSkipSetting through update; unlike the
     * condition-based setters, this path has no null guard.
     */
    fun setViaPointSkip(value: ViaPointSkip) {
        repository.saveViaPointSkip(value)
        mapStateController.naviContext.viaPointSkipSetting.update(value)
    }

    fun getArrivalTimeTarget() = repository.getArrivalTimeTarget()

    /**
     * Arrival time target, velocity display and velocity guidance are only persisted; none of them
     * touches the live navigation here.
     */
    fun setArrivalTimeTarget(value: ArrivalTimeTarget) =
        repository.saveArrivalTimeTarget(value)

    fun getVelocityDisplay() = repository.getVelocityDisplay()

    fun setVelocityDisplay(value: VelocityDisplay) =
        repository.saveVelocityDisplay(value)

    fun getVelocityGuidance() = repository.getVelocityGuidance()

    /**
     * Velocity guidance is stored with the same VelocityDisplay type as the velocity display
     * setting.
     */
    fun setVelocityGuidance(value: VelocityDisplay) =
        repository.saveVelocityGuidance(value)

    fun isGuidanceVelocityTuning() = repository.isGuidanceVelocityTuning()

    fun setGuidanceVelocityTuning(isSetting: Boolean) {
        repository.saveGuidanceVelocityTuning(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            velocityTuningEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isVelocitySpeedLimit() = repository.isVelocitySpeedLimit()

    /**
     * After saving, reads the value back from the repository and hands that to navi parts, so the
     * live display gets what the repository returns rather than the raw argument.
     */
    fun setVelocitySpeedLimit(isSetting: Boolean) {
        repository.saveVelocitySpeedLimit(isSetting)
        val velocitySpeedLimit = repository.isVelocitySpeedLimit()
        mapStateController.mCurrentState.naviPartsApis.setVelocitySpeedLimit(velocitySpeedLimit)
    }

    fun isConstruction() = repository.isGuidanceConstruction

    fun setConstruction(isSetting: Boolean) {
        repository.saveGuidanceConstruction(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            constructionGuidanceEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun getGoalViaArrivalTimeType() = repository.getGoalViaArrivalTimeType()

    fun setGoalViaArrivalTimeType(type: GoalViaArrivalTimeType) =
        repository.saveGoalViaArrivalTimeType(type)

    fun isGuidanceMute() = repository.isGuidanceMute()

    /**
     * The analytics refresh runs after both the save and the live apply, so updateAll sees the new
     * mute value in storage.
     */
    fun setGuidanceMute(isSetting: Boolean) {
        repository.saveGuidanceMute(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            guidanceMute = isSetting
            mapStateController.applyDynamicSetting(this)
        }
        analyticsUserPropertyUseCase.updateAll()
    }

    fun getGuidanceVolume() = repository.getGuidanceVolume()

    /**
     * The stored integer is converted by GuidanceVolumeValue.fromGuidanceVolumeInt into a playback
     * volume and an amplification. The volume is written to voicePlaybackSetting.volume, the
     * amplification is passed through setSpeed, and the setting is then reapplied.
     */
    fun setGuidanceVolume(volume: Int) {
        repository.saveGuidanceVolume(volume)
        val volumeValue = GuidanceVolumeValue.fromGuidanceVolumeInt(volume)
        Timber.Forest.d("setGuidanceVolume: volumeInt=$volume -> volume=${volumeValue.volume}, amplification=${volumeValue.amplification}")
        mapStateController.voicePlaybackSetting.run {
            this.volume = volumeValue.volume
            setSpeed(volumeValue.amplification)
            mapStateController.applyVoicePlaybackSetting(this)
        }
        // Reads the playback setting again after it was applied, so the log shows what the
        // controller now reports; the amplification appears as speed because setSpeed stored it
        // there.
        val audioSetting = mapStateController.voicePlaybackSetting
        Timber.Forest.d("setGuidanceVolume: after update, Libra reports volume=${audioSetting.volume}, voiceDataVolumeAmplification=${audioSetting.speed}")
        // 分析ユーザープロパティを更新
        analyticsUserPropertyUseCase.updateAll()
    }

    fun getBackgroundNavigation() = repository.getBackgroundNavigation()

    /**
     * Any value other than OFF counts as enabled. On enable, the service is bound only while a
     * navigation is in progress and not paused; on disable it is unbound. Without a background
     * navi manager, only the stored value changes.
     */
    fun setBackgroundNavigation(value: BackgroundNavigation) {
        repository.saveBackgroundNavigation(value)
        val isEnabled = value != BackgroundNavigation.OFF
        // 状態の変更
        mapStateController.mCurrentState.naviApis.backgroundNaviManager?.run {
            bindEnabled = isEnabled
            if (isEnabled) {
                // libraManager が未初期化なら例外
                libraManager
                // If fetching the controller throws LibraServiceInvalidException, the result is
                // treated as null and no binding happens, although bindEnabled has already been
                // set.
                val duringNavigation = try {
                    NavigationController.instance
                } catch (e: LibraServiceInvalidException) {
                    null
                }
                if (duringNavigation != null && duringNavigation.isDuringNavigation) {
                    libraManager
                    val pauseNavigation = try {
                        NavigationController.instance
                    } catch (e: LibraServiceInvalidException) {
                        null
                    }
                    // Enabling while navigation is paused leaves the service unbound with
                    // bindEnabled true.
                    if (pauseNavigation != null && !pauseNavigation.isPauseNavigation) {
                        bindService()
                    }
                }
            } else {
                unbindService()
            }
        }
        // ナビモジュールへの通知
        val offTimeForNaviModule = value.offTimeForNaviModule
        // The idle timeout is written after the bind/unbind step on both branches, so choosing OFF
        // still writes OFF's offTimeForNaviModule.
        mapStateController.mCurrentState.naviApis.backgroundNaviManager?.idleTimeoutMillis =
            offTimeForNaviModule
    }

    fun isIntersectionAutoZoom() = repository.isIntersectionAutoZoom

    fun setIntersectionAutoZoom(isSetting: Boolean) = repository.saveIntersectionAutoZoom(isSetting)

    fun isMergePoint() = repository.isGuidanceMargePoint()

    fun setMergePoint(isSetting: Boolean) {
        repository.saveGuidanceMargePoint(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            mergingPointGuidanceEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isShowStreet() = repository.isShowStreet()

    fun setIsShowStreet(isSetting: Boolean) {
        repository.saveIsShowStreetName(isSetting)
    }

    fun isLandmark() = repository.isGuidanceLandmark

    fun setLandmark(isSetting: Boolean) {
        repository.saveGuidanceLandmark(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            landmarkGuidanceEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isRealTimeReroute() =
        memberRepository.isMember() && repository.isRealTimeReroute()

    /**
     * For non-members the call is ignored entirely and the stored value stays as it was.
     */
    fun setRealTimeReroute(enabled: Boolean) {
        if (memberRepository.isMember()) {
            repository.saveRealTimeReroute(enabled)
        }
    }

    fun enableFollowNavigation() =
        repository.enableFollowNavigation()

    /**
     * The follow-navigation setting is mirrored into the navi component's vibrationEnabled.
     * Without a navi component, or when the controller cannot be obtained, only the save happens.
     */
    fun setEnableFollowNavigation(isSetting: Boolean) {
        repository.saveEnableFollowNavigation(isSetting)
        mapStateController.mCurrentState.run {
            naviApis.naviComponent?.let { session ->
                session.vibrationEnabled = isSetting
                val navigation = try {
                    NavigationController.instance
                } catch (e: LibraServiceInvalidException) {
                    null
                }
                if (navigation != null) {
                    // vibrationEnabled was set to isSetting just above, so road following starts
                    // only when isSetting is true and sound is also enabled. Otherwise it is
                    // stopped.
                    if (session.soundEnabled && session.vibrationEnabled) {
                        val followNavigation = try {
                            NavigationController.instance
                        } catch (e: LibraServiceInvalidException) {
                            null
                        }
                        followNavigation!!.startFollowRoadNavigation()
                    } else {
                        val followNavigation = try {
                            NavigationController.instance
                        } catch (e: LibraServiceInvalidException) {
                            null
                        }
                        followNavigation!!.stopFollowRoadNavigation()
                    }
                }
            }
        }
    }

    fun isGeneralDirectionInformationEnabled() =
        repository.isGeneralDirectionInformationEnabled

    fun setGeneralDirectionInformationEnabled(isSetting: Boolean) {
        repository.saveGeneralDirectionInformationEnabled(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            generalDirectionEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isWeather() = repository.isGuidanceWeather()

    /**
     * Weather is not part of the route search condition. It is applied through the
     * FeatureToggleSetting read from NavigationController, only when a navi component exists and
     * the controller is available; otherwise it is just persisted.
     */
    fun setWeather(isSetting: Boolean) {
        repository.saveGuidanceWeather(isSetting)
        var featureToggleSetting: FeatureToggleSetting? = null
        if (mapStateController.mCurrentState.naviApis.naviComponent != null) {
            val navigation = try {
                NavigationController.instance
            } catch (e: LibraServiceInvalidException) {
                null
            }
            if (navigation != null) {
                featureToggleSetting = navigation.getDynamicSetting(FeatureToggleSetting::class.java)
            }
        }
        featureToggleSetting?.let {
            it.enabled = isSetting
            // This toggle is pushed with applyDynamicSettingOption rather than the
            // applyDynamicSetting used for route search conditions.
            mapStateController.applyDynamicSettingOption(it)
        }
    }

    fun isTrafficLightEnabled() = repository.isTrafficLightEnabled

    fun setTrafficLightEnabled(isSetting: Boolean) {
        repository.saveTrafficLightEnabled(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            trafficLightEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isCrosswalkEnabled() = repository.isCrosswalkEnabled

    fun setCrosswalkEnabled(isSetting: Boolean) {
        repository.saveCrosswalkEnabled(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            crosswalkEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isRailwayCrossing() = repository.isGuidanceRailwayCrossing()

    fun setRailwayCrossing(isSetting: Boolean) {
        repository.saveGuidanceRailwayCrossing(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            railwayCrossingEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isScenic() = repository.isGuidanceScenic()

    fun setScenic(isSetting: Boolean) {
        repository.saveGuidanceScenic(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            scenicGuidanceEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isAccident() = repository.isGuidanceAccident

    fun setAccident(isSetting: Boolean) {
        repository.saveGuidanceAccident(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            accidentGuidanceEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isPoliceTrap() = repository.isGuidancePoliceTrap()

    fun setPoliceTrap(isSetting: Boolean) {
        repository.saveGuidancePoliceTrap(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            policeTrapGuidanceEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    fun isReccomendLane() = repository.isReccomendLane

    fun setReccomendLane(isSetting: Boolean) {
        repository.saveReccomendLane(isSetting)
        mapStateController.getRouteSearchCondition()?.run {
            laneGuidanceEnabled = isSetting
            mapStateController.applyDynamicSetting(this)
        }
    }

    /**
     * The display settings in this group (current time, current speed, zoom controller) are pushed
     * straight to naviPartsApis after saving, with no condition lookup.
     */
    fun setShowCurrentTime(isSetting: Boolean) {
        repository.saveShowCurrentTime(isSetting)
        mapStateController.mCurrentState.run {
            naviPartsApis.setShowCurrentTime(isSetting)
        }
    }

    fun isShowCurrentTime() = repository.isShowCurrentTime

    fun setDisplayCurrentSpeed(isSetting: Boolean) {
        repository.saveDisplayCurrentSpeed(isSetting)
        mapStateController.mCurrentState.run {
            naviPartsApis.setDisplayCurrentSpeed(isSetting)
        }
    }

    fun isShowDisplayCurrentSpeed() = repository.isShowDisplayCurrentSpeed

    fun setZoomControllerEnabled(enabled: Boolean) {
        repository.saveZoomControllerEnabled(enabled)
        mapStateController.mCurrentState.run {
            naviPartsApis.setZoomControllerEnabled(enabled)
        }
    }

    fun isZoomControllerEnabled() = repository.isZoomControllerEnabled

    fun isRestingSpotLocalEnabled() = repository.isGuidanceRestingSpotLocal()

    /**
     * Resting spot settings, auto guide list, the settings after it and navi mode are only
     * persisted; nothing live changes here.
     */
    fun setRestingSpotLocalEnabled(isSetting: Boolean) {
        repository.saveGuidanceRestingSpotLocal(isSetting)
    }

    fun isRestingSpotHighwayEnabled() = repository.isGuidanceRestingSpotHighway()

    fun setRestingSpotHighwayEnabled(isSetting: Boolean) {
        repository.saveGuidanceRestingSpotHighway(isSetting)
    }

    fun isAutoReroute() = repository.isAutoReroute()

    /**
     * Disabling only saves. Enabling also reroutes at once, but only if traffic is enabled on the
     * controller and a route spot location exists; otherwise nothing beyond the save happens.
     */
    fun setAutoReroute(enabled: Boolean) {
        repository.saveAutoReroute(enabled)
        mapStateController.run {
            if (enabled && isTrafficEnabled()) {
                getRouteSpotLocation()?.let {
                    val spot = NTRouteSpot().apply {
                        // The new start spot is labelled with the CURRENT type's name and placed
                        // at the route spot location before rerouting from start.
                        spotName = PeltaRiaType.CURRENT.typeName
                        setLocation(it)
                    }
                    rerouteFromStart(spot)
                }
            }
        }
    }

    fun isAutoGuideListOnHighway() = repository.isAutoGuideListOnHighway

    fun setAutoGuideListOnHighway(isSetting: Boolean) {
        repository.saveAutoGuideListOnHighway(isSetting)
    }

    fun isDorveRenWithNavigation() = repository.isDorveRenWithNavigation()

    fun setDorveRenWithNavigation(enabled: Boolean) {
        repository.saveDorveRenWithNavigation(enabled)
    }

    fun isAutoSwitchRideMode() = repository.isAutoSwitchRideMode()

    fun setAutoSwitchRideMode(enabled: Boolean) {
        repository.saveAutoSwitchRideMode(enabled)
    }

    fun setNaviMode(naviMode: DisplayMode) = repository.saveNaviMode(naviMode)

    /**
     * Nothing runs until the Completable is subscribed. The steps then go in this order:
     * repository defaults, marker visibility, follow-road state, route condition flags, weather
     * toggle, and finally completion. An exception thrown inside the create block reaches the
     * subscriber as an error through RxJava's CompletableCreate.
     */
    fun clearSettings(): Completable {
        return CompletableCreate { emitter ->
            // 初期値を保存
            repository.clear()
            // 目的地方面を戻す
            mapStateController.mCurrentState.run {
                // Restores the marker exactly as setDestinationDirection(true) would, but without
                // writing to the repository, which clear already reset.
                mapFragment.garageLayer.navigatorMarker?.run {
                    synchronized(this) {
                        visible = true
                        refreshMarker()
                    }
                }
            }
            // 追従案内を戻す
            mapStateController.mCurrentState.naviApis.naviComponent?.run {
                    // Forced to true, so the follow-road decision below depends only on
                    // soundEnabled.
                    vibrationEnabled = true
                    // As in setEnableFollowNavigation, a missing controller leaves follow-road
                    // navigation untouched.
                    val navigation = try {
                        NavigationController.instance
                    } catch (e: LibraServiceInvalidException) {
                        null
                    }
                    if (navigation != null) {
                        if (soundEnabled && vibrationEnabled) {
                            val followNavigation = try {
                                NavigationController.instance
                            } catch (e: LibraServiceInvalidException) {
                                null
                            }
                            followNavigation!!.startFollowRoadNavigation()
                        } else {
                            val followNavigation = try {
                                NavigationController.instance
                            } catch (e: LibraServiceInvalidException) {
                                null
                            }
                            followNavigation!!.stopFollowRoadNavigation()
                        }
                    }
                }
            // 案内設定を初期値に戻す
            mapStateController.getRouteSearchCondition()?.run {
                // Live defaults: every listed guidance flag becomes true, and traffic follows
                // membership through setFlags, for example setFlags(false) for a non-member,
                // matching what isTraffic would then report.
                mergingPointGuidanceEnabled = true
                speedCameraAlertEnabled = true
                setFlags(memberRepository.isMember())
                accidentGuidanceEnabled = true
                landmarkGuidanceEnabled = true
                railwayCrossingEnabled = true
                scenicGuidanceEnabled = true
                laneGuidanceEnabled = true
                trafficLightEnabled = true
                crosswalkEnabled = true
                velocityTuningEnabled = true
                mapStateController.applyDynamicSetting(this)
            }
            // Re-enables the weather feature toggle along the same path setWeather(true) uses,
            // again only when a navi component and the controller are both available.
            var featureToggleSetting: FeatureToggleSetting? = null
            if (mapStateController.mCurrentState.naviApis.naviComponent != null) {
                val navigation = try {
                    NavigationController.instance
                } catch (e: LibraServiceInvalidException) {
                    null
                }
                if (navigation != null) {
                    featureToggleSetting = navigation.getDynamicSetting(FeatureToggleSetting::class.java)
                }
            }
            featureToggleSetting?.let {
                it.enabled = true
                mapStateController.applyDynamicSettingOption(it)
            }
            // Completion is signalled through the imported completeIfActive helper once every
            // reset step has run.
            emitter.completeIfActive()
        }
    }
}
