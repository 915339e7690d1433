/*
 * Backs the map menu screen with two outputs: a Groupie adapter of menu rows, and a StateFlow of
 * spot-icon layer checkbox rows. init() is the entry point. It rereads the cached settings and
 * navigation flags, refreshes the nearby address and weather when no route is active, and then
 * rebuilds both lists. Which sections appear depends on two flags, isDuringNavigation and
 * isFollowRoadNavigation. Row callbacks go to private handlers that write settings through the use
 * cases, drive the MapController, log analytics and ask the nullable navigator to open screens or
 * close the page. A reroute subscription started at construction clears isLoading and closes the
 * page on each result, and onCleared drops the navigator and disposes every subscription.
 */
package com.sysazo.local.bike.presentation.map.mapmenu

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import recyclerview.MapEventListener

import animation.AnimationOption

import app.analytics.AnalyticsLogger

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonManager
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.setting.MapCustomPalette4th
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.data.setting.ScreenOrientation
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.data.tutorial.TutorialBalloonType
import com.sysazo.local.bike.data.weather.WeatherForecastType
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.category.CategorySearchParam
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.map.mapmenu.compose.CheckElnoRixTop
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuArrivalTimeSwitchUiState
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuOtherOperationButton
import com.sysazo.local.bike.presentation.map.mapmenu.compose.ElnoRixIconType
import com.sysazo.local.bike.presentation.map.mapmenu.compose.SortElnoRixIconType
import com.sysazo.local.bike.presentation.map.mapmenu.data.WeatherMapType
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuAroundAreaItemViewModel
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuArrivalTimeSwitchItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuArrivalTimeTargetItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuCategoryPeltaRiaItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuFenmeTiaBoxItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuLargeSectionItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuMapModeItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuNaviControllItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuNaviModeItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuOtherOperationItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuSectionItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuSpotIconItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuSpotIconSectionItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTrafficInfoItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuVolumeItem
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuWeatherMapItem
import com.sysazo.local.bike.presentation.setting.map.datasave.DataSaveGateChecker
import com.sysazo.local.bike.presentation.setting.map.datasave.DataSaveGateResult
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MapCustomUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import com.sysazo.local.bike.usecase.WeatherUseCase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import app.map.control.MapController
import app.map.control.MapResult

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxkotlin.subscribeBy

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import navi.DisplayMode
import navi.GoalViaArrivalTimeType

import service.NavigationController as NavigationServiceProvider

import app.settings.AuthPrefs
import app.settings.LastLocationPrefs

import app.offline2.LocalStorage

import app.tts.TtsSession


import app.util8.disposeIfNotDisposed
import app.util8.getDisplayName
import app.util8.toCoord
import app.util8.toGeoLocation

import map.traffic.SnowDepthTime
import com.sysazo.components.map3.config.NTMapDataType.NTRainfallMeshTime as TimeOffset

/**
 * navigator is a var so that onCleared can set it to null. Every screen change goes through
 * navigator?., so after clearing those calls do nothing. The MapEventListener contract is met only
 * by onTapBalloon at the end of the class.
 */
class MapMenuViewModel(
    private var navigator: MapMenuNavigator?,
    private val mapStateController: MapController,
    private val memberUseCase: MemberUseCase,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val appInfoUseCase: ApplicationInformationUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    private val addressUseCase: AddressUseCase,
    private val weatherUseCase: WeatherUseCase,
    private val mapCustomUseCase: MapCustomUseCase,
    private val navigationSettingUseCase: NavigationSettingUseCase,
    private val peltaRiaConditionHolder: PeltaRiaConditionHolder,
    private val lastLocationDataPref: LastLocationPrefs,
    private val spotUseCase: SpotUseCase,
    private val authenticationPref: AuthPrefs,
    private val localStorage: LocalStorage,
) : ViewModel(), MapEventListener {

    /**
     * Starts as an empty list and is filled by init() through createMapIconMenuList.
     * onClickElnoRix then edits single rows in place, so the icon rows are rebuilt from settings
     * only when init() runs again.
     */
    private val _uiState: MutableStateFlow<List<CheckElnoRixTop>> = MutableStateFlow(emptyList<CheckElnoRixTop>())
    val elnoRixUiState: StateFlow<List<CheckElnoRixTop>> = _uiState.asStateFlow()

    /**
     * Rebuilt from scratch by every createMapMenuList call. The toggle rows hold no state of their
     * own: after a write they rebuild the list so the new value is read back from the use case.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Seeded from the navigation's guidance state, and updateField reads it the same way. Most
     * sections built in createMapMenuList depend on this flag.
     */
    val isDuringNavigation: ObservableBoolean = ObservableBoolean(mapStateController.mCurrentState.naviApis.naviManager.isDuringNavigation())

    // ルートが存在し、ナビサービスがフォローロード中の場合のみ true
    val isFollowRoadNavigation: ObservableBoolean = ObservableBoolean(
        if (mapStateController.mCurrentState.naviApis.naviManager.getGuidanceRoute() != null) {
            // getInitializedInstance throws LibraServiceInvalidException when the service is
            // unavailable, and that counts as not following the road. This value is read only
            // once, at construction, and updateField does not refresh it.
            val naviService = try {
                NavigationServiceProvider.getInitializedInstance()
            } catch (e: LibraServiceInvalidException) {
                null
            }
            // The comparison with true turns a null service, from the caught exception, into
            // false. A non-null route therefore gives true only when the service says it is
            // following the road.
            naviService?.isFollowRoadNavigation() == true
        } else {
            false
        },
    )
    /**
     * Set to true only in onClickRouteResearchConfirmed. It is set back to false by both branches
     * of the reroute subscription, or at once when rerouteFromStart returns false.
     */
    val isLoading: ObservableBoolean = ObservableBoolean(false)
    val isPortrait: ObservableBoolean = ObservableBoolean(false)

    /**
     * Receives the address text from updateAddressName, the weather from updateWeather, and null
     * for both from updateRealTimeInfo when there is no usable last location. onClickAddressSearch
     * reads its addressNameOrg.
     */
    private val mapMenuAroundAreaItemViewModel = MapMenuAroundAreaItemViewModel()

    /**
     * These cached values are a snapshot taken at construction and refreshed by updateField on
     * each init(). The rows built by createMapMenuList and createMapIconMenuList show them as of
     * that moment, except where a handler updates one directly.
     */
    private var isMember = memberUseCase.isMember
    /**
     * Read from mapStateController.isBuildingEnabled(). onClickPauseOrResume flips it locally, and
     * updateField reads it again from the same source.
     */
    private var isPause = mapStateController.isBuildingEnabled()
    private var mapMode: MapMode = mapSettingUseCase.mode
    private var mapCustomPalette = mapCustomUseCase.getCustomPalette()
    private var darkMode = mapSettingUseCase.color

    /**
     * Each request disposes its previous subscription before storing a new one, and onCleared
     * disposes all five. trafficDisposable uses the RxJava 3 Disposable type, while the other four
     * use the io.reactivex type.
     */
    private var addressDisposable: io.reactivex.disposables.Disposable? = null
    private var weatherDisposable: io.reactivex.disposables.Disposable? = null
    private var trafficDisposable: Disposable? = null
    private var changeDepartureRerouteDisposable: io.reactivex.disposables.Disposable? = null
    private var darkModeDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Set only after a successful address lookup. updateRealTimeInfo skips a refresh while the
     * last saved location is closer to it than REAL_TIME_LOCATION_DISTANCE.
     */
    private var addressLocation: NTGeoLocation? = null

    init {
        // The reroute subscription starts at construction, before init() is called. Any reroute
        // result that arrives while the ViewModel lives is therefore handled.
        observeEvent()
    }

    /**
     * スポットアイコンのチェック状態をすべて切り替えます
     */
    private fun changeAllSpotIconChecked(checked: Boolean) {
        // Walks the rows in the current UI state, not every layer type, so only layers listed in
        // the menu are written. Disabled rows, such as member-only layers for non-members, are
        // skipped and keep their stored setting. Only settings are written here; onClickElnoRix
        // updates the row state afterwards.
        elnoRixUiState.value.forEach { item ->
            if (!item.isEnabled) {
                return@forEach
            }
            when (item.elnoRixTop) {
                // The All row has no setting of its own; its checked state is derived from the
                // other rows.
                ElnoRixIconType.All -> Unit
                ElnoRixIconType.LanraZo -> mapSettingUseCase.setLanraZoEnable(checked)
                ElnoRixIconType.MyArea -> mapSettingUseCase.setMyAreaEnable(checked)
                is ElnoRixIconType.ElnoRixGroupItem -> {
                    mapSettingUseCase.setElnoRixGroupEnabled(item.elnoRixTop.item, checked)
                }
                is ElnoRixIconType.ElnoRixTopItem -> {
                    mapSettingUseCase.setElnoRixEnabled(item.elnoRixTop.item, checked)
                }
            }
        }
    }

    /**
     * mapmenu 操作部分から呼ばれた時用に データ保存モードをチェックして MapMode を書き込む
     * ・gate 通過可能 → onReady で MapMode を書き込む
     * ・gate 不可 → onReady を呼ばない（書き込まない）
     */
    private fun checkDataSaveGate(mode: MapMode, onReady: () -> Unit) {
        // data-save の場合のみ gate をチェック。
        // それ以外のモード（NORMAL / SATELLITE 等）は gate なしで onReady 直行。
        if (mode != MapMode.SAVE_DATA || mapSettingUseCase.mode == MapMode.SAVE_DATA) {
            // Only a switch into SAVE_DATA from another stored mode is gated. For example, stored
            // NORMAL with SATELLITE chosen, or stored SAVE_DATA with SAVE_DATA chosen again, both
            // call onReady at once. Stored NORMAL with SAVE_DATA chosen runs DataSaveGateChecker.
            // The Ready result then passes onReady to the confirmation dialog, so the mode is
            // written only when the user confirms.
            onReady()
            return
        }

        // gate 通過可能なら確認ダイアログを提示し、確定時だけ onReady を呼ぶ。
        // gate 不可は結果ごとに導線を分け、onReady を呼ばない
        when (val result = DataSaveGateChecker.check(
            authPref = authenticationPref,
            hasOfflineData = localStorage.hasOfflineArchive(),
        )) {
            is DataSaveGateResult.NotPlusMember -> navigator?.showMemberCourseIntroductionPage(
                courseType = MemberCoursePageType.PLUS,
                inductionType = MemberPageInductionType.OFFLINE,
            )
            is DataSaveGateResult.Ready -> navigator?.showDataSaveConfirmDialog(onReady)
            is DataSaveGateResult.AuthExpired -> navigator?.snack(R.string.data_save_gate_auth_expired)
            is DataSaveGateResult.DataNotDownloaded -> {
                // When the offline data is missing, a toast is shown and then the data setting
                // screen is opened. The mode write callback is dropped.
                navigator?.showToast(R.string.data_save_gate_data_not_downloaded)
                navigator?.showSettingData()
            }
        }
    }

    /**
     * 衛星モード選択時に、機能注意UIを表示するかを判定する
     *
     * 表示する場合は確認を提示して確定時だけ onReady を呼ぶ
     */
    private fun checkSatelliteAttention(mode: MapMode, onReady: () -> Unit) {
        // The notice is shown only when SATELLITE is chosen and the stored flag says it is still
        // visible. Every other mode, and SATELLITE once the flag is cleared, calls onReady
        // directly.
        if (mode == MapMode.SATELLITE && appInfoUseCase.isSatelliteAttentionVisible()) {
            // The flag is cleared inside the same callback that runs onReady. Both happen only if
            // confirmSatelliteMap invokes the callback.
            navigator?.confirmSatelliteMap {
                appInfoUseCase.saveSatelliteAttentionVisible(false)
                onReady()
            }
        } else {
            onReady()
        }
    }

    /**
     * マップアイコンメニューのリストを作成する
     */
    internal fun createMapIconMenuList() = buildList {
        // Rows follow the order of SortElnoRixIconType.entries. The "All" row is always built
        // unchecked here, because its state is derived from the other rows only when it is tapped.
        SortElnoRixIconType.entries.forEach { item ->
            when (item.item) {
                ElnoRixIconType.All -> add(CheckElnoRixTop(ElnoRixIconType.All, isChecked = false, isEnabled = true))
                // MyArea and LanraZo rows are enabled only for members, but they show the stored
                // checked value even for non-members. Member-only ElnoRixTopItem rows differ: they
                // are forced unchecked for non-members.
                ElnoRixIconType.MyArea -> add(
                    CheckElnoRixTop(
                        ElnoRixIconType.MyArea,
                        isChecked = mapSettingUseCase.isMyAreaEnable,
                        isEnabled = isMember,
                    ),
                )

                ElnoRixIconType.LanraZo -> add(
                    CheckElnoRixTop(
                        ElnoRixIconType.LanraZo,
                        isChecked = mapSettingUseCase.isLanraZoEnable,
                        isEnabled = isMember,
                    ),
                )

                is ElnoRixIconType.ElnoRixGroupItem -> {
                    // The safe cast repeats the type check on item.item. If it yields null,
                    // return@forEach skips only this entry and continues with the next one; it
                    // does not leave buildList.
                    val checkedItem = (item.item as? ElnoRixIconType.ElnoRixGroupItem)?.item ?: return@forEach
                    add(
                        CheckElnoRixTop(
                            ElnoRixIconType.ElnoRixGroupItem(checkedItem),
                            isChecked = mapSettingUseCase.isElnoRixGroupEnabled(checkedItem),
                            isEnabled = true,
                        ),
                    )
                }

                is ElnoRixIconType.ElnoRixTopItem -> {
                    val checkedItem = (item.item as? ElnoRixIconType.ElnoRixTopItem)?.item ?: return@forEach
                    // A member-only layer is shown checked only when it is stored as enabled and
                    // the user is a member. Example: stored true for a non-member gives an
                    // unchecked, disabled row. The stored true is not overwritten, so it shows
                    // again after the user becomes a member and init() runs.
                    if (checkedItem.onlyMember) {
                        // 会員限定のレイヤーは非会員の場合、表示OFFかつ操作不可にする
                        add(
                            CheckElnoRixTop(
                                ElnoRixIconType.ElnoRixTopItem(checkedItem),
                                isChecked = mapSettingUseCase.isElnoRixEnabled(checkedItem) && isMember,
                                isEnabled = isMember,
                            ),
                        )
                    } else {
                        // Layers that are not member-only are always enabled and show the stored
                        // value unchanged.
                        add(
                            CheckElnoRixTop(
                                ElnoRixIconType.ElnoRixTopItem(checkedItem),
                                isChecked = mapSettingUseCase.isElnoRixEnabled(checkedItem),
                                isEnabled = true,
                            ),
                        )
                    }
                }
            }
        }

    }

    /**
     * Rebuilds every menu row, choosing sections from the two flags. With isDuringNavigation true,
     * it adds the navi controls, spot search, rain mode, navi settings, arrival time and the
     * navigation "other" rows. With only isFollowRoadNavigation true, it adds spot search, rain
     * mode and the shared road and display toggles, but no navi controls, navi mode or arrival
     * time. With both false, it adds weather and the map "other" rows. The map display, traffic,
     * map mode and color rows are added in every case.
     */
    private fun createMapMenuList() {
        with(adapter) {
            // Clearing first lets the toggle listeners call this method again without duplicating
            // rows.
            clear()
            if (isDuringNavigation.get()) {
                // The second argument is true only when at least one via spot exists. A null list
                // from getViaSpotList counts as none.
                add(
                    MapMenuNaviControllItem(
                        isPause,
                        !mapStateController.getViaSpotList().isNullOrEmpty(),
                        false,
                        object : MapMenuNaviControllItem.ButtonClickLister {
                            override fun onClickPauseOrResume() {
                                this@MapMenuViewModel.onClickPauseOrResume()
                            }

                            override fun onClickDeleteVia() {
                                this@MapMenuViewModel.onClickDeleteVia()
                            }

                            override fun onClickRouteResearch() {
                                this@MapMenuViewModel.onClickRouteResearch()
                            }

                            override fun onClickRouteDelete() {
                                this@MapMenuViewModel.onClickRouteDelete()
                            }

                            override fun onClickWholeRoute() {
                                this@MapMenuViewModel.onClickWholeRoute()
                            }
                        },
                    ),
                )
            }

            // When only follow-road is active, the title, hint and section strings switch to their
            // search or ride variants. onClickSearchSpot and onClickSearchOtherSpot choose
            // around-spot searches in that case, because they test isDuringNavigation alone.
            if (isDuringNavigation.get() || isFollowRoadNavigation.get()) {
                add(
                    MapMenuLargeSectionItem(
                        if (isFollowRoadNavigation.get()) R.string.map_menu_large_section_search_spot else R.string.map_menu_large_section_add_spot,
                        isDuringNavigation.get(),
                    ),
                )
                add(
                    MapMenuFenmeTiaBoxItem(
                        if (isFollowRoadNavigation.get()) R.string.map_menu_free_word_hint_ride else R.string.map_menu_free_word_hint_during_navigation,
                        object : MapMenuFenmeTiaBoxItem.FenmeTiaBoxClickLister {
                            override fun onClickFenmeTiaBox() {
                                this@MapMenuViewModel.onClickFenmeTiaBox()
                            }

                            override fun onClickMic() {
                                this@MapMenuViewModel.onClickVoiceInput()
                            }
                        },
                    ),
                )
                add(
                    MapMenuSectionItem(
                        if (isFollowRoadNavigation.get()) R.string.map_menu_title_search_around_spot_ride else R.string.map_menu_title_search_route_spot,
                    ),
                )
                add(
                    MapMenuCategoryPeltaRiaItem(
                        object : MapMenuCategoryPeltaRiaItem.ButtonClickLister {
                            override fun onClickSearchSpot(type: CategoryTopType) {
                                this@MapMenuViewModel.onClickSearchSpot(type)
                            }

                            override fun onClickSearchOtherSpot() {
                                this@MapMenuViewModel.onClickSearchOtherSpot()
                            }
                        },
                    ),
                )
            }

            if (isDuringNavigation.get() || isFollowRoadNavigation.get()) {
                add(MapMenuSectionItem(R.string.map_menu_title_other_operation))
                // The other-operation row gets a one-button list whose only button starts rain
                // mode.
                val aroundSpotList = listOf(
                    MapMenuOtherOperationButton(
                        R.drawable.rain_mode,
                        R.string.map_menu_title_rain_mode,
                        { onClickRainMode() },
                    ),
                )
                add(MapMenuOtherOperationItem(aroundSpotList))
            }

            // This map display section is built whatever the navigation state.
            add(MapMenuLargeSectionItem(R.string.map_menu_large_section_map_display))
            add(MapMenuSpotIconSectionItem({ onClickSettingMapIcon() }, false))
            // The row receives this ViewModel itself. The spot icon checked states live in
            // elnoRixUiState, not in the adapter, so rebuilding the adapter does not reset them.
            add(MapMenuSpotIconItem(this@MapMenuViewModel))

            add(MapMenuSectionItem(R.string.map_menu_title_traffic))
            // The current filter comes straight from the use case. A selection goes through
            // setTrafficRoadTypeFilter, which stops non-members from choosing anything except
            // NONE.
            add(MapMenuTrafficInfoItem(mapSettingUseCase.trafficRoadTypeFilter) { type -> setTrafficRoadTypeFilter(type) })

            add(MapMenuSectionItem(R.string.map_menu_title_mapmode))
            // The row shows the cached mapMode and mapCustomPalette from the last updateField. A
            // selection calls setMapMode or setMapCustomPaletteMode, which close the page rather
            // than rebuild the list.
            add(MapMenuMapModeItem(mapMode, mapCustomPalette, object : MapMenuMapModeItem.ButtonClickLister {
                override fun onClickMapModeSelect(mode: MapMode) {
                    this@MapMenuViewModel.setMapMode(mode)
                }

                override fun onClickCustomPaletteSelect(mode: MapCustomPalette4th) {
                    this@MapMenuViewModel.setMapCustomPaletteMode(mode)
                }
            }))

            add(
                MapMenuTextStateItem(
                    R.string.map_menu_title_color_mode,
                    null,
                    stateRes = darkMode.displayResId,
                    listener = MapMenuTextStateItem.ListClickLister {
                        // The cached darkMode is passed in as the current choice.
                        // onClickPaletteModeSelect updates darkMode and rebuilds the list only
                        // after the color write completes.
                        navigator?.showMapColorSettingDialog(darkMode) { selected ->
                            onClickPaletteModeSelect(selected)
                        }
                    },
                ),
            )

            if (isDuringNavigation.get()) {
                add(
                    MapMenuToggleItem(
                        R.string.map_menu_title_current_distance,
                        null,
                        mapSettingUseCase.isShowDistanceCursor,
                        MapMenuToggleItem.ToggleClickListener {
                            // Each toggle in this class writes its setting and then rebuilds the
                            // whole list, so the row reads the new value back from the use case.
                            mapSettingUseCase.setShowDistanceCursor(it)
                            createMapMenuList()
                        },
                    ),
                )
                add(
                    MapMenuToggleItem(
                        R.string.map_menu_title_destination_direction,
                        null,
                        navigationSettingUseCase.isDestinationDirection(),
                        MapMenuToggleItem.ToggleClickListener {
                            navigationSettingUseCase.setDestinationDirection(it)
                            createMapMenuList()
                        },
                        false,
                    ),
                )
            }

            // 天気
            if (!isDuringNavigation.get() && !isFollowRoadNavigation.get()) {
                add(MapMenuSectionItem(R.string.map_menu_title_weather))
                // The trailing boolean is true for every entry except the last one. With N
                // entries, indexes 0 to N-2 get true and index N-1 gets false. A click on any type
                // other than RAINFALL, SNOW_DEPTH or TYPHOON does nothing.
                WeatherMapType.entries.forEachIndexed { index, type ->
                    add(
                        MapMenuWeatherMapItem(
                            type,
                            MapMenuWeatherMapItem.ListClickLister {
                                when (type) {
                                    WeatherMapType.RAINFALL -> showRainfall()
                                    WeatherMapType.SNOW_DEPTH -> showSnowDepth()
                                    WeatherMapType.TYPHOON -> showTyphoon()
                                    else -> Unit
                                }
                            },
                            index != WeatherMapType.entries.lastIndex,
                        ),
                    )
                }
            }

            if (isDuringNavigation.get() || isFollowRoadNavigation.get()) {
                add(MapMenuLargeSectionItem(R.string.map_menu_large_section_navi_setting))

                add(MapMenuSectionItem(R.string.map_menu_title_guidance_volume))
                // The volume listener stores the value without rebuilding the list.
                add(
                    MapMenuVolumeItem(
                        navigationSettingUseCase.getGuidanceVolume(),
                    ) { volume ->
                        navigationSettingUseCase.setGuidanceVolume(volume)
                    },
                )

                if (isDuringNavigation.get()) {
                    add(MapMenuSectionItem(R.string.map_menu_title_navimode))
                    add(MapMenuNaviModeItem(mapStateController.getOverlayInfo()) { mode -> onClickNaviModeSelect(mode) })

                    // goalViaListViewModel may be null. In that case the arrival time switch still
                    // appears, with null times and the stored type, but the target spot row below
                    // is left out.
                    val panelUseCase = mapStateController.naviPartsFragment.goalViaListViewModel
                    // The via list's current time mode (on the navi parts) is used first. When it
                    // is null, the stored setting is used instead. The times shown are the
                    // selected target spot's.
                    val arrivalTimeType = panelUseCase?.timeMode?.get() ?: navigationSettingUseCase.getGoalViaArrivalTimeType()
                    add(MapMenuSectionItem(R.string.map_menu_title_arrival_time_switch))
                    // Both times are null when there is no panel or no selected item. Otherwise
                    // they come from the selected item's sequence and time fields.
                    val arrivalTimeUiState = MapMenuArrivalTimeSwitchUiState(
                        arrivalTimeType = arrivalTimeType,
                        arrivalTimeSec = panelUseCase?.selectedItem?.get()?.sequence?.get(),
                        arrivalDateTime = panelUseCase?.selectedItem?.get()?.time?.get(),
                    )
                    add(
                        MapMenuArrivalTimeSwitchItem(arrivalTimeUiState, { type ->
                            navigationSettingUseCase.setGoalViaArrivalTimeType(type)
                            // The chosen type is stored, pushed to the navi parts so the on-map
                            // panel follows it, and the list is rebuilt to show the new type.
                            mapStateController.naviPartsFragment.setArrivalTimeType(type)
                            createMapMenuList()
                        }),
                    )
                    // This row is added only when the via list view model exists, since it is
                    // passed in as goalViaVm.
                    if (panelUseCase != null) {
                        add(
                            MapMenuArrivalTimeTargetItem(
                                goalViaVm = panelUseCase,
                                arrivalTimeType = arrivalTimeType,
                                listener = object : MapMenuArrivalTimeTargetItem.TargetSpotSelectListener {
                                    // Selecting another target spot rebuilds the list, so the
                                    // arrival time switch above shows that spot's times.
                                    override fun onUpdateSpot() {
                                        this@MapMenuViewModel.createMapMenuList()
                                    }
                                },
                            ),
                        )
                    }
                }

                // The state text comes from ScreenOrientation.findByKey on the stored orientation
                // key. onClickScreenOrientation resolves keys the same way.
                add(
                    MapMenuTextStateItem(
                        R.string.map_menu_title_other_display_rotate,
                        null,
                        stateRes = ScreenOrientation.findByKey(applicationSettingUseCase.getScreenOrientationKey()).shortDisplayResId,
                        descriptionRes = R.string.map_menu_description_display_rotate,
                        listener = MapMenuTextStateItem.ListClickLister {
                            onClickScreenOrientation()
                        },
                    ),
                )

                if (isDuringNavigation.get()) {
                    add(
                        MapMenuToggleItem(
                            R.string.map_menu_title_guide_image,
                            R.string.map_menu_description_guide_image,
                            navigationSettingUseCase.isIntersectionGuideImage(),
                            MapMenuToggleItem.ToggleClickListener {
                                navigationSettingUseCase.setIntersectionGuideImage(it)
                                createMapMenuList()
                            },
                        ),
                    )
                    add(
                        MapMenuToggleItem(
                            R.string.map_menu_title_realtime_auto_reroute,
                            R.string.map_menu_description_realtime_auto_reroute,
                            navigationSettingUseCase.isRealTimeReroute(),
                            MapMenuToggleItem.ToggleClickListener {
                                // For non-members the setting is not written and the member page
                                // opens instead. The list is still rebuilt, so the toggle goes
                                // back to the stored value.
                                if (isMember) {
                                    navigationSettingUseCase.setRealTimeReroute(it)
                                } else {
                                    navigator?.showMemberPage(MemberPageInductionType.REALTIME_REROUTE)
                                }
                                createMapMenuList()
                            },
                        ),
                    )
                    add(
                        MapMenuToggleItem(
                            R.string.map_menu_title_highway_mode_switch,
                            R.string.map_menu_description_highway_mode_switch,
                            navigationSettingUseCase.isAutoGuideListOnHighway(),
                            MapMenuToggleItem.ToggleClickListener {
                                navigationSettingUseCase.setAutoGuideListOnHighway(it)
                                createMapMenuList()
                            },
                        ),
                    )
                    add(
                        MapMenuToggleItem(
                            R.string.map_menu_title_intersection_auto_zoom,
                            R.string.map_menu_description_intersection_auto_zoom,
                            navigationSettingUseCase.isIntersectionAutoZoom(),
                            MapMenuToggleItem.ToggleClickListener {
                                navigationSettingUseCase.setIntersectionAutoZoom(it)
                                createMapMenuList()
                            },
                        ),
                    )
                }
            }

            // These road and display rows are shared by guidance and follow-road riding, so either
            // flag adds them.
            if (isDuringNavigation.get() || isFollowRoadNavigation.get()) {
                add(
                    MapMenuToggleItem(
                        R.string.map_menu_title_touring_road,
                        R.string.map_menu_description_touring_road,
                        mapSettingUseCase.isTouringRoadEnabled,
                        MapMenuToggleItem.ToggleClickListener {
                            mapSettingUseCase.setTouringRoadEnabled(it)
                            createMapMenuList()
                        },
                    ),
                )
                add(
                    MapMenuToggleItem(
                        R.string.map_menu_title_winter_closure,
                        R.string.map_menu_description_winter_closure,
                        mapSettingUseCase.isDefinedRegulationEnabled,
                        MapMenuToggleItem.ToggleClickListener {
                            mapSettingUseCase.setDefinedRegulationEnabled(it)
                            createMapMenuList()
                        },
                    ),
                )
                add(
                    MapMenuToggleItem(
                        R.string.map_menu_title_map_zoom_button,
                        R.string.map_menu_description_map_zoom_button,
                        navigationSettingUseCase.isZoomControllerEnabled(),
                        MapMenuToggleItem.ToggleClickListener {
                            navigationSettingUseCase.setZoomControllerEnabled(it)
                            createMapMenuList()
                        },
                    ),
                )
                add(
                    MapMenuToggleItem(
                        R.string.map_menu_title_display_current_speed,
                        R.string.map_menu_description_display_current_speed,
                        navigationSettingUseCase.isShowDisplayCurrentSpeed(),
                        MapMenuToggleItem.ToggleClickListener {
                            navigationSettingUseCase.setDisplayCurrentSpeed(it)
                            createMapMenuList()
                        },
                    ),
                )
                add(
                    MapMenuTextStateItem(
                        R.string.map_menu_title_speed_over_guide,
                        descriptionRes = R.string.map_menu_description_speed_over_guide,
                        listener = MapMenuTextStateItem.ListClickLister {
                            this@MapMenuViewModel.onClickSpeedOverAlert()
                        },
                    ),
                )
            }

            // This "other" section is shown only during guidance. The follow-road-only state gets
            // neither this block nor the map "other" block below.
            if (isDuringNavigation.get()) {
                add(MapMenuLargeSectionItem(R.string.map_menu_large_section_other))
                add(
                    MapMenuTextStateItem(
                        R.string.map_menu_title_shoei_hud,
                        listener = MapMenuTextStateItem.ListClickLister {
                            onClickShoeiHudSetting()
                        },
                    ),
                )
                add(
                    MapMenuTextStateItem(
                        R.string.map_menu_title_detail_setting,
                        listener = MapMenuTextStateItem.ListClickLister {
                            navigator?.showNaviSetting()
                        },
                    ),
                )

                add(
                    MapMenuTextStateItem(
                        R.string.map_menu_title_other_route_opinion,
                        listener = MapMenuTextStateItem.ListClickLister {
                            onClickRouteOpinion()
                        },
                    ),
                )
            }

            // Shown only when no route is active and the road is not being followed.
            if (!isDuringNavigation.get() && !isFollowRoadNavigation.get()) {
                add(MapMenuLargeSectionItem(R.string.map_menu_large_section_other))
                // The group drive row appears only while the user has joined a group.
                if (groupDriveUseCase.isJoinedGroup()) {
                    add(
                        MapMenuTextStateItem(
                            R.string.map_menu_title_other_group_drive,
                            stateRes = R.string.map_menu_title_other_group_drive_state,
                            listener = MapMenuTextStateItem.ListClickLister {
                                onClickSettingGroupDrive()
                            },
                        ),
                    )
                }
                add(
                    MapMenuTextStateItem(
                        R.string.map_menu_title_other_map_detail,
                        iconRes = R.drawable.vector_setting,
                        listener = MapMenuTextStateItem.ListClickLister {
                            onClickSettingMap()
                        },
                    ),
                )
                add(
                    MapMenuTextStateItem(
                        R.string.map_menu_title_other_map_opinion,
                        iconRes = R.drawable.vector_opinion,
                        listener = MapMenuTextStateItem.ListClickLister {
                            onClickMapOpinion()
                        },
                    ),
                )
            }
        }
    }

    /**
     * Removes the via spot from the map controller first. Only if that succeeds is it removed from
     * the stored route and the page closed; on failure a snack is shown and the page stays open.
     * index is the position in getViaSpotList, the same order used in the selection dialog.
     */
    private fun deleteVia(index: Int) {
        if (mapStateController.removeViaSpot(index)) {
            // Both callbacks are empty, so the stored removal runs, but its result and any error
            // are ignored.
            routeSpotUseCase.removeVia(index).subscribe({ }, { })
            navigator?.closePage()
        } else {
            navigator?.showSnack(R.string.via_spot_delete_failed)
        }
    }

    /**
     * Handles every reroute result while the ViewModel lives, not only those started from this
     * menu. Success clears isLoading and closes the page. An error clears isLoading, shows a
     * snack, speaks the failure through playTtsMessage and then closes the page.
     */
    private fun observeEvent() {
        changeDepartureRerouteDisposable = mapStateController.rerouteObservable
            .subscribeBy(onNext = { event ->
                when (event) {
                    is MapResult.MapResultSuccess -> {
                        isLoading.set(false)
                        navigator?.closePage()
                    }
                    is MapResult.MapResultError -> {
                        isLoading.set(false)
                        navigator?.showSnack(R.string.route_search_failure)
                        // SPEAK_PRIORITY_DEPARTURE_REROUTE (5) is passed as the speech priority,
                        // and the same string resource is used for the snack and the speech.
                        mapStateController.playTtsMessage(
                            R.string.route_search_failure,
                            SPEAK_PRIORITY_DEPARTURE_REROUTE,
                            TtsSession.MediaType2.NONE,
                        )
                        navigator?.closePage()
                    }
                }
            })
    }

    /**
     * Does nothing when the area view model holds no original address name or an empty one.
     * Otherwise it opens address search for a spot with that name, passing R.id.fragment_show_map.
     */
    private fun onClickAddressSearch() {
        val addressName = this.mapMenuAroundAreaItemViewModel.addressNameOrg.get() ?: return
        if (addressName.isEmpty()) {
            return
        }
        navigator?.showAddressSearchTop(AddressRegisterType.SPOT, R.id.fragment_show_map, addressName)
    }

    /**
     * A null or empty via list does nothing and logs nothing. The analytics event is logged as
     * soon as the list is non-empty, before any dialog is answered.
     */
    private fun onClickDeleteVia() {
        mapStateController.getViaSpotList()?.takeIf { it.isNotEmpty() }?.let { viaSpots ->
            // 経由地が1つのときは選択ダイアログを表示しない
            if (viaSpots.size == 1) {
                // With exactly one via spot, the selection dialog is skipped and the skip
                // confirmation opens for index 0.
                navigator?.selectSkipViaSpot(
                    viaSpots.first(),
                    0,
                ) {
                    deleteVia(0)
                }
            } else {
                // Each label uses getDisplayName() and falls back to guidanceSpotName when it is
                // null. The chosen index goes to the skip confirmation and then to deleteVia, and
                // the third argument is an empty callback.
                navigator?.showSelectViaDialog(viaSpots.map { it.getDisplayName() ?: it.guidanceSpotName }, { index ->
                    navigator?.selectSkipViaSpot(
                        viaSpots[index],
                        index,
                    ) {
                        deleteVia(index)
                    }
                }, {})
            }
            AnalyticsLogger.logSelectContent("地図メニューv7", "ナビ操作_経由地削除")
        }
    }

    /**
     * Opens the same screen as onClickVoiceInput. Only the boolean passed to showFenmeTiaTop
     * differs: false here, true there.
     */
    private fun onClickFenmeTiaBox() {
        navigator?.showFenmeTiaTop(false)
    }

    /**
     * Passes the request URL of the last spot list search, as spotUseCase holds it, to the map
     * opinion screen.
     */
    fun onClickMapOpinion() {
        navigator?.showMapOpinion(url = spotUseCase.getLastSearchSpotListRequestUrl())
        AnalyticsLogger.logSelectContent("地図メニューv7", "その他_地図へのご指摘")
    }

    /**
     * The mode is applied to the navi parts, stored, and the page is closed before logging. The
     * label is chosen by ordinal 0 to 3. Any other ordinal throws NoWhenBranchMatchedException
     * after the mode has already been applied and saved.
     */
    private fun onClickNaviModeSelect(naviMode: DisplayMode) {
        mapStateController.mCurrentState.naviPartsApis.changeNaviMode(naviMode)
        navigationSettingUseCase.setNaviMode(naviMode)
        navigator?.closePage()
        AnalyticsLogger.logSelectContent(
            "地図メニューv7",
            when (naviMode.ordinal) {
                0 -> "ナビモードの切り替え_ターンモード"
                1 -> "ナビモードの切り替え_ガイドモード"
                2 -> "ナビモードの切り替え_マップモード"
                3 -> "ナビモードの切り替え_コンパスモード"
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }

    /**
     * Choosing the current mode returns before any write or log.
     */
    private fun onClickPaletteModeSelect(mode: MapPaletteMode) {
        if (darkMode == mode) {
            return
        }
        // The previous color write is disposed first, so only the latest choice's completion
        // updates darkMode and rebuilds the list.
        darkModeDisposable.disposeIfNotDisposed()
        // darkMode and the list change only when setColor completes. The analytics call below runs
        // at once.
        darkModeDisposable = mapSettingUseCase.setColor(mode).subscribe {
            darkMode = mode
            createMapMenuList()
        }
        AnalyticsLogger.logSelectContent(
            "地図メニューv7",
            when (mode) {
                MapPaletteMode.AUTO -> "ライト/ダークモード切り替え_自動"
                MapPaletteMode.DAY -> "ライト/ダークモード切り替え_ライトモード"
                MapPaletteMode.NIGHT -> "ライト/ダークモード切り替え_ダークモード"
            },
        )
    }

    /**
     * Calls the navi manager, logs, flips the local isPause and closes the page, so this row is
     * not redrawn. The flipped value lasts until the next init(), when updateField reads isPause
     * again from isBuildingEnabled().
     */
    private fun onClickPauseOrResume() {
        with(mapStateController.mCurrentState) {
            // When paused, guidance resumes; otherwise it is paused. The log below reads
            // isPause before it is flipped.
            if (isPause) {
                naviApis.naviManager.resumeNavigation()
            } else {
                naviApis.naviManager.pauseNavigation()
            }
        }
        AnalyticsLogger.logSelectContent("地図メニューv7", if (isPause) "ナビ操作_案内再開" else "ナビ操作_案内停止")
        isPause = !isPause
        navigator?.closePage()
    }

    /**
     * Starts rain mode on the navi parts and closes the page. Unlike the weather rows, it leaves
     * no overlay or panel to set up here.
     */
    private fun onClickRainMode() {
        mapStateController.mCurrentState.naviPartsApis.startRainMode()
        AnalyticsLogger.logSelectContent("地図メニューv7", "その他_レインモードON")
        navigator?.closePage()
    }

    /**
     * Nothing is stopped until the user confirms. The confirm callback stops navigation, clears
     * the spot markers, resumes the map state and then closes the page.
     */
    private fun onClickRouteDelete() {
        navigator?.confirmRouteDelete {
            mapStateController.stopNavigation()
            mapStateController.clearSpotMarkers()
            mapStateController.resumeState()
            navigator?.closePage()
        }
        // The delete event is logged when the confirmation is requested, whether or not the user
        // confirms.
        AnalyticsLogger.logSelectContent("地図メニューv7", "ナビ操作_ルート削除")
    }

    private fun onClickRouteOpinion() {
        navigator?.showRouteOpinion()
    }

    /**
     * The reroute runs only through the confirmation callback.
     */
    private fun onClickRouteResearch() {
        navigator?.confirmRouteResearch {
            onClickRouteResearchConfirmed()
        }
    }

    /**
     * Uses the selected spot info's location as the new start. Without it, the my-location failure
     * snack is shown and no reroute starts.
     */
    private fun onClickRouteResearchConfirmed() {
        val location = mapStateController.getSelectedSpotInfo()?.location
        if (location != null) {
            // isLoading is cleared by the rerouteObservable result, or below when rerouteFromStart
            // returns false right away.
            isLoading.set(true)
            // The start spot is named with PeltaRiaType.CURRENT.typeName and placed at the
            // selected spot location.
            val spot = NTRouteSpot().apply {
                setSpotName(PeltaRiaType.CURRENT.typeName)
                setLocation(NTRouteSpotLocation(location))
            }
            // If this returns false, the failure is handled at once below. If it returns true, the
            // result arrives through the subscription in observeEvent.
            val result = mapStateController.rerouteFromStart(spot)
            if (!result) {
                isLoading.set(false)
                navigator?.showSnack(R.string.route_search_failure)
                navigator?.closePage()
            }
        } else {
            navigator?.showSnack(R.string.route_search_failure_cause_my_location)
        }
    }

    /**
     * The dialog gets the current key and one label per ScreenOrientation entry, in enum order.
     * The value picked is resolved through findByKey before it is saved and applied, and the event
     * is logged when the dialog opens.
     */
    private fun onClickScreenOrientation() {
        val currentValue = ScreenOrientation.findByKey(applicationSettingUseCase.getScreenOrientationKey()).key
        // The callback stores the resolved key, asks the navigator to change orientation and
        // closes the page.
        navigator?.showOrientationSettingDialog(currentValue, ScreenOrientation.entries.map { it.displayResId }) { newValue ->
            with(ScreenOrientation.findByKey(newValue)) {
                applicationSettingUseCase.saveScreenOrientationKey(key)
                navigator?.changeScreenOrientation(orientation)
                navigator?.closePage()
            }
        }
        AnalyticsLogger.logSelectContent("地図メニューv7", "その他_画面の向き")
    }

    /**
     * During guidance the "other" button searches along the route. In every other state,
     * follow-road included, it searches around a point.
     */
    private fun onClickSearchOtherSpot() {
        if (isDuringNavigation.get()) {
            showSearchOtherRouteSpot()
        } else {
            showSearchOtherAroundSpot()
        }
    }

    /**
     * The category buttons follow the same rule: along the route during guidance, and around a
     * point otherwise.
     */
    private fun onClickSearchSpot(type: CategoryTopType) {
        if (isDuringNavigation.get()) {
            showSearchRouteSpot(type)
        } else {
            showSearchAroundSpot(type)
        }
    }

    private fun onClickSettingGroupDrive() {
        navigator?.showGroupDriveDetail(groupDriveUseCase.getSavedGroupCode())
        AnalyticsLogger.logSelectContent("地図メニューv7", "その他_グループドライブ")
    }

    private fun onClickSettingMap() {
        navigator?.showMapSetting()
        AnalyticsLogger.logSelectContent("地図メニューv7", "その他_地図詳細設定")
    }

    private fun onClickSettingMapIcon() {
        navigator?.showMapIconSetting()
        AnalyticsLogger.logSelectContent("地図メニューv7", "その他_スポットアイコン表示設定")
    }

    /**
     * Shoei HUD settings need isPlusMember, a stricter check than the cached isMember used
     * elsewhere. Other users are sent to the Plus course page with NONE as the induction type.
     */
    private fun onClickShoeiHudSetting() {
        if (memberUseCase.isPlusMember) {
            navigator?.showShoeiHudSetting()
        } else {
            navigator?.showMemberCourseIntroductionPage(
                courseType = MemberCoursePageType.PLUS,
                inductionType = MemberPageInductionType.NONE,
            )
        }
    }

    /**
     * Uses the cached isMember from the last updateField. Non-members get the member page with
     * OVER_SPEED as the induction type.
     */
    private fun onClickSpeedOverAlert() {
        if (isMember) {
            navigator?.showSettingVelocity()
        } else {
            navigator?.showMemberPage(MemberPageInductionType.OVER_SPEED)
        }
    }

    private fun onClickVoiceInput() {
        navigator?.showFenmeTiaTop(true)
    }

    private fun onClickWholeRoute() {
        navigator?.showWholeRoute()
        AnalyticsLogger.logSelectContent("地図メニューv7", "ナビ操作_ルート全体")
    }

    /**
     * Goes through setMapMode(NORMAL) first. NORMAL passes both gates directly, so the mode is
     * stored, the page is closed and a normal map switch is logged. The palette is then saved and
     * applied, and closePage is called a second time.
     */
    private fun setMapCustomPaletteMode(mode: MapCustomPalette4th) {
        // カスタムスタイルのときは通常にして新スタイル
        setMapMode(MapMode.NORMAL)
        // The palette name is stored through the use case and applied to the map controller right
        // after.
        mapCustomUseCase.saveCustomPalette(mode.paletteName)
        mapStateController.setPalette(mode.paletteName)
        navigator?.closePage()
    }

    /**
     * Chains the data-save gate and then the satellite notice. The mode is stored and the page
     * closed only when both call their callbacks. The analytics event below is logged either way.
     * Example: a user who is not a Plus member picks SAVE_DATA from NORMAL; the course page opens,
     * nothing is stored, and the event is still logged.
     */
    private fun setMapMode(mode: MapMode) {
        checkDataSaveGate(mode) {
            checkSatelliteAttention(mode) {
                mapSettingUseCase.setMapMode(mode)
                navigator?.closePage()
            }
        }
        // SAVE_DATA is logged with the same label as NORMAL.
        AnalyticsLogger.logSelectContent(
            "地図メニューv7",
            when (mode) {
                MapMode.NORMAL -> "地図の切り替え_通常"
                MapMode.SATELLITE -> "地図の切り替え_航空衛星"
                MapMode.SAVE_DATA -> "地図の切り替え_通常"
            },
        )
    }

    /**
     * NONE is allowed for everyone, while ALL, ORDINARY and EXPRESS need membership. A blocked
     * choice opens the member page and returns before the write, the close and the log.
     */
    private fun setTrafficRoadTypeFilter(setting: TrafficRoadTypeFilter) {
        if (setting != TrafficRoadTypeFilter.NONE && !isMember) {
            navigator?.showMemberPage(MemberPageInductionType.VICS)
            return
        }

        mapSettingUseCase.setTrafficRoadTypeFilter(setting)
        navigator?.closePage()
        AnalyticsLogger.logSelectContent(
            "地図メニューv7",
            when (setting) {
                TrafficRoadTypeFilter.ALL -> "交通情報切り替え_全て"
                TrafficRoadTypeFilter.NONE -> "交通情報切り替え_非表示"
                TrafficRoadTypeFilter.ORDINARY -> "交通情報切り替え_一般道のみ"
                TrafficRoadTypeFilter.EXPRESS -> "交通情報切り替え_高速道のみ"
            },
        )
    }

    /**
     * Sets the rainfall overlay to the current time, makes it visible with auto update and shows
     * its panel. It then loads the raw flooded GeoJSON into a map figure, refreshes the overlay
     * and layer module, and moves the selected spot tags into extraSpots. The page is closed and
     * the event logged whatever happened to the figure.
     */
    private fun showRainfall() {
        mapStateController.mCurrentState.let { guidance ->
            guidance.mapFragment.weatherOverlayLayer.apply {
                // refreshCondition runs before the time, visibility and auto-update fields are set
                // on the condition.
                rainfallCondition.refreshCondition()
                rainfallCondition.rainfallMeshTime = TimeOffset.CURRENT_TIME
                rainfallCondition.isVisible = true
                rainfallCondition.isAutoUpdate = true
            }
            guidance.naviPartsApis.showRainfallPanel()

            // The builder receives the resource text line by line. readLine strips line breaks, so
            // the lines are joined with no separator.
            guidance.mapFragment.featureRoadLayer.apply {
                eventTrafficCondition = StringBuilder().also { jsonData ->
                    val raw = mapContext.resources.openRawResource(R.raw.flooded)
                    // use closes the reader, and with it the raw resource stream, even if reading
                    // throws.
                    BufferedReader(InputStreamReader(raw)).use { br ->
                        var line: String? = br.readLine()
                        while (line != null) {
                            jsonData.append(line)
                            line = br.readLine()
                        }
                    }
                }.let {
                    // addGeoJsonFigure2 may return null. In that case the zoom, click and
                    // visibility settings are skipped.
                    mapContext.getNTMap().addGeoJsonFigure2(it.toString())?.apply {
                        // The figure is limited to the zoom range from MapConfig.ZOOM_TABLE[8] up
                        // to MapConfig.ZOOM_MAX_LEVEL. It is made clickable but starts hidden.
                        setZoomRange(NTZoomRange(MapConfig.ZOOM_TABLE[8], MapConfig.ZOOM_MAX_LEVEL))
                        isClickable = true
                        isVisible = false
                    }
                }
            }
            guidance.refreshOverlay()
            guidance.mapFragment.getLayerModule().refresh()
            // The tags are copied into extraSpots before selectedTags is cleared, so they are
            // moved, not lost. updateLettering then runs with the new sets.
            guidance.mapFragment.elnoRixLayer.apply {
                extraSpots.clear()
                extraSpots.addAll(selectedTags)
                selectedTags.clear()
                updateLettering()
            }
        }
        navigator?.closePage()
        AnalyticsLogger.logSelectContent("地図メニューv7", "気象情報_降雨/降雪レーダー")
    }

    /**
     * The shared condition holder is cleared first so that no earlier search conditions carry
     * over. Then the category and search origin are set, and the category result screen opens.
     */
    private fun showSearchAroundSpot(type: CategoryTopType) {
        with(peltaRiaConditionHolder) {
            // Everything on the holder other than the fields set below is reset to the values
            // clearCondition gives it.
            clearCondition()
            categoryCode = type.categoryCode
            // When the map is scrolled, the map center is used. Otherwise the selected spot
            // location is used, and that coord may be null.
            coord = if (mapStateController.getScrollState().get()) {
                mapStateController.getMapCenterLocation().toCoord()
            } else {
                mapStateController.getSelectedSpotInfo()?.location?.toCoord()
            }
            // isCurrentLocation and searchAreaType follow the same scroll flag: not scrolled gives
            // true and 0, scrolled gives false and 1.
            isCurrentLocation = !mapStateController.getScrollState().get()
            // 地図がスクロールされている場合は地図中心周辺(1)、それ以外は現在地周辺(0)
            searchAreaType = if (mapStateController.getScrollState().get()) 1 else 0
        }
        navigator?.showCategoryResult(type)
        // Only PARKING, GAS, CONVENIENCE and TOILET have labels. Every other category is logged
        // with a null label.
        AnalyticsLogger.logSelectContent(
            "地図メニューv7",
            when (type) {
                CategoryTopType.PARKING -> "周辺スポット_駐車場"
                CategoryTopType.GAS -> "周辺スポット_ガソリン"
                CategoryTopType.CONVENIENCE -> "周辺スポット_コンビニ"
                CategoryTopType.TOILET -> "周辺スポット_トイレ"
                else -> null
            },
        )
    }

    /**
     * Resolves the search origin as described on the next lines, then opens the category top
     * screen with it.
     */
    private fun showSearchOtherAroundSpot() {
        val currentCoord = mapStateController.getSelectedSpotInfo()?.location?.toCoord()
        // When the map is not scrolled, the selected spot is used, falling back to the map center
        // if it has no location. When it is scrolled, the map center is always used.
        val coord = (if (!mapStateController.getScrollState().get()) currentCoord else null)
            ?: mapStateController.getMapCenterLocation().toCoord()
        // The second argument is true whenever the map is not scrolled, even if the coord fell
        // back to the map center.
        navigator?.showCategoryTop(CategorySearchParam.Around(coord, !mapStateController.getScrollState().get()))
        AnalyticsLogger.logSelectContent(
            "地図メニューv7",
            if (isDuringNavigation.get()) "周辺スポット_ナビ中" else "周辺スポット_その他",
        )
    }

    private fun showSearchOtherRouteSpot() {
        navigator?.showCategoryTop(CategorySearchParam.Route())
        AnalyticsLogger.logSelectContent("地図メニューv7", "ルート沿い_その他")
    }

    /**
     * Only the four listed categories open the route spot result. Other categories open nothing
     * but are still logged, with a null label. This method does not close the page.
     */
    private fun showSearchRouteSpot(type: CategoryTopType) {
        when (type) {
            CategoryTopType.PARKING,
            CategoryTopType.GAS,
            CategoryTopType.CONVENIENCE,
            CategoryTopType.TOILET,
            -> navigator?.showRouteSpotResult(type.categoryCode)
            else -> Unit
        }
        // The label mapping matches the one in showSearchAroundSpot, with route-side labels in
        // place of around-spot ones.
        AnalyticsLogger.logSelectContent(
            "地図メニューv7",
            when (type) {
                CategoryTopType.PARKING -> "ルート沿い_駐車場"
                CategoryTopType.GAS -> "ルート沿い_ガソリン"
                CategoryTopType.CONVENIENCE -> "ルート沿い_コンビニ"
                CategoryTopType.TOILET -> "ルート沿い_トイレ"
                else -> null
            },
        )
    }

    /**
     * The snow depth manager is found in the GL context's managers under its simple class name. If
     * no manager is registered, the time is not set, but the layer is still made visible, the
     * panel shown and the page closed.
     */
    private fun showSnowDepth() {
        with(mapStateController.mCurrentState) {
            // run makes weatherOverlayLayer the receiver, so mapContext and snowDepthCondition
            // here belong to the overlay layer.
            mapFragment.weatherOverlayLayer.run {
                (mapContext.getNTMap().mapCore.mapEngine.glContext.managers[NTSnowDepthManager::class.java.simpleName] as NTSnowDepthManager?)?.run {
                    setDrawSnowDepthTime(SnowDepthTime.CURRENT_TIME)
                }
                snowDepthCondition.setIsVisible(true)
            }
            naviPartsApis.showSnowDepthPanel()
            navigator?.closePage()
        }
        AnalyticsLogger.logSelectContent("地図メニューv7", "気象情報_積雪深情報")
    }

    /**
     * Makes the typhoon layer visible, refreshes the typhoon manager if one is registered, and
     * shows the typhoon panel. It then sets the zoom and bearing and turns off tilt and rotation
     * gestures before closing the page.
     */
    private fun showTyphoon() {
        mapStateController.mCurrentState.let { guidance ->
            guidance.mapFragment.let { mapFragment ->
                mapFragment.weatherOverlayLayer.let { typhoon ->
                    typhoon.typhoonCondition.setVisible(true)
                    (typhoon.mapContext.getNTMap().mapCore.mapEngine.glContext.managers[NTTyphoonManager::class.java.simpleName] as NTTyphoonManager?)?.run {
                        // Like snow depth, the manager is looked up by simple class name, and the
                        // refresh is skipped when it is missing.
                        refreshTyphoon()
                    }
                }
                guidance.naviPartsApis.showTyphoonPanel()

                // Sets zoom index 1f on the current state; the second argument is false.
                guidance.setZoomIndex(1f, false)
                // The !! throws if the map fragment has no map context. Inside, the bearing is set
                // to 0 and direction touch is turned off on the map module and on the core map
                // view, and tilt is disabled on the state.
                mapFragment.mapContext!!.getMapModule().apply {
                    mapView?.setBearing(0f, false)
                    guidance.setTouchTiltEnabled(false)
                    touchDirectionEnabled = false
                    mapView?.mapCore?.mapView?.setTouchDirectionEnabled(false)
                }
            }
        }
        navigator?.closePage()
        AnalyticsLogger.logSelectContent("地図メニューv7", "気象情報_台風情報")
    }

    /**
     * Any earlier lookup is disposed first so a late response cannot overwrite a newer one. On
     * error the area address is cleared. On a response, the address of the first item is used.
     */
    private fun updateAddressName(currentLocation: NTGeoLocation) {
        addressDisposable.disposeIfNotDisposed()
        addressDisposable = addressUseCase.getAddress(currentLocation)
            .subscribeBy(onError = {
                mapMenuAroundAreaItemViewModel.updateAddress(null, null)
            }, onNext = { response ->
                (response.items.firstOrNull() as AddressItem?)?.address?.asSequence()?.takeWhile {
                    // takeWhile stops at the first component whose level is above 3, even if later
                    // ones are lower. Example: levels 1, 2, 3, 4, 2 give names 1 to 3 joined with
                    // no separator.
                    it.level.toInt() <= 3
                }?.joinToString("") { it.name.orEmpty() }?.let {
                    // addressLocation moves only when a name is produced. After an error, or a
                    // response with no items, the next updateRealTimeInfo tries again for the same
                    // place.
                    addressLocation = currentLocation
                    mapMenuAroundAreaItemViewModel.updateAddress("$it$SUFFIX_AROUND_ADDRESS", it)
                }
            })
    }

    /**
     * Runs only when no route is active and the road is not being followed; otherwise the area
     * data is left as it is. It reads the last saved location: a missing location or coord clears
     * the address and weather, a nearby one keeps them, and any other triggers a full refresh.
     */
    private fun updateRealTimeInfo() {
        if (!isDuringNavigation.get() && !isFollowRoadNavigation.get()) {
            // The destructuring takes only the first component, the coord, from the last location.
            lastLocationDataPref.lastLocation?.let { (coord, _) ->
                coord?.toGeoLocation()?.also { location ->
                    addressLocation?.takeIf {
                        NTLocationUtil.getDistance(
                            it,
                            location,
                        ) < REAL_TIME_LOCATION_DISTANCE
                    }?.let {
                        // 前回取得時と大きく場所が変わってない場合は更新しない
                        return
                    }
                    // Example: a getDistance result of 30 is below 50, so the method returns early
                    // and nothing refreshes, weather included. A result of 80 refreshes address,
                    // weather and traffic, then returns before the clearing calls.
                    updateAddressName(location)
                    updateWeather(location)
                    updateTraffic(location)
                    return
                }
            }
            // Reached only when there is no saved last location, or it has no coord.
            mapMenuAroundAreaItemViewModel.updateAddress(null, null)
            mapMenuAroundAreaItemViewModel.updateWeather(null)
        }
    }

    private fun updateTraffic(currentLocation: NTGeoLocation) {
    }

    /**
     * Asks for the daily forecast at the location, disposing any earlier request first. An error
     * clears the weather. Success takes the first result's first forecast and its simplified
     * weather. If any of these is missing, updateWeather is not called and the earlier value
     * stays.
     */
    private fun updateWeather(currentLocation: NTGeoLocation) {
        weatherDisposable.disposeIfNotDisposed()
        weatherDisposable = weatherUseCase.getWeather(currentLocation.toCoord(), WeatherForecastType.DAILY)
            .subscribeBy(onError = {
                mapMenuAroundAreaItemViewModel.updateWeather(null)
            }, onSuccess = {
                it.firstOrNull()?.run {
                    forecasts?.firstOrNull()?.run {
                        simplifiedWeather()?.let {
                            mapMenuAroundAreaItemViewModel.updateWeather(it)
                        }
                    }
                }
            })
    }

    /**
     * ステートを更新します
     */
    private fun updateField() {
        // Each cached field is read again from its use case or controller, so the next list builds
        // see current values. isFollowRoadNavigation and addressLocation are not touched here.
        isMember = memberUseCase.isMember
        isDuringNavigation.set(mapStateController.mCurrentState.naviApis.naviManager.isDuringNavigation())
        isPause = mapStateController.isBuildingEnabled()
        mapMode = mapSettingUseCase.mode
        darkMode = mapSettingUseCase.color
        mapCustomPalette = mapCustomUseCase.getCustomPalette()
    }

    /**
     * Must be called before the menu shows anything, since the constructor only starts the reroute
     * subscription. updateField runs first so that updateRealTimeInfo and both list builders see
     * the current navigation and membership state.
     */
    fun init() {
        updateField()
        updateRealTimeInfo()
        _uiState.update { createMapIconMenuList() }
        createMapMenuList()
    }

    fun onClickCloseButton() {
        navigator?.closePage()
    }

    /**
     * Taps on disabled rows are ignored. For other rows, the stored setting is written first with
     * the inverse of the row's checked value, and then the row state is updated to match. Tapping
     * All checks every enabled row unless all of them are already checked, in which case it
     * unchecks them. Example: three enabled rows with two checked gives all() false, so all three
     * become checked.
     */
    fun onClickElnoRix(checkElnoRixTop: CheckElnoRixTop) {
        if (!checkElnoRixTop.isEnabled) {
            return
        }

        when (checkElnoRixTop.elnoRixTop) {
            ElnoRixIconType.All -> {
                // elnoRixUiState exposes the same flow as _uiState, so this reads the list as it
                // was before the tap.
                val spotIconType = elnoRixUiState.value
                    .filter { it.isEnabled && it.elnoRixTop !is ElnoRixIconType.All }
                    .all { it.isChecked }
                changeAllSpotIconChecked(!spotIconType)
            }

            ElnoRixIconType.LanraZo -> {
                mapSettingUseCase.setLanraZoEnable(!checkElnoRixTop.isChecked)
            }

            ElnoRixIconType.MyArea -> {
                mapSettingUseCase.setMyAreaEnable(!checkElnoRixTop.isChecked)
            }

            is ElnoRixIconType.ElnoRixGroupItem -> {
                mapSettingUseCase.setElnoRixGroupEnabled(
                    checkElnoRixTop.elnoRixTop.item,
                    !checkElnoRixTop.isChecked,
                )
            }

            is ElnoRixIconType.ElnoRixTopItem -> {
                mapSettingUseCase.setElnoRixEnabled(checkElnoRixTop.elnoRixTop.item, !checkElnoRixTop.isChecked)
            }
        }

        // ステート更新
        _uiState.update { currentList ->
            if (checkElnoRixTop.elnoRixTop is ElnoRixIconType.All) {
                // 「すべて」の場合
                val spotIconType = elnoRixUiState.value
                    .filter { it.isEnabled && it.elnoRixTop !is ElnoRixIconType.All }
                    .all { it.isChecked }
                // The target value is recomputed from elnoRixUiState before _uiState changes, so
                // it matches the value handed to changeAllSpotIconChecked above. That method only
                // writes settings, so this update is what refreshes the rows.
                currentList.map {
                    when {
                        it.isEnabled && it.elnoRixTop !is ElnoRixIconType.All -> {
                            CheckElnoRixTop(it.elnoRixTop, !spotIconType, it.isEnabled)
                        }

                        else -> {
                            it
                        }
                    }
                }
            } else {
                currentList.map {
                    when {
                        // Rows are matched by equality of elnoRixTop. The new checked state is the
                        // opposite of the tapped row's value, which mirrors the setting written
                        // above.
                        it.elnoRixTop == checkElnoRixTop.elnoRixTop -> {
                            CheckElnoRixTop(
                                it.elnoRixTop,
                                !checkElnoRixTop.isChecked,
                                it.isEnabled,
                            )
                        }

                        else -> {
                            it
                        }
                    }
                }
            }
        }
    }

    /**
     * The navigator is dropped before the subscriptions are disposed. Even a callback that runs in
     * between can no longer open or close screens.
     */
    override fun onCleared() {
        super.onCleared()
        navigator = null
        addressDisposable.disposeIfNotDisposed()
        weatherDisposable.disposeIfNotDisposed()
        trafficDisposable.disposeIfNotDisposed()
        changeDepartureRerouteDisposable.disposeIfNotDisposed()
        darkModeDisposable.disposeIfNotDisposed()
    }

    companion object {

        /**
         * Compared with NTLocationUtil.getDistance in updateRealTimeInfo. Distances below this
         * value skip the address, weather and traffic refresh.
         */
        private const val REAL_TIME_LOCATION_DISTANCE = 50

        /**
         * Passed to playTtsMessage as the priority when a reroute fails.
         */
        private const val SPEAK_PRIORITY_DEPARTURE_REROUTE = 5

        private val TRAFFIC_INFO_MOVE_ANIMATION = AnimationOption(500, AnimationOption.AnimationType.IN_OUT)

        /**
         * Appended to the joined address to form the first argument of updateAddress. The second
         * argument is the name without it.
         */
        private const val SUFFIX_AROUND_ADDRESS = "周辺"

    }

    override fun onTapBalloon(type: TutorialBalloonType) {
        // 何もしない
    }

}
