package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import app.routesearch.RouteSearchSession
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.category.CategoryLevel
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.winddisaster.WindDisasterSection
import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.offline.OfflineRouteSearchHelper
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.wind.WindDisasterMapManager
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import app.util8.disposeIfNotDisposed
import app.util8.getChargeDetail
import app.util8.getNvRouteResult
import io.reactivex.rxkotlin.subscribeBy
import app.map.ui2.MapDirectionListener
import kotlinx.coroutines.launch

class RouteResultViewModel(
    private val memberUseCase: MemberUseCase,
    private val applicationInformationUseCase: ApplicationInformationUseCase,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val logUseCase: LogUseCase,
    private val navigationSettingUseCase: NavigationSettingUseCase
) : ViewModel(), OnMapEventHandler, MapEventListener, MapDirectionListener {

    // 強風アラート詳細表示の状態。
    private val _windDisasterDetailState =
        MutableStateFlow<WindDisasterDetailState>(WindDisasterDetailState.Hidden)
    // マップ上の強風アラート区間のマーカーを管理する
    private val windDisasterMapManager = WindDisasterMapManager(
        { windDisasterSections },
        { _windDisasterDetailState.value }
    )
    // 強風アラート詳細の表示状態
    val isWindDisasterDetailShown: ObservableBoolean = ObservableBoolean(false)

    var navigator: RouteResultNavigator? = null

    private var windDisasterSections: List<WindDisasterSection> = emptyList()

    /**
     * Read lazily by the wind map manager through its lambdas, as is windDisasterSections, so
     * reassigning either is seen on the next use.
     */
    private var guidanceRoute: RouteSearchSession? = null

    private var isDemoStarted = false

    private var groupDriveTrackingObserver: Disposable? = null

    val isShowRouteDetail = ObservableBoolean(false)

    val summaryViewModels: MutableList<RouteSummaryItemViewModel> = ObservableArrayList()

    // 強風アラート詳細を表示したことがあるかどうか。
    private var hasShownWindDisasterDetail = false

    /** ナビ音量のアラート表示 */
    private fun showNaviVolumeAlertDialogIfNeed(onComplete: () -> Unit) {
        // Each IfNeed step calls onComplete only when the flow may go on. A dialog's negative
        // action never calls it, and with no navigator the dialog is not shown and the flow stops.
        if (!applicationInformationUseCase.isNavigationVolumeAlertVisible()) {
            onComplete()
            return
        }

        // スマホの音量（ストリーム音量）が 0 の場合
        if (navigator?.getStreamVolume() == 0) {
            navigator?.showNaviVolumeConfirmDialog(
                messageId = R.string.route_result_navi_volume_alert_message_smartphone_volume,
                onPositiveClick = { isDontShowNextTime ->
                    applicationInformationUseCase.saveNavigationVolumeAlertVisible(!isDontShowNextTime)
                    onComplete()
                },
                onNegativeClick = null
            )
            return
        }

        // A guidance volume of 0 is checked before the mute flag, so one dialog at most is shown.
        val guideVolumeSetting = navigationSettingUseCase.getGuidanceVolume()
        // アプリ内の案内音量が 0 の場合
        if (guideVolumeSetting == 0) {
            navigator?.showNaviVolumeConfirmDialog(
                messageId = R.string.route_result_navi_volume_alert_message_app_setting_mute,
                onPositiveClick = { isDontShowNextTime ->
                    applicationInformationUseCase.saveNavigationVolumeAlertVisible(!isDontShowNextTime)
                    onComplete()
                },
                onNegativeClick = {
                    navigator?.showNavigationSetting()
                }
            )
        } else {
            val isGuidanceMute = navigationSettingUseCase.isGuidanceMute()
            if (isGuidanceMute) {
                // アプリ内の音声案内設定が「OFF」の場合
                navigator?.showNaviVolumeConfirmDialog(
                    messageId = R.string.route_result_navi_volume_alert_message_app_setting_guidance_off,
                    onPositiveClick = { isDontShowNextTime ->
                        applicationInformationUseCase.saveNavigationVolumeAlertVisible(!isDontShowNextTime)
                        onComplete()
                    },
                    onNegativeClick = {
                        navigator?.showNavigationSetting()
                    }
                )
            } else {
                // 音声案内・ナビ音量ともに問題ない場合は、次のフローへ進む
                onComplete()
            }
        }
    }

    /** ナビ利用規約のアラート表示 */
    private fun showNavigationTermsDialogIfNeed(onComplete: () -> Unit) {
        if (!applicationInformationUseCase.isNavigationTermsVisible()) {
            onComplete()
            return
        }

        navigator?.showNavigationTermsDialog { isDontShowNextTime ->
            applicationInformationUseCase.saveNavigationTermsVisible(!isDontShowNextTime)
            onComplete()
        }
    }

    /** ETC未対応料金所のあるルートのアラート表示 */
    private fun showUnavailableEtcAlertDialogIfNeed(
        route: RouteSearchSession,
        onComplete: () -> Unit
    ) {
        // ETC未適用の場合は表示しない
        if (!isEtcApplied()) {
            onComplete()
            return
        }

        // 「もう見ない」が選択されている場合は表示しない
        if (!applicationInformationUseCase.isUnavailableEtcDialogVisible()) {
            onComplete()
            return
        }

        // ETCが利用できない料金所の料金情報を抽出
        val guidePoints = route.getGuidePointsFor(route.searchIdentifier)
        // Null guide points count as empty, and points without a charge detail are skipped.
        val unavailableEtcCharges = guidePoints.orEmpty()
            .mapNotNull { it.getChargeDetail() }
            .filterNot { it.isAvailableEtc }

        // 対象となる料金所がない場合は表示しない
        if (unavailableEtcCharges.isEmpty()) {
            onComplete()
            return
        }

        navigator?.showUnavailableEtcAlertDialog(unavailableEtcCharges) { isDontShowNextTime ->
            applicationInformationUseCase.saveUnavailableEtcDialogVisible(!isDontShowNextTime)
            onComplete()
        }
    }

    // ===== マップ操作 =====

    /** 強風アラートの詳細を表示し、区間へカメラ移動 */
    private fun showWindDisasterDetail(sectionIndex: Int) {
        // Does nothing for an out-of-range index, a missing guidance route or a missing route
        // result.
        val section = windDisasterSections.getOrNull(sectionIndex) ?: return
        val route = guidanceRoute ?: return
        val routeResult = route.getNvRouteResult() ?: return
        // Any avoidance detail is closed, with sub-routes restored, before the wind sheet takes
        // over.
        exitAvoidanceDetail(restoreSubRoutes = true)
        val locations = windDisasterMapManager.sectionLocations(section, routeResult)
        // 選択中のマーカーを更新する
        windDisasterMapManager.updateSelectedMarker(sectionIndex)
        // The open event is logged only on the change from Hidden, so moving between sections
        // while the sheet is open logs nothing more.
        if (_windDisasterDetailState.value is WindDisasterDetailState.Hidden) {
            sendWindDisasterEvent("強風アラート_詳細シートを表示")
        }
        _windDisasterDetailState.value = WindDisasterDetailState.Shown(
            sectionIndex = sectionIndex,
            windSpeedMps = section.windSpeedMps,
            roadName = section.roadName,
            updatedAtText = section.lastUpdated?.let { DateFormat.DATETIME_EXCLUDE_YEAR.toString(it) },
            passingTime = createWindDisasterPassingTime(
                section, routeResult, route.findRoute(route.searchIdentifier)
            )
        )
        isWindDisasterDetailShown.set(true)
        updateMapDetailShown()
        // Once set, showWindDisasterStartDialogIfNeed skips its confirmation dialog.
        hasShownWindDisasterDetail = true
        // With no locations for the section, the camera stays where it is.
        if (locations.isNotEmpty()) {
            // 区間全体が収まるようにカメラを移動
            navigator?.fitMapRegionToWindDisasterSection(locations)
        }
    }

    private fun showRouteDetail(position: Int) {
        isShowRouteDetail.set(true)
        setUpRouteDetailAdapter(position)
    }

    private fun List<CategoryTreeEntity>.sortLevel(): List<CategoryTreeEntity> {
        val sorted = mutableListOf<CategoryTreeEntity>()
        // Groups entries by level in reverse declaration order of CategoryLevel, e.g. levels
        // declared [A, B, C] give all "c" entries, then "b", then "a". Order within a level is
        // kept, and entries whose level matches no lowercase entry name are dropped.
        CategoryLevel.entries.reversed().forEach { level ->
            sorted.addAll(this.filter { it.level == level.name.lowercase() })
        }
        return sorted
    }

    /**
     * 強風アラート区間を含むルートで出発する前に確認ダイアログを表示する。
     * 区間がない場合や詳細を確認済みの場合は、そのまま次のフローへ進む。
     */
    private fun showWindDisasterStartDialogIfNeed(onComplete: () -> Unit) {
        // Only the first section's road name and wind speed are shown in the dialog.
        val section = windDisasterSections.firstOrNull()
        if (section == null) {
            onComplete()
            return
        }
        if (hasShownWindDisasterDetail) {
            // 詳細を確認済みの場合はダイアログを表示しない
            sendWindDisasterEvent("強風アラート_詳細確認後に出発")
            onComplete()
            return
        }
        sendWindDisasterEvent("強風アラート_出発前ダイアログを表示")
        // Only onContinue proceeds. Cancelling leaves the start flow stopped so the user can go
        // back to the detail.
        navigator?.showWindDisasterStartDialog(
            roadName = section.roadName,
            windSpeedMps = section.windSpeedMps,
            onContinue = {
                sendWindDisasterEvent("強風アラート_出発前ダイアログ_このまま出発")
                onComplete()
            },
            onReturnToDetail = {
                sendWindDisasterEvent("強風アラート_出発前ダイアログ_キャンセル")
            }
        )
    }

    // ===== 利用者操作 =====

    /**
     * デモ走行を開始する。
     */
    private fun startDemo() {
        val route = guidanceRoute ?: return
        route.active = false
        saveExpandedRouteSpotListForNavigation()
        navigator?.startDemoMode(route)
        isDemoStarted = true
    }

    /**
     * グループ走行中で目的地がグループと同じ場合はトラッキングを送信し、
     * 選択ルートのログを送ってからナビを開始する。
     */
    private fun startNavigation(route: RouteSearchSession) {
        // Tracking is posted only for a joined group whose goal matches this route's destination.
        // Any earlier subscription is disposed first so only one post is in flight, and a failed
        // post does not stop navigation.
        if (groupDriveUseCase.isJoinedGroup() && groupDriveUseCase.isSameGroupGoal(guidanceRoute?.section?.destinationSpot?.spotLocation)) {
            groupDriveTrackingObserver.disposeIfNotDisposed()
            groupDriveTrackingObserver = logUseCase.postTracking(memberUseCase.isMember())
                .subscribeBy(onError = {})
        }
        // ルート一覧に推奨ルートが含まれるかどうかでログの種別を変える
        val selectedRoutes = summaryViewModels.map { it.priority.value }
        // The log type depends only on whether any listed route is the recommended one, not on
        // which route was chosen.
        val contentType = if (RoutePriority.RECOMMEND in selectedRoutes) {
            "推奨ルート選択率比較"
        } else {
            "選択したルート種別"
        }
        sendLogSelectedRoutePriority(contentType)

        saveExpandedRouteSpotListForNavigation()
        navigator?.startNavigation(route)
    }

    private fun startOfflineRouteSearchFallback(section: NTRouteSection, generation: Int) {
        OfflineRouteSearchHelper.startOfflineRouteSearch(
            section = section,
            onSuccess = { route ->
                viewModelScope.launch {
                    startNavigation(route)
                }
            },
            onFailure = { _, _ ->
                onRouteSearchFailed()
            })
    }

}
