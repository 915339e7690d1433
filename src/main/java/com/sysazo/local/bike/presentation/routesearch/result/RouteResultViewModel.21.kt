package com.sysazo.local.bike.presentation.routesearch.result

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.search.NTCarSection
import com.sysazo.components.routesearch.search.CarRouteAdditionalInfo
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummarySelectedItemViewModel
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase

import app.analytics.AnalyticsLogger
import app.map.control.MapController
import app.map.ui2.MapDirectionListener
import naviservice.LibraService
import androidx.databinding.ObservableField
import app.routesearch.RouteSearchSession
import tracking.AnalyticsEvents
import app.util8.disposeQuietly
import app.util8.getSpotKey

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import java.util.Date

class RouteResultViewModel(
    val param: RouteSearchParam,
    private var navigator: RouteResultNavigator?,
    private val memberUseCase: MemberUseCase,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val applicationInformationUseCase: ApplicationInformationUseCase,
    private val routeSpotUseCase: RouteSpotUseCase,
    private val mapStateController: MapController,
) : ViewModel(), OnMapEventHandler, MapEventListener,
    MapDirectionListener {

    companion object

    private val _sendNavigationStartLog = MutableSharedFlow<Unit>()
    private val isTunnelAvoidanceActive = ObservableBoolean()
    private var avoidRoadIds: Set<Int> = emptySet()
    private var routeSettingObserver = io.reactivex.disposables.CompositeDisposable()

    /**
     * 条件変更時の再検索でセクションから除く観光道路ID群
     */
    private var removedPreferredRoadIds: Set<Int> = emptySet()

    private val selectedSummaryViewModel = ObservableField<RouteSummarySelectedItemViewModel>()

    /**
     * 現在生成中、または生成済みのルートセクション
     */
    private var currentRouteSection: NTCarSection? = null
    private val routeSpotList = mutableListOf<RouteResultLocation>()
    private var routeSpotObserver: io.reactivex.disposables.Disposable? = null

    var isLoading = ObservableBoolean()
    var isDetailVisible = ObservableBoolean()
    private val isSectionRouteTypeSpecified = ObservableBoolean()
    private var ticketInfo: TicketItem? = null
    private var routeSearchTag = ""

    var myRoutes: List<MyRoute>? = null

    /**
     * ナビゲーション表示用に選択されたルート
     */
    private var guidanceRoute: RouteSearchSession? = null

    /**
     * 横画面表示か
     */
    var isLandscape = false

    /**
     * This is the route kept from before caution avoidance, cleared when conditions change or
     * spots are added or removed.
     */
    private var routeSectionBeforeCautionAvoidance: NTCarSection? = null
    private var originalRouteSectionBeforeTunnelAvoidance: NTCarSection? = null
    private var originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance: NTCarSection? = null

    internal var routeSearchGeneration = 0

    private var preferredStateBeforeCautionAvoidance: PreferredTourismRoadState? = null

    private var isShowedFeatureCourseDisplacementAlert = false

    /** 現在選択中の表示パネルが直前回避タブか。 */
    private var isBeforeCautionTabSelected = false

    private var avoidingPriority: RoutePriority? = null

    /**
     * When set, these rows are saved in place of the plain location list.
     */
    private var preservedSpotRows: List<TouringRoadSearchRow>? = null

    /**
     * ボトムシートの展開状態
     */
    var bottomSheetMotionProgress = 0f

    fun saveRouteDateTimeBasis(date: Date, basis: RouteTimeBasis) {
        // 既存の保存処理を止めてから新規の保存処理を実行する
        routeSettingObserver.disposeQuietly()
        routeSettingObserver.e(
            routeSettingUseCase.setRouteDate(date).d(),
            routeSettingUseCase.setRouteTimeBasis(basis).d()
        )
    }

    /**
     * 特集コースのずれに関するアラートを必要に応じて表示する
     */
    fun showFeatureCourseDisplacementAlertDialogIfNeed() {
        // Only feature courses show this alert.
        if (param !is FeatureCourse) {
            return
        }
        if (isShowedFeatureCourseDisplacementAlert.not()
            && applicationInformationUseCase.isFeatureCourseDisplacementAlertVisible()
        ) {
            // The flag is set before the dialog, so the alert is attempted at most once per view
            // model, even when the navigator is null.
            isShowedFeatureCourseDisplacementAlert = true
            // ナビゲーターは生存時のみ呼び出す
            navigator?.showFeatureCourseDisplacementAlertDialog {
                // The persisted visibility is turned off only from the dialog callback.
                applicationInformationUseCase.saveFeatureCourseDisplacementAlertVisibility(false)
                    .d()
            }
        }
    }

    /**
     * ナビゲーションを開始する
     */
    fun startNavigation() {
        // ファイアーベースイベント送信
        sendFirebaseEvent("ルート案内開始")

        // アジャストイベント送信
        val event = if (memberUseCase.isMember) {
            AnalyticsEvents.START_NAVI_MEMBER
        } else {
            AnalyticsEvents.START_NAVI_NO_MEMBER
        }
        Adjust.trackEvent(AdjustEvent(event.adjustToken))

        // A shared flow without replay drops this value when nothing is collecting.
        viewModelScope.launch { _sendNavigationStartLog.emit(Unit) }

        val selectedPriority = selectedSummaryViewModel.get()?.priority?.get()
        // The Firebase and Adjust events above are already sent even when the user is sent to the
        // member page instead.
        if (isAllowedStartNavigation(selectedPriority).not()) {
            // 会員登録フローへ移動する
            navigator?.showMemberPage(MemberPageInductionType.ROUTE_GUIDE)

            // ログ送信(会員案内フローに入るときのみ取得)
            AnalyticsLogger.logSelectContent("会員訴求ボトムシート", "ナビ開始_押下")
            return
        }

        // Without a guidance route, nothing further happens.
        guidanceRoute?.let { route ->
            showBeforeNavigationDialog(route) {
                confirmStartNavigation(route, isBeforeCausationCancellation = false)
            }
        }
    }

    /**
     * 最新の条件でルート検索を開始する。
     */
    fun startRouteSearch(
        isRouteConditionChanged: Boolean,
        addViaList: List<RouteResultLocation>? = null,
        skipViaPosition: Int? = null,
        sectionOverride: NTCarSection? = null,
        enableTunnelAvoidance: Boolean = false,
        forcePriority: RoutePriority? = null,
    ) {
        // 直前回避タブ選択中は直前回避前のルートを採用する
        if (isBeforeCautionTabSelected) {
            // This runs before the before-avoidance state is cleared below, because that reset
            // drops the stored route it would use.
            adoptBeforeCautionRoute()
        }
        // 直前回避中に地点追加した場合も直前回避前のルートを採用する
        val isCautionAvoidedAndViaAdded = addViaList != null && avoidRoadIds.isNotEmpty()
        if (isCautionAvoidedAndViaAdded) {
            adoptBeforeCautionRoute()
        }
        // 条件変更時、回避中であれば回避時の優先条件を使う
        val shouldDiscardBeforeCautionAvoidance = isRouteConditionChanged
            && (avoidRoadIds.isNotEmpty() || isTunnelAvoidanceActive.get())
        // An explicit forcePriority always wins. Otherwise the avoiding priority is kept only when
        // conditions change during avoidance. If the result is null, the search conditions are not
        // reapplied further down.
        val priority = forcePriority ?: if (shouldDiscardBeforeCautionAvoidance) avoidingPriority else null
        // トンネル回避中は引き続きトンネル回避を適用する
        val shouldTunnelAvoidance = enableTunnelAvoidance || isTunnelAvoidanceActive.get()
        // On a condition change, the routes kept from before tunnel avoidance no longer match and
        // are dropped.
        if (isRouteConditionChanged) {
            originalRouteSectionBeforeTunnelAvoidance = null
            originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
        }
        // 条件変更または地点の追加・削除を行うときは直前回避前の経路を破棄する
        if (isRouteConditionChanged || addViaList != null || skipViaPosition != null) {
            routeSectionBeforeCautionAvoidance = null
            preferredStateBeforeCautionAvoidance = null
            originalRouteSectionBeforeTunnelAvoidanceBeforeCautionAvoidance = null
            discardRouteBeforeCautionAvoidance()
        }
        // The counter is incremented before subscribing, so every search gets a number larger than
        // any earlier one and can be told apart from them.
        subscribeRouteSearchComplete(++routeSearchGeneration)

        // ルート結果情報を初期化
        clearRouteResult()

        // ルート条件からルートセクションの生成(条件変更指定がされている場合)
        // シミュレーションアイテム選択時など、ルート条件変更をしたくない場合は変更前のルートセクションを再利用する
        var section = when {
            // If no section can be produced, the method returns at the end of this expression,
            // after the previous result has already been cleared.
            sectionOverride != null -> NTCarSection(sectionOverride)
            // ルート条件以外の変更(地点追加/削除)の場合は変更前のセクションを再利用する
            isRouteConditionChanged.not() -> currentRouteSection ?: createRouteSection()
            else -> createRouteSection()
        } ?: return

        // 条件変更時は除外済みの観光道路をセクションから除く
        if (sectionOverride == null && isRouteConditionChanged
            && removedPreferredRoadIds.isNotEmpty()) {
            removePreferredTourismRoads(section, removedPreferredRoadIds)
        }

        val currentSection = mapStateController.getRouteSpotLocation()

        // 経由地を追加
        addViaList?.forEach { spot ->
            section.addViaSpot(section.getViaSpotCount(), spot.toRouteSpot(currentSection))
        }

        // 削除する地点が選択されている場合は削除
        if (skipViaPosition != null) {
            // Removal runs after the new via spots are appended, so skipViaPosition indexes the
            // list that already includes them.
            section.removeViaSpot(skipViaPosition)
        }
        // 地点の追加・削除時は優先する観光道路をクリアする
        if (addViaList != null || skipViaPosition != null) {
            clearPreferredTourismRoads(section)
        }

        if (priority != null) {
            val featureCourse = param as? FeatureCourse
            val isMember = memberUseCase.isMember
            // Feature courses always search with NEW_RECOMMEND, whatever priority was resolved.
            val routePriority = if (featureCourse != null) RoutePriority.NEW_RECOMMEND else priority
            val isHighwayUsePriority = isSectionRouteTypeSpecified.get() && featureCourse == null
            // This is true only for a ferry feature course, otherwise null rather than false.
            val hasFerry: Boolean? = featureCourse?.takeIf { it.isFerry }?.let { true }
            routeSettingUseCase.applyRouteSearchCondition(
                section,
                isMember,
                routePriority,
                isHighwayUsePriority,
                hasFerry,
                featureCourse != null
            )
        }

        // トンネル回避設定をセクションに設定
        section.setTunnelAvoidance(shouldTunnelAvoidance)

        // The else branch runs only when avoidRoadIds was non-empty at the start but is empty
        // after adopting the before-avoidance route. The unused-road set is reset, and the
        // avoiding priority is kept only while tunnel avoidance is on.
        if (avoidRoadIds.isNotEmpty()) {
            // 回避道路の設定
            section.setUnusedRoadIdSet(avoidRoadIds)
        } else if (isCautionAvoidedAndViaAdded) {
            section.setUnusedRoadIdSet(emptySet())
            val isMember = memberUseCase.isMember
            routeSettingUseCase.applyRouteSearchCondition(
                section,
                isMember,
                if (isTunnelAvoidanceActive.get()) avoidingPriority else null,
                isSectionRouteTypeSpecified.get()
            )
        }

        if (routeSpotList.isNotEmpty()) {
            val spotRows = preservedSpotRows
            // If saveSpotRows returns null, the plain location list is saved instead.
            routeSpotObserver = if (spotRows != null) {
                routeSpotUseCase.saveSpotRows(spotRows.map { it.location to it.touringRoadInfo })
                    ?: routeSpotUseCase.saveLocationList(routeSpotList)
            } else {
                routeSpotUseCase.saveLocationList(routeSpotList)
            }
                .d()
        }

        // ルート付加情報(高速道路入口・通過道路)を有効にする
        section.addEnabledRouteAdditionalInfo(
            CarRouteAdditionalInfo.HIGHWAY_ENTRANCE,
            CarRouteAdditionalInfo.PASSED_ROAD
        )

        // 並走区間除外設定を設定
        val specifyAlongside = routeSettingUseCase.getSearchAlongSide().option
        section.destinationSpot.setAlongsideOption(specifyAlongside)
        section.viaSpotList.forEach { it.setAlongsideOption(specifyAlongside) }

        // 左同側優先指定を設定
        if (routeSettingUseCase.isStartLeftSideEnabled) {
            // The origin is not in the loop above, so only this setting applies to it.
            section.originSpot?.setAlongsideOption(NTRouteSpot.a_2.STRONG)
        }

        // 条件の変更がある場合
        if (isRouteConditionChanged) {
            // Without a condition change, the section keeps the date and time type it already had.
            section.specifyTimeDate = routeSettingUseCase.getRouteDate()
            section.specifyTimeType =
                routeSettingUseCase.getRouteTimeBasis().specifyType
        }

        // 交通情報を表示しないようにする
        if (mapStateController.isTrafficEnabled()) {
            mapStateController.disableTraffic()
        }

        // The section is stored before searching, so later searches without a condition change
        // reuse it.
        currentRouteSection = section

        updateRouteConditionDisplay(section)

        // ルート検索を実行する
        viewModelScope.launch {
            // 目的地のチケットを取得する
            searchSpotDetail(section.destinationSpot.getSpotKey())
                ?.ticketSalesInfo
                ?.firstOrNull()
                ?.also { ticketSales ->
                    ticketSales.applyProviderToTicketItems()
                    ticketSales.ticketItems?.firstOrNull()?.also { ticket ->
                        ticketInfo = ticket
                    }
                }

            // ルートの日時指定を保存
            val routeDate = section.specifyTimeDate ?: Date()
            val timeBasis = RouteTimeBasis.findById(section.specifyTimeType.c)
            saveRouteDateTimeBasis(routeDate, timeBasis)

            // The current time in milliseconds serves as the tag that identifies this search.
            Date().time.toString().also { searchTag ->
                /* ルート検索実行 */
                routeSearchTag = searchTag
                sendStartRouteSearchLog()
                sendRouteSearchStartAdjustEvent(conditionDisplacement(section))

                // 特集コース、または観光道路を含む地点がある場合は観光道路で検索
                val isTouringRoadSearch = param is FeatureCourse
                    || routeSpotList.any { it.touringRoadId != null }
                mapStateController.searchRouteSection(section, searchTag, isTouringRoadSearch)

                // 最後に検索したルートのURLを保存する
                val state = mapStateController.mCurrentState
                val routeInfo = state.naviApis.getNaviManager().selectionSession.route
                // A URL is saved only when the selection session holds a route and LibraService is
                // initialized. If either is missing, the previous saved URL is kept.
                val url: String? = if (routeInfo != null) {
                    val shortcutLibraService = try {
                        LibraService.getInitializedInstance()
                    } catch (e: LibraServiceInvalidException) {
                        null
                    }

                    shortcutLibraService?.let { libraService ->
                        with(libraService.context.getRouteSearchController()) {
                            applySettingsToSearcher()
                            searcher.buildSearchUrl(section)
                        }
                    }
                } else {
                    null
                }

                url?.also {
                    // The greedy pattern removes everything up to the last '?', e.g.
                    // "api/search?start=1&goal=2" becomes "start=1&goal=2".
                    val urlWithoutApi = it.replace(".*\\?".toRegex(), "") // ?までを除く
                    applicationInformationUseCase.saveLastRouteSearchUrl(urlWithoutApi)
                }
            }
        }
    }

}
