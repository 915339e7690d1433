/*
 * Connects saved map settings to the live map. Most setters first write a value to
 * MapSettingRepository or MapIconSettingRepository. They then push it to MapController or, through
 * mCurrentState.mapFragment, to a layer or the map view. Getters read the repositories on every
 * access, and some of them mask the stored value by membership (isMember, isPlusMember) or by
 * hasPreferenceCar. The Completable-returning methods do their work only when subscribed and
 * signal completion through completeIfActive. clearSettings wipes both repositories and puts the
 * live map back into its default state.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.components.map3.render.manager.landmark.NTLandmarkManager
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.setting.ALL_MAP_SPOT
import com.sysazo.local.bike.data.setting.MapFontSize
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.data.setting.ElnoRix
import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.data.setting.ElnoRixSize
import com.sysazo.local.bike.data.setting.MapZoomLevel
import com.sysazo.local.bike.data.setting.MyLocationAnimation
import com.sysazo.local.bike.data.setting.MyLocationIconSize
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.infra.MapIconSettingRepository
import com.sysazo.local.bike.infra.MapSettingRepository
import com.sysazo.local.bike.infra.MemberRepository
import io.reactivex.internal.operators.completable.CompletableCreate
import app.map.control.MapController
import app.map.control.MapResult
import map.traffic.MapDisplayMode
import maptype.OpenedRoadMode
import com.sysazo.components.map3.config.NTMapDataType
import map.traffic.TrackingMode
import io.reactivex.Completable
import app.util8.completeIfActive
import app.settings.MapSettingsStore
import app.offline2.LocalStorage

/**
 * The class keeps no state of its own beyond these six collaborators, so every property below is
 * recomputed from a repository or the controller on each read.
 */
class MapSettingUseCase(
    private val memberRepository: MemberRepository,
    private val mapSettingRepository: MapSettingRepository,
    private val mapIconSettingRepository: MapIconSettingRepository,
    private val mapStateController: MapController,
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase,
    private val localStorage: LocalStorage
) {
    /**
     * Nothing happens until the returned Completable is subscribed. Both repositories are wiped
     * first, and then the live map is driven back to default values step by step. The defaults are
     * looked up through each enum's findByKey and applied to the controller without being saved.
     * An exception in any step, such as a null mapContext at the !! below, ends the Completable
     * with an error instead of completing it, and the remaining steps are skipped.
     */
    fun clearSettings(): Completable {
        return CompletableCreate { emitter ->
            mapSettingRepository.clear()
            mapIconSettingRepository.clear()

            mapStateController.setOpenedRoadMode(OpenedRoadMode.NORMAL)
            mapStateController.setPaletteMode(MapPaletteMode.findByKey("auto").mode)
            mapStateController.setTrackingMode(TrackingMode.NONE)
            mapStateController.setZoomLevel(0f)
            mapStateController.setGasPriceType(MapGasPrice.findByKey("REGULAR"))

            // スポットアイコンのサイズ
            mapStateController.setMarkerSize(ElnoRixSize.findByKey(MapSettingsStore.DEFAULT_SPOT_SIZE))

            // Only members get their map selection and traffic filter reset, the same gate that
            // setTrafficRoadTypeFilter uses before it changes anything.
            if (memberRepository.isMember()) {
                mapStateController.resetMapSelection()
                mapStateController.clearTrafficFilter()
            }

            // 地図の文字サイズ
            val fontSize = MapFontSize.findByKey(MapSettingsStore.DEFAULT_FONT_SIZE).size
            // mapContext!! throws when the fragment has no map context. A null mapView, by
            // contrast, just skips the font ratio.
            mapStateController.mCurrentState
                .mapFragment
                .mapContext!!
                .getMapModule()
                .mapView
                ?.setStringRatio(fontSize)

            // 自位置アイコンサイズ
            val scale = MyLocationIconSize.findByKey(MapSettingsStore.DEFAULT_MY_LOCATION_ICON_SIZE).size
            // This is the same garage marker scaling path that setMyLocationIconSize uses, fed
            // here with the default icon size.
            mapStateController.mCurrentState
                .mapFragment
                .garageLayer
                .garageMarker
                .setScale(scale)

            // 車両サイズシュミレーション
            val hasPreferenceCar = mapStateController.hasPreferenceCar()
            // The flag comes from hasPreferenceCar, not from the saved swept-path setting, which
            // has just been cleared. So with a preference car the layer is switched on even though
            // isSweptPathEnabled now reads whatever the empty repository returns.
            mapStateController.mCurrentState
                .mapFragment
                .garageLayer
                .setTrafficEnabled(hasPreferenceCar)

            mapStateController.setGuidanceVisible(true)

            // ガレージ
            mapStateController.addGarageMarker(MapSettingsStore.DEFAULT_MAP_GARAGE)
            mapStateController.mCurrentState.invalidate()

            // 降雨
            mapStateController.mCurrentState
                .mapFragment
                .weatherOverlayLayer
                .rainfallCondition
                .isVisible = false

            mapStateController.mCurrentState
                .naviPartsApis
                .reset()

            // resetMapState runs before the zoom is read on the next line, so the callouts are
            // updated for the zoom after the reset.
            mapStateController.resetMapState()

            val zoomLevel = mapStateController.getMapPosition2().zoom

            mapStateController.mCurrentState
                .mapFragment
                .spotMarkerLayer
                .updateCallouts(zoomLevel)

            // スポット表示系初期値設定
            ElnoRixGroup.values().filterNot { group ->
                mapIconSettingRepository.isElnoRixGroupEnableDefault(group)
            }.flatMap { group ->
                group.details
            }.toSet().let { disableSpots ->
                ALL_MAP_SPOT.forEach { spot ->
                    if (
                        mapIconSettingRepository.isMapIconTagEnableDefault(spot) &&
                        spot !in disableSpots
                    ) {
                        // A spot is added only if its own tag is enabled by default and no group
                        // that is disabled by default lists it. For example, a spot listed in one
                        // enabled-default group and one disabled-default group lands in
                        // disableSpots and is removed. Every spot in ALL_MAP_SPOT gets exactly one
                        // add or remove call.
                        mapStateController.addElnoRix(spot)
                    } else {
                        mapStateController.removeElnoRix(spot)
                    }
                }
            }
            // Completion is reached only after every reset step above has returned without
            // throwing.
            emitter.completeIfActive()
        }
    }

    val color: MapPaletteMode
        get() = mapSettingRepository.color

    val mode: MapMode
        get() = mapSettingRepository.getMode()

    val direction: MapDirection
        get() = mapSettingRepository.direction

    /**
     * The direction is only stored. No controller call is made, so the live map is not turned from
     * here.
     */
    fun setMapDirectionFromCompass(value: MapDirection) {
        mapSettingRepository.saveDirection(value)
    }

    val mapZoomLevel: MapZoomLevel
        get() = mapSettingRepository.mapZoomLevel

    /**
     * The zoom level is only stored and is not applied to the map.
     */
    fun saveMapZoomLevel(mapZoomLevel: MapZoomLevel) {
        mapSettingRepository.saveMapZoomLevel(mapZoomLevel)
    }

    val elnoRixSize: ElnoRixSize
        get() = mapSettingRepository.elnoRixSize

    /**
     * The size is saved first and then applied to the markers, so the stored and drawn sizes agree
     * once the call returns.
     */
    fun setElnoRixSize(value: ElnoRixSize) {
        mapSettingRepository.saveElnoRixSize(value)
        mapStateController.setMarkerSize(value)
    }

    val fontSize: MapFontSize
        get() = mapSettingRepository.fontSize

    val isBuildingVisible: Boolean
        get() = mapSettingRepository.isBuildingVisible

    /**
     * The visibility flag is saved and then passed to the controller's setGuidanceVisible.
     * clearSettings calls the same method with true.
     */
    fun setBuildingVisible(visible: Boolean) {
        mapSettingRepository.saveBuildingVisible(visible)
        mapStateController.setGuidanceVisible(visible)
    }

    val buildingTransparent: Float
        get() = mapSettingRepository.buildingTransparent

    /**
     * The alpha is passed through unchecked. With a null mapView the value is still saved but
     * nothing is drawn differently.
     */
    fun setBuildingTransparent(alpha: Float) {
        mapSettingRepository.saveBuildingTransparent(alpha)
        mapStateController.mCurrentState
            .mapFragment
            .mapContext!!
            .getMapModule()
            .mapView
            ?.setOverlayAlpha(alpha)
    }

    val isRainfallSimpleEnabled: Boolean
        get() = mapSettingRepository.isRainfallDrawSimple

    /**
     * The overlay's visibility is captured before it is hidden, so it can be restored after the
     * layer is rebuilt with the new drawing style.
     */
    fun setRainfallSimpleEnabled(isSimple: Boolean) {
        mapSettingRepository.saveIsRainfallDrawSimple(isSimple)
        val layer = mapStateController.mCurrentState.mapFragment.weatherOverlayLayer
        val visible = layer.rainfallCondition.isVisible
        layer.rainfallCondition.isVisible = false
        layer.rainfallCondition.isAutoUpdate = false
        (layer.mapContext
            .getNTMap()
            .mapCore
            .mapEngine
            .glContext
            .managers["NTRainfallMeshManager"] as NTRainfallMeshManager?)
            ?.setCondition(null)
        layer.rainfallCondition.refreshCondition()
        // setupRainfall rebuilds the layer only after auto-update is off and the mesh condition is
        // cleared, so the old mesh is not refreshed while it is being replaced.
        layer.setupRainfall(isSimple)
        // Only an overlay that was visible before is shown again, at the current time with
        // auto-update on. A hidden overlay stays hidden and does not auto-update.
        if (visible) {
            layer.rainfallCondition.refreshCondition()
            layer.rainfallCondition.rainfallMeshTime = NTMapDataType.NTRainfallMeshTime.CURRENT_TIME
            layer.rainfallCondition.isVisible = true
            layer.rainfallCondition.isAutoUpdate = true
        }
    }

    val isTouringRoadEnabled: Boolean
        get() = mapSettingRepository.isTouringRoadEnabled

    fun setTouringRoadEnabled(enabled: Boolean) {
        mapSettingRepository.saveTouringRoadEnabled(enabled)
        // The saved flag is forwarded as is to setQuadeTixVisible.
        mapStateController.setQuadeTixVisible(enabled)
    }

    val myLocationAnimationType: MyLocationAnimation
        get() = mapSettingRepository.myLocationAnimationType

    fun setMyLocationAnimationType(value: MyLocationAnimation) {
        mapSettingRepository.saveMyLocationAnimationType(value)
        // The controller takes the setting as a plain property assignment, with no other call.
        mapStateController.myLocationAnimationSetting = value
    }

    val myLocationIconSize: MyLocationIconSize
        get() = mapSettingRepository.myLocationIconSize

    fun setMyLocationIconSize(value: MyLocationIconSize) {
        mapSettingRepository.saveMyLocationIconSize(value)
        // size is used directly as the garage marker scale, the same path that clearSettings takes
        // for the default size.
        val scale = value.size
        mapStateController.mCurrentState
            .mapFragment
            .garageLayer
            .garageMarker
            .setScale(scale)
    }

    val isLanraZoNameVisible: Boolean
        get() = mapSettingRepository.isLanraZoNameVisible

    /**
     * Both branches rebuild the spot marker layer under mapContext.lock. The current markers are
     * snapshotted into a new list before clearMarkers, so they survive the clear. true turns each
     * folder marker into a detail marker and attaches it as a spot marker. false copies each spot
     * marker and attaches it as a folder marker with the controller's click listener.
     */
    fun saveLanraZoNameVisible(isVisible: Boolean) {
        mapSettingRepository.saveLanraZoNameVisible(isVisible)

        if (isVisible) {
            val fragment = mapStateController.mCurrentState.mapFragment
            val listener = mapStateController.markerClickListener
            // Zoom and palette mode are read once before the lock, so every re-attached marker
            // gets the same values.
            val zoomLevel = mapStateController.getMapPosition2().zoom
            val paletteMode = fragment.mapContext!!.getMapModule().getDayNightMode()
            fragment.spotMarkerLayer.run {
                synchronized(mapContext.lock) {
                    val currentMarkers = folderMarkers.map {
                        it.toDetailMarker()
                    }
                    clearMarkers()
                    currentMarkers.forEach { marker ->
                        if (zoomLevel < 9f) {
                            // ズームレベル9未満ではスポットを非表示にする
                            marker.setVisible(false)
                        }
                        // For example, at zoom 8.5 the marker was hidden above before it is
                        // attached. At 9.0 or higher it keeps the visibility that toDetailMarker
                        // gave it.
                        attachSpotMarker(marker, listener, paletteMode, zoomLevel)
                    }
                }
            }
        } else {
            val fragment = mapStateController.mCurrentState.mapFragment
            val listener = mapStateController.markerClickListener
            fragment.spotMarkerLayer.run {
                synchronized(mapContext.lock) {
                    val currentMarkers = spotMarkers.map {
                        it.copy()
                    }
                    clearMarkers()
                    currentMarkers.forEach { marker ->
                        attachFolderMarker(marker, listener)
                    }
                }
            }
        }
    }

    val exLanraZoFolderListEnable: List<String>
        get() = mapSettingRepository.getExLanraZoFolderListEnable()

    /**
     * Non-members always read false here, whatever value is stored.
     */
    val isLanraZoEnable: Boolean
        get() = memberRepository.isMember() && mapSettingRepository.isLanraZoEnable

    fun setLanraZoEnable(visible: Boolean) {
        // The flag is saved and applied without a membership check, but isLanraZoEnable still
        // reports false for non-members.
        mapSettingRepository.saveLanraZoEnable(visible)
        mapStateController.setLanraZoVisible(visible)
    }

    val lanraZoFolderListEnable: List<String>
        get() = mapSettingRepository.getLanraZoFolderListEnable()

    /**
     * Both lists are always saved. The map gets them only while isLanraZoEnable is true, so
     * non-members and users with My Spot off see no folders.
     */
    fun setLanraZoFolderListEnable(myFolderIdList: List<String>, exMyFolderIdList: List<String>) {
        mapSettingRepository.saveLanraZoFolderListEnable(myFolderIdList)
        mapSettingRepository.saveExLanraZoFolderListEnable(exMyFolderIdList)

        // This reads isLanraZoEnable, the membership and on/off gate, not the folder lists just
        // saved. So the lists are kept even when an empty pair is sent to the map.
        if (isLanraZoEnable) {
            mapStateController.setFolderIds(myFolderIdList, exMyFolderIdList)
        } else {
            mapStateController.setFolderIds(emptyList(), emptyList())
        }
    }

    val isMyAreaEnable: Boolean
        get() = memberRepository.isMember() && mapSettingRepository.isMyAreaEnable

    fun setMyAreaEnable(visible: Boolean) {
        mapSettingRepository.saveMyAreaEnable(visible)
        // The saved flag is passed to the controller's setScaleVisible.
        mapStateController.setScaleVisible(visible)
    }

    val garage: MapGarage
        get() = mapSettingRepository.garage

    /**
     * The garage is saved before the marker is added and before the analytics user properties are
     * refreshed.
     */
    fun setGarage(garage: MapGarage) {
        mapSettingRepository.saveGarage(garage)
        mapStateController.addGarageMarker(garage)
        analyticsUserPropertyUseCase.updateAll()
    }

    val userLocation: String
        get() = mapSettingRepository.userLocation

    fun setUserLocation(itemid: String) {
        mapSettingRepository.saveUserLocation(itemid)
        // The location id is stored first. setGarage then also adds the marker and refreshes
        // analytics.
        setGarage(MapGarage.USER_LOCATION)
    }

    val isShowDistanceCursor: Boolean
        get() = mapSettingRepository.isShowDistanceCursor

    fun setShowDistanceCursor(enabled: Boolean) {
        mapSettingRepository.saveShowDistanceCursor(enabled)
        // The flag is inverted: showing the distance cursor lifts its suppression.
        mapStateController.setStateEnabled(!enabled)
    }

    val scaleUpZoomLevel16: Boolean
        get() = mapSettingRepository.scaleUpZoomLevel16

    /**
     * The flag is saved and then forwarded to the controller, which applies the zoom 16 step.
     */
    fun saveScaleUpZoomLevel16(flag: Boolean) {
        mapSettingRepository.saveScaleUpZoomLevel16(flag)
        mapStateController.setScaleUpZoomLevel16(flag)
    }

    val scaleUpZoomLevel14: Boolean
        get() = mapSettingRepository.scaleUpZoomLevel14

    fun saveScaleUpZoomLevel14(flag: Boolean) {
        mapSettingRepository.saveScaleUpZoomLevel14(flag)
        val mapView = mapStateController.mCurrentState
            .mapFragment
            .mapContext!!
            .getMapModule()
            .mapView

        // Without a map view the zoom 14 flag is only saved.
        if (mapView != null) {
            with(mapView.mapCore) {
                // The zoom 14 step of the scale table (camera flag detailEnabled), set like the
                // zoom 16 one (MapController.setScaleUpZoomLevel16).
                lock()
                camera.cameraFlags.detailEnabled = flag
                // The map is marked changed and caches are cleared, so content drawn at the old
                // scale is redrawn.
                mapChanged = true
                unlock()
                clearCaches()
            }
        }
    }

    /**
     * lastMapZoomLevel, tilt, the DorveRenPlay values and the review flag below are only stored
     * and read back. No map call is made from this class when they change.
     */
    val lastMapZoomLevel: Float
        get() = mapSettingRepository.lastMapZoomLevel

    fun saveLastMapZoomLevel(value: Float) {
        mapSettingRepository.saveLastMapZoomLevel(value)
    }

    val tilt: Float
        get() = mapSettingRepository.tilt

    fun saveTilt(value: Float) {
        mapSettingRepository.saveTilt(value)
    }

    val dorveRenPlayMode: MapMode
        get() = mapSettingRepository.dorveRenPlayMapMode

    fun setDorveRenPlayMode(mode: MapMode) {
        mapSettingRepository.saveDorveRenPlayMapMode(mode)
    }

    val isDorveRenPlayShowSpeed: Boolean
        get() = mapSettingRepository.isDorveRenPlayShowSpeed

    fun setDorveRenPlayShowSpeed(enabled: Boolean) {
        mapSettingRepository.saveDorveRenPlayShowSpeed(enabled)
    }

    val dorveRenPlayGarage: MapGarage
        get() = mapSettingRepository.getDorveRenPlayGarage()

    fun setDorveRenPlayGarage(garage: MapGarage) {
        mapSettingRepository.saveDorveRenPlayGarage(garage)
    }

    val isUserLocationSettingReviewShowed: Boolean
        get() = mapSettingRepository.isUserLocationSettingReviewShowed

    fun setUserLocationSettingReviewShowed(showed: Boolean) {
        mapSettingRepository.setUserLocationSettingReviewShowed(showed)
    }

    val isBlinkMyLocation: Boolean
        get() = mapSettingRepository.isBlinkMyLocation

    /**
     * Both branches first stop blinking inside the handler's monitor and remove any queued
     * blinkRunnable. Enabling then sets offInterval to 1500 and onInterval to 300 and posts the
     * runnable again, so it restarts from a known state.
     */
    fun setIsBlinkMyLocation(isBlink: Boolean) {
        mapSettingRepository.saveIsBlinkMyLocation(isBlink)
        val layer = mapStateController.mCurrentState.mapFragment.garageLayer
        if (isBlink) {
            layer.garageMarker.blinkHandler.let { handler ->
                synchronized(handler) {
                    handler.blinking = false
                    handler.updateCallback(false)
                }
                handler.removeCallbacks(handler.blinkRunnable)
                handler.offInterval = 1500L
                handler.onInterval = 300L
                handler.post(handler.blinkRunnable)
            }
        } else {
            layer.garageMarker.blinkHandler.let { handler ->
                synchronized(handler) {
                    handler.blinking = false
                    handler.updateCallback(false)
                }
                handler.removeCallbacks(handler.blinkRunnable)
            }
        }
    }

    val gasPriceType: MapGasPrice
        get() = mapSettingRepository.gasPriceType

    fun setGasPriceType(value: MapGasPrice): Completable {
        // The save and the controller update run only on subscription, in that order, followed by
        // completion.
        return CompletableCreate { emitter ->
            mapSettingRepository.saveGasPriceType(value)
            mapStateController.setGasPriceType(value)
            emitter.completeIfActive()
        }
    }

    /**
     * 設定を保存せずに地図モードを適用する
     */
    fun applyMapModeWithoutSaving(value: MapMode) {
        // The mode goes to the map and the change event is posted, but the stored mode and the
        // analytics properties are left untouched.
        applyMapMode(value, false)
    }

    /**
     * Applies the stored icon settings to the map without saving anything. Lettering is forced
     * visible, and the folder ids are gated by isLanraZoEnable exactly as in
     * setLanraZoFolderListEnable. showLanraZo and showMyArea are then called whatever the stored
     * flags are.
     */
    fun applyMapIconVisibilityFromSetting() {
        mapStateController.setLetteringVisible(true)

        // マイスポット
        if (isLanraZoEnable) {
            mapStateController.setFolderIds(
                lanraZoFolderListEnable,
                exLanraZoFolderListEnable
            )
        } else {
            mapStateController.setFolderIds(emptyList(), emptyList())
        }
        mapStateController.showLanraZo()

        mapStateController.showMyArea()
    }

    val directionStartNavi: MapDirection
        get() = mapSettingRepository.directionStartNavi

    fun saveDirectionStartNavi(value: MapDirection) {
        mapSettingRepository.saveDirectionStartNavi(value)
    }

    /**
     * Only plus members can read true. saveNoEntryVisible stores the flag with no membership
     * check.
     */
    val isNoEntryVisible: Boolean
        get() = memberRepository.isPlusMember() && mapSettingRepository.isNoEntryVisible

    fun saveNoEntryVisible(isVisible: Boolean) {
        mapSettingRepository.saveNoEntryVisible(isVisible)
    }

    // 地物表示関連
    val isDefinedRegulationEnabled: Boolean
        get() = mapSettingRepository.isDefinedRegulationEnabled

    fun setDefinedRegulationEnabled(enabled: Boolean) {
        mapSettingRepository.saveDefinedRegulationEnabled(enabled)
        // The saved flag is forwarded as is to the controller.
        mapStateController.setDefinedRegulationVisible(enabled)
    }

    /*
     * スポット取得関連
     */
    fun isElnoRixGroupEnabled(elnoRix: ElnoRixGroup): Boolean {
        return mapIconSettingRepository.isElnoRixGroupEnabled(elnoRix)
    }

    fun isElnoRixEnabled(elnoRix: ElnoRix): Boolean {
        return mapIconSettingRepository.isElnoRixEnable(elnoRix)
    }

    /*
     * スポット保存関連
     */
    /**
     * 詳細スポットが一つも有効でなければ全て有効にしてから、グループを有効にする
     */
    fun enableElnoRixGroupWithAllDetailsIfNoneEnabled(elnoRix: ElnoRixGroup) {
        // Example: if details A and B are both disabled, both are saved as enabled, and then the
        // group is enabled and both are added. If only A is enabled, nothing is saved and only A
        // is added.
        if (elnoRix.details
                .none { mapIconSettingRepository.isElnoRixEnable(it) }
        ) {
            elnoRix.details.forEach {
                mapIconSettingRepository.saveElnoRixEnable(it, true)
            }
        }

        setElnoRixGroupEnabled(elnoRix, true)
    }

    /**
     * Enabling adds only the details whose own flag is on. Disabling removes every detail from the
     * map but leaves their saved per-spot flags as they were, so re-enabling restores the earlier
     * selection.
     */
    fun setElnoRixGroupEnabled(elnoRix: ElnoRixGroup, enabled: Boolean) {
        mapIconSettingRepository.saveElnoRixGroupEnable(elnoRix, enabled)

        elnoRix.details.forEach { spot ->
            if (enabled) {
                if (mapIconSettingRepository.isElnoRixEnable(spot)) {
                    mapStateController.addElnoRix(spot)
                }
            } else {
                mapStateController.removeElnoRix(spot)
            }
        }
    }

    /**
     * The spot is added or removed based only on its own flag. The group's saved flag is not
     * consulted.
     */
    fun setElnoRixEnabled(elnoRix: ElnoRix, enabled: Boolean) {
        mapIconSettingRepository.saveElnoRixEnable(elnoRix, enabled)

        if (enabled) {
            mapStateController.addElnoRix(elnoRix)
        } else {
            mapStateController.removeElnoRix(elnoRix)
        }
    }

    /**
     * The palette is saved and sent to the controller. The map module's condition is then copied
     * with the NORMAL display mode and the new palette. A null mapCondition stays null, because
     * ?.copy yields null.
     */
    fun setColor(value: MapPaletteMode): Completable {
        return CompletableCreate { emitter ->
            mapSettingRepository.saveColor(value)
            mapStateController.setPaletteMode(value.mode)

            val paletteMode = value.mode
            val displayMode = MapDisplayMode.NORMAL

            mapStateController.mCurrentState
                .mapFragment
                .mapContext!!
                .getMapModule()
                .apply {
                    mapCondition = mapCondition?.copy(
                        paletteType = displayMode,
                        paletteMode = paletteMode
                    )
                }
            emitter.completeIfActive()
        }
    }

    fun setColorSetting(value: MapPaletteMode) {
        // Unlike setColor, this only stores the palette. The live map keeps its current colours.
        mapSettingRepository.saveColor(value)
    }

    /**
     * Non-members always read NONE, whatever filter was stored.
     */
    val trafficRoadTypeFilter: TrafficRoadTypeFilter
        get() {
            return if (memberRepository.isMember()) {
                mapSettingRepository.trafficRoadTypeFilter
            } else {
                TrafficRoadTypeFilter.NONE
            }
        }

    fun setTrafficRoadTypeFilter(value: TrafficRoadTypeFilter) {
        // For non-members the call does nothing, neither saving nor applying the value.
        if (memberRepository.isMember()) {
            mapSettingRepository.saveTrafficRoadTypeFilter(value)
            mapStateController.clearTrafficFilter()
            when (value) {
                // NONE clears the filter and stops location tracking. Any other value resets the
                // selection, clears the filter, and applies roadType to the traffic layer only
                // when it is not null.
                TrafficRoadTypeFilter.NONE -> {
                    mapStateController.stopMyLocationTracking()
                }

                else -> {
                    mapStateController.resetMapSelection()
                    mapStateController.clearTrafficFilter()
                    value.roadType?.let { roadType ->
                        mapStateController.mCurrentState
                            .mapFragment
                            .trafficLayer
                            .trafficInfoCondition
                            .setTrafficRoadTypeFilter(roadType)
                    }
                }
            }
        }
    }

    val trafficFineEnabled: Boolean
        get() {
            // Non-members read false, although setTrafficFineEnabled below saves and applies the
            // flag with no membership check.
            return if (memberRepository.isMember()) {
                mapSettingRepository.isTrafficFineEnabled
            } else {
                false
            }
        }

    fun setTrafficFineEnabled(enabled: Boolean) {
        mapSettingRepository.saveTrafficFineEnabled(enabled)
        mapStateController.mCurrentState
            .mapFragment
            .trafficLayer
            .trafficInfoCondition
            .setTrafficFineEnabled(enabled)
        // The traffic line mode is refreshed only when isTrafficEnabled returns false.
        if (!mapStateController.isTrafficEnabled()) {
            mapStateController.mCurrentState.mapFragment.trafficLayer.updateTrafficLineMode()
        }
    }

    fun setFontSize(value: MapFontSize): Completable {
        return CompletableCreate { emitter ->
            mapSettingRepository.saveFontSize(value)

            // The font size is applied through setStringRatio, as in clearSettings. A null mapView
            // skips the apply after the value is saved.
            val fontSize = value.size
            mapStateController.mCurrentState
                .mapFragment
                .mapContext!!
                .getMapModule()
                .mapView
                ?.setStringRatio(fontSize)
            emitter.completeIfActive()
        }
    }

    val isVisible3dLandmark: Boolean
        get(): Boolean {
            return mapSettingRepository.isVisible3dLandmark
        }

    fun setIsVisible3dLandmark(isVisible: Boolean) {
        mapSettingRepository.saveIsVisible3dLandmark(isVisible)
        // The landmark manager is looked up by name on the map view's GL context. A null view or a
        // missing manager leaves the setting saved but not applied.
        mapStateController.mCurrentState
            .mapFragment
            .mapContext!!
            .getMapModule()
            .mapView
            ?.let {
                it.mapCore.mapEngine.glContext.managers["NTLandmarkManager"] as NTLandmarkManager?
            }
            ?.apply {
                setEnabled(isVisible)
            }
    }

    val isVisibleAlongLineName: Boolean
        get(): Boolean {
            return mapSettingRepository.isVisibleAlongLineName
        }

    fun setIsVisibleAlongLineName(isVisible: Boolean) {
        mapSettingRepository.saveIsVisibleAlongLineName(isVisible)
        mapStateController.mCurrentState.mapFragment.mapContext!!.getMapModule()
    }

    /**
     * This reads the same stored flag as isRainfallSimpleEnabled. saveIsRainfallDrawSimple only
     * stores it, without rebuilding the overlay the way setRainfallSimpleEnabled does.
     */
    val isRainfallDrawSimple: Boolean
        get() = mapSettingRepository.isRainfallDrawSimple

    fun saveIsRainfallDrawSimple(isSimple: Boolean) {
        mapSettingRepository.saveIsRainfallDrawSimple(isSimple)
    }

    fun setMapMode(value: MapMode) {
        // Unlike applyMapModeWithoutSaving, this stores the mode and then refreshes the analytics
        // user properties.
        applyMapMode(value, true)
        analyticsUserPropertyUseCase.updateAll()
    }

    /**
     * The controller applies the mode first, given the repository and whether an offline archive
     * exists. The mode is saved only after that, when saveSetting is true. The success event is
     * posted on both paths.
     */
    private fun applyMapMode(value: MapMode, saveSetting: Boolean) {
        mapStateController.applyMapMode(
            value,
            mapSettingRepository,
            localStorage.hasOfflineArchive()
        )
        if (saveSetting) {
            mapSettingRepository.saveMode(value)
        }
        mapStateController.mapState.mapModeChangeEvent.post(MapResult.MapResultSuccess(true))
    }

    val isShowSoldaVoHeightWidth: Boolean
        get() {
            // Only plus members can read true. The saver below stores the flag with no membership
            // check.
            return if (memberRepository.isPlusMember()) {
                mapSettingRepository.isShowSoldaVoHeightWidth
            } else {
                false
            }
        }

    fun saveIsShowSoldaVoHeightWidth(enabled: Boolean) {
        mapSettingRepository.saveIsShowSoldaVoHeightWidth(enabled)
    }

    val isSweptPathEnabled: Boolean
        get() {
            // Without a preference car this is false whatever is stored.
            return if (mapStateController.hasPreferenceCar()) {
                mapSettingRepository.isSweptPathEnabled
            } else {
                false
            }
        }

    /**
     * The garage layer gets the requested flag directly. clearSettings instead derives the same
     * layer flag from hasPreferenceCar.
     */
    fun setSweptPathEnabled(enabled: Boolean): Completable {
        return CompletableCreate { emitter ->
            mapSettingRepository.saveSweptPathEnabled(enabled)

            mapStateController.mCurrentState
                .mapFragment
                .garageLayer
                .setTrafficEnabled(enabled)
            emitter.completeIfActive()
        }
    }

    fun saveIsInitLanraZoVisibleSetting(initialized: Boolean) {
        // The flag is only stored and is not applied to the map.
        mapSettingRepository.saveIsInitLanraZoVisibleSetting(initialized)
    }
}
