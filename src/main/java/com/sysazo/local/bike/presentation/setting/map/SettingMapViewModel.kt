/*
 * Backs the map settings screen with observable fields that data binding can read. Stored values
 * are loaded from MapSettingUseCase when the view model is built. Click handlers either ask the
 * navigator to open a picker with the current value or toggle a checkbox entry. Each picker result
 * comes back through a matching set method, which saves it and updates the field. Reactive saves
 * are collected in one CompositeDisposable, which is released in onCleared.
 */
package com.sysazo.local.bike.presentation.setting.map

import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableField
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.setting.MapFontSize
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.data.setting.ElnoRixSize
import com.sysazo.local.bike.data.setting.MapZoomLevel
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.DataSettingUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import io.reactivex.disposables.CompositeDisposable
import app.util8.disposeQuietly

class SettingMapViewModel(
    navigator: SettingMapNavigator?,
    private val mapSettingUseCase: MapSettingUseCase,
    private val dataSettingUseCase: DataSettingUseCase,
    val memberUseCase: MemberUseCase
) : ToolbarViewModel(navigator) {

    /**
     * The navigator is copied into a field of its own so onCleared can set it to null. After that,
     * every navigator call becomes a no-op.
     */
    private var navigator: SettingMapNavigator? = navigator

    val mapColor = ObservableField(MapPaletteMode.AUTO)
    val mapFontSize = ObservableField(MapFontSize.MEDIUM)
    /**
     * This field is seeded directly from the stored value. The other enum fields start at a fixed
     * default, which init then replaces.
     */
    val mapDirectionStartNavi = ObservableField(mapSettingUseCase.directionStartNavi) // 設定画面で選択するマップ方向
    val mapZoomLevel = ObservableField(MapZoomLevel.NO_FIX)
    val spotIconSize = ObservableField(ElnoRixSize.SMALL)
    val gasPriceType = ObservableField(MapGasPrice.REGULAR)
    val trafficRoadType = ObservableField(TrafficRoadTypeFilter.NONE)
    /**
     * Holds the on/off state of each checkbox setting, keyed by the companion constants. A key
     * that is absent here cannot be toggled.
     */
    val checkedMap = ObservableArrayMap<String, Boolean>()

    private val disposables = CompositeDisposable()

    /**
     * Overwrites the placeholder defaults above with the stored settings, so the screen opens
     * showing saved values.
     */
    init {
        mapColor.set(mapSettingUseCase.color)
        mapFontSize.set(mapSettingUseCase.fontSize)
        mapZoomLevel.set(mapSettingUseCase.mapZoomLevel)
        spotIconSize.set(mapSettingUseCase.elnoRixSize)
        gasPriceType.set(mapSettingUseCase.gasPriceType)
        trafficRoadType.set(mapSettingUseCase.trafficRoadTypeFilter)
        checkedMap[TRAFFIC_FINE] = mapSettingUseCase.trafficFineEnabled
        checkedMap[SWEPT_DRAW] = mapSettingUseCase.isSweptPathEnabled
        checkedMap[BUILDING] = mapSettingUseCase.isBuildingVisible
        checkedMap[RAINFALL_SIMPLE] = mapSettingUseCase.isRainfallSimpleEnabled
        checkedMap[DISTANCE_CURSOR] = mapSettingUseCase.isShowDistanceCursor
        checkedMap[TOURING_ROAD] = mapSettingUseCase.isTouringRoadEnabled
    }

    /**
     * Disposing drops pending save subscriptions, so their callbacks no longer write to fields
     * after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposeQuietly(disposables)
        navigator = null
    }

    /**
     * Reads the current flag and writes its inverse. If the key is missing from checkedMap,
     * nothing happens. For example, BUILDING true leads to setBuildingVisible(false), and the map
     * entry becomes false.
     */
    fun onClickCheckBoxSetting(key: String) {
        checkedMap[key]?.let {
            when (key) {
                TRAFFIC_FINE -> {
                    // Non-members cannot change this flag. The stored value and the checkbox stay
                    // as they are, and the member page opens instead.
                    if (memberUseCase.isMember) {
                        mapSettingUseCase.setTrafficFineEnabled(!it)
                        checkedMap[key] = !it
                    } else {
                        navigator?.showMemberPage(MemberPageInductionType.VICS_FINE)
                    }
                }
                // The checkbox flips only inside the inner callback, after setSweptPathEnabled
                // emits. If the database check errors, a snack is shown and the entry keeps its
                // old value.
                SWEPT_DRAW -> {
                    // Toggles the swept path once the swept database check has finished
                    disposables.add(
                        dataSettingUseCase
                            .isSweptDatabaseActive()
                            .subscribe({ _ ->
                                disposables.add(
                                    mapSettingUseCase
                                        .setSweptPathEnabled(!it)
                                        .subscribe { checkedMap[key] = !it }
                                )
                            }, { _ ->
                                navigator?.snack(R.string.setting_change_failed)
                            })
                    )
                }
                // This branch and the three below save and flip the checkbox together, without
                // waiting for any asynchronous result.
                BUILDING -> {
                    mapSettingUseCase.setBuildingVisible(!it)
                    checkedMap[key] = !it
                }
                RAINFALL_SIMPLE -> {
                    mapSettingUseCase.setRainfallSimpleEnabled(!it)
                    checkedMap[key] = !it
                }
                DISTANCE_CURSOR -> {
                    mapSettingUseCase.setShowDistanceCursor(!it)
                    checkedMap[key] = !it
                }
                TOURING_ROAD -> {
                    mapSettingUseCase.setTouringRoadEnabled(!it)
                    checkedMap[key] = !it
                }
            }
        }
    }

    fun onClickGasPriceType() {
        navigator?.showGasPriceTypeDialog(gasPriceType.get())
    }

    fun onClickMapColor() {
        // The dialog opens only when the field holds a value.
        mapColor.get()?.let { navigator?.showMapColorDialog(it) }
    }

    fun onClickMapDirectionStartNavi() {
        mapDirectionStartNavi.get()?.let { navigator?.showMapDirectionStartNaviDialog(it) }
    }

    fun onClickMapFontSize() {
        navigator?.showMapFontSizeDialog(mapFontSize.get())
    }

    fun onClickMapZoomLevel() {
        navigator?.showMapZoomLevel(mapZoomLevel.get())
    }

    fun onClickMyLocationIcon() {
        navigator?.showMyLocationIcon()
    }

    fun onClickSpotIconSize() {
        navigator?.showMapIconSizeDialog(spotIconSize.get())
    }

    fun onClickSpotIconType() {
        navigator?.showMapIconSetting()
    }

    /**
     * Non-members are sent to the member page instead of the road type picker.
     */
    fun onClickTrafficRoadType() {
        if (memberUseCase.isMember) {
            navigator?.showTrafficRoadTypeDialog(trafficRoadType.get())
        } else {
            navigator?.showMemberPage(MemberPageInductionType.DISPLAY_TRAFFIC_INFO)
        }
    }

    /**
     * Returns a lambda bound to one key, so the layout can hold a ready handler for each checkbox.
     */
    fun onToggleHandler(key: String): () -> Unit = { onClickCheckBoxSetting(key) }

    /**
     * The field changes only in the subscribe callback, so the screen keeps the old value until
     * the use case's save emits.
     */
    fun setGasPriceType(setting: MapGasPrice) {
        disposables.add(
            mapSettingUseCase
                .setGasPriceType(setting)
                .subscribe { gasPriceType.set(setting) }
        )
    }

    fun setMapColor(setting: MapPaletteMode) {
        disposables.add(
            mapSettingUseCase
                .setColor(setting)
                .subscribe { mapColor.set(setting) }
        )
    }

    /**
     * The field is updated first and saved next, with no callback, so the screen changes
     * immediately.
     */
    fun setMapDirectionStartNavi(setting: MapDirection) {
        mapDirectionStartNavi.set(setting)
        mapSettingUseCase.saveDirectionStartNavi(setting)
    }

    fun setMapFontSize(setting: MapFontSize) {
        disposables.add(
            mapSettingUseCase
                .setFontSize(setting)
                .subscribe { mapFontSize.set(setting) }
        )
    }

    fun setMapZoomLevel(setting: MapZoomLevel) {
        mapZoomLevel.set(setting)
        mapSettingUseCase.saveMapZoomLevel(setting)
    }

    fun setSpotIconSize(setting: ElnoRixSize) {
        spotIconSize.set(setting)
        mapSettingUseCase.setElnoRixSize(setting)
    }

    fun setTrafficRoadType(setting: TrafficRoadTypeFilter) {
        trafficRoadType.set(setting)
        mapSettingUseCase.setTrafficRoadTypeFilter(setting)
    }

    /**
     * String keys for checkedMap. Each one has a branch in onClickCheckBoxSetting and is filled in
     * init.
     */
    companion object {
        private const val TRAFFIC_FINE = "TRAFFIC_FINE"
        private const val SWEPT_DRAW = "SWEPT_DRAW"
        private const val BUILDING = "BUILDING"
        private const val RAINFALL_SIMPLE = "RAINFALL_SIMPLE"
        private const val DISTANCE_CURSOR = "DISTANCE_CURSOR"
        private const val TOURING_ROAD = "TOURING_ROAD"
    }
}
