/*
 * Builds the state for the "other" top menu screen and turns menu taps into one-shot navigation
 * events. Member status, mileage figures and the registered-bike label are held in Compose state.
 * They are filled at construction, refreshed by loadBikeInfo, and refreshed again whenever
 * memberUseCase.userStatusCheckObserve emits. onClickMenu maps each OtherTopItem to OtherTopEvent
 * emissions on uiEvent, which the screen collects to navigate. Most branches also send a
 * select-content analytics event, but some branches return early and skip it.
 */
package com.sysazo.local.bike.presentation.other

import app.analytics.AnalyticsLogger
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.DriveCommonUrl
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.infra.net.url.SysazoIdUrls
import com.sysazo.local.bike.infra.net.url.NtjInfoPageUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.DataSettingUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.bike.badge.UiText

class OtherTopViewModel(
    private val appUrls: AppUrls,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val memberUseCase: MemberUseCase,
    private val appInfoUseCase: ApplicationInformationUseCase,
    private val dataSettingUseCase: DataSettingUseCase,
    private val garageUseCase: GarageUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val requestHeaderManager: RequestHeaderManager,
) : ViewModel() {

    /**
     * Starts as false and is never written inside this class, so any orientation value must be set
     * by whoever holds the ViewModel.
     */
    val isPortrait: ObservableBoolean = ObservableBoolean(false)

    /**
     * Snapshot taken at construction and overwritten by updateMemberStatus; the TrafficMap branch
     * reads this cached value rather than asking memberUseCase again.
     */
    var isMember by mutableStateOf(memberUseCase.isMember)

    /** SYSAZO IDを登録・編集するボタンを表示するか */
    var showSysazoId by mutableStateOf(isMember && !memberUseCase.hasLoginMailAddress())

    /** 登録車両サマリーの表示文言 */
    var registerCarName: UiText by mutableStateOf(buildRegisterCarName(null))

    /**
     * Compared with == true so that a null mileageMember counts as not a mileage member.
     */
    var isMileageMember by mutableStateOf(memberUseCase.mileageInformation.mileageMember == true)

    var mileagePoint by mutableStateOf(memberUseCase.mileageInformation.mileagePoint)

    // コースタイプに応じたメンバー状況の表示文言リソースID
    var memberCourseNameResId by mutableIntStateOf(memberUseCase.courseType.titleResId)

    /** エリア特集に関するタイトル */
    var areaFeatureTitle by mutableStateOf(appInfoUseCase.getAreaFeatureTitle())

    /**
     * A MutableSharedFlow created with no arguments has no replay and no extra buffer, so an event
     * emitted while nothing collects uiEvent is dropped rather than delivered later.
     */
    private val _uiEvent = MutableSharedFlow<OtherTopEvent>()
    val uiEvent: SharedFlow<OtherTopEvent> = _uiEvent.asSharedFlow()

    /**
     * The property initializers above run before this block, so registerCarName already shows the
     * unregistered text until the garage fetch in loadBikeInfo completes.
     */
    init {
        loadBikeInfo()

        // Each emission re-reads the member fields, but the garage label is not refetched here;
        // the collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        memberUseCase.userStatusCheckObserve
            .onEach { updateMemberStatus() }
            .launchIn(viewModelScope)
    }

    /**
     * 登録車両サマリーの表示文言を生成して返す
     */
    private fun buildRegisterCarName(registeredBike: GarageEntity?): UiText {
        // Branches are checked in order, so a nickname wins over the model name. For example,
        // nickname "" with modelName "X" shows "X", and both empty fall back to the registered
        // resource text.
        return when {
            registeredBike == null -> UiText.Resource(R.string.other_top_unregister)
            registeredBike.nickname.isNotEmpty() -> UiText.fromText(registeredBike.nickname)
            registeredBike.modelName.isNotEmpty() -> UiText.fromText(registeredBike.modelName)
            else -> UiText.Resource(R.string.other_top_register)
        }
    }

    /**
     * ログイン画面を表示させる
     */
    private fun emitLogInWebView() {
        // emit is a suspend function, so it is launched in viewModelScope to be callable from the
        // non-suspending click handler.
        viewModelScope.launch {
            val identificationUrl = MemberPageUrls.SYSAZO_ID_INTRO.createUrl(appUrls.baseUrl)
            _uiEvent.emit(OtherTopEvent.ShowWebView(identificationUrl))
        }
    }

    /**
     * Firebaseのイベントを流す
     */
    private fun sendFirebaseAnalytics(selectItemId: String?) {
        // A null id means the branch either logged its own event earlier or wants nothing logged;
        // any non-null id, including an empty string, is passed on.
        if (selectItemId != null) {
            AnalyticsLogger.logSelectContent("その他ページv7", selectItemId)
        }
    }

    /**
     * showSysazoId is computed from the isMember value assigned on the line before, so both stay
     * consistent within one refresh.
     */
    private fun updateMemberStatus() {
        isMember = memberUseCase.isMember
        showSysazoId = isMember && !memberUseCase.hasLoginMailAddress()

        val mileageInformation = memberUseCase.mileageInformation
        isMileageMember = mileageInformation.mileageMember == true
        mileagePoint = mileageInformation.mileagePoint
        memberCourseNameResId = memberUseCase.courseType.titleResId
    }

    /**
     * ユーザ状態や登録車両、マイレージポイントを再取得して表示状態を更新する
     */
    fun loadBikeInfo() {
        // Member fields are refreshed even for non-members, before the early return below.
        updateMemberStatus()

        // When isNoMember is true no garage fetch happens, so registerCarName keeps whatever it
        // held before, which on first load is the unregistered text.
        if (memberUseCase.isNoMember) return

        // Only the first garage entry is used; an empty result gives null, which
        // buildRegisterCarName turns into the unregistered text.
        viewModelScope.launch {
            val registeredBike =
                garageUseCase.fetchGarageWithUpdateDB().firstOrNull()
            registerCarName = buildRegisterCarName(registeredBike)
        }
    }

    /**
     * The when expression yields the analytics item id for the single sendFirebaseAnalytics call
     * at the end. Branches that return early skip that call entirely.
     */
    fun onClickMenu(menuType: OtherTopItem) {
        val itemId = when (menuType) {
            is OtherTopItem.MemberInfo -> {
                // Logged here at tap time, and the branch yields null so the final call does not
                // log a second time. The page flow is MEMBER_INFO for members and USER_INFO
                // otherwise.
                sendFirebaseAnalytics("アカウント管理")
                // ログイン状態の場合は会員照会画面へ遷移させる
                if (memberUseCase.isMember) {
                    viewModelScope.launch {
                        _uiEvent.emit(
                            OtherTopEvent.ShowMemberPage(
                                flowType = MemberPageFlow.MEMBER_INFO,
                            )
                        )
                    }
                } else {
                    viewModelScope.launch {
                        _uiEvent.emit(
                            OtherTopEvent.ShowMemberPage(
                                flowType = MemberPageFlow.USER_INFO,
                            )
                        )
                    }
                }
                null
            }
            is OtherTopItem.SysazoId -> {
                // Unlike the other web view branches, this one sends no analytics inside the
                // branch; its id is logged only by the final call.
                viewModelScope.launch {
                    _uiEvent.emit(
                        OtherTopEvent.ShowWebView(
                            SysazoIdUrls.Sysazo_Id.createUrl(
                                appUrls.baseUrl,
                            )
                        )
                    )
                }
                "SYSAZO ID"
            }
            is OtherTopItem.Mileage -> {
                sendFirebaseAnalytics("マイレージ")
                viewModelScope.launch {
                    // The URL is built inside the coroutine, just before the event is emitted.
                    val mileageUrl = MemberPageUrls.MILEAGE_PAGE.createUrl(appUrls.baseUrl)

                    _uiEvent.emit(
                        OtherTopEvent.ShowWebView(
                            mileageUrl,
                        )
                    )
                }
                null
            }
            is OtherTopItem.CarInfo -> {
                // Non-members are sent to the SYSAZO ID intro page, and the return skips
                // analytics.
                if (memberUseCase.isNoMember) {
                    emitLogInWebView()
                    return
                }
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowMyPageTop)
                }
                ""
            }
            is OtherTopItem.MyPage -> {
                val itemId = "マイページ"
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowMyPage)
                }
                itemId
            }
            is OtherTopItem.News -> {
                val itemId = "お知らせ"
                // The unread flag is saved synchronously before the coroutine starts. The
                // badge-hide event and the news web view are emitted in that order from the same
                // coroutine.
                appInfoUseCase.saveUnreadNotice(false)
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.SetMainMenuUnreadNoticeBadgeVisible(false))
                    _uiEvent.emit(
                        OtherTopEvent.ShowWebView(
                            NtjInfoPageUrls.NEWS.createUrl(appUrls.baseUrl),
                        )
                    )
                }
                itemId
            }
            is OtherTopItem.Opinion -> {
                val itemId = "ご意見箱"
                // Same pattern as News: clear the stored unread flag, hide the badge, then open
                // the opinion page.
                appInfoUseCase.saveUnreadOpinion(false)
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.SetMainMenuUnreadOpinionBadgeVisible(false))
                    _uiEvent.emit(OtherTopEvent.ShowOpinionPage)
                }
                itemId
            }
            is OtherTopItem.Record -> {
                // Non-members are sent to the SYSAZO ID intro page, and the return skips
                // analytics.
                if (memberUseCase.isNoMember) {
                    emitLogInWebView()
                    return
                }
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowBiography)
                }
                ""
            }
            is OtherTopItem.LanraZo -> {
                // This branch tests !isMember rather than isNoMember and opens the member page
                // with the LANRAZO induction type instead of the login page.
                if (!memberUseCase.isMember) {
                    // Non-members here get the member page with the LANRAZO induction type, and
                    // the early return means no analytics is sent.
                    viewModelScope.launch {
                        _uiEvent.emit(
                            OtherTopEvent.ShowMemberPage(
                                MemberPageInductionType.LANRAZO,
                            )
                        )
                    }
                    return
                }
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowMyFolder)
                }
                ""
            }
            is OtherTopItem.SavedRoute -> {
                // Non-members are sent to the SYSAZO ID intro page, and the return skips
                // analytics.
                if (memberUseCase.isNoMember) {
                    emitLogInWebView()
                    return
                }
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowSavedRoute)
                }
                ""
            }
            is OtherTopItem.PublishedRidersRoute -> {
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowPublishedRidersRoute)
                }
                ""
            }
            is OtherTopItem.TouringNote -> {
                // Non-members are sent to the SYSAZO ID intro page, and the return skips
                // analytics.
                if (memberUseCase.isNoMember) {
                    emitLogInWebView()
                    return
                }
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowTouringNote)
                }
                ""
            }
            is OtherTopItem.PublicTouringNote -> {
                viewModelScope.launch {
                    _uiEvent.emit(
                        OtherTopEvent.ShowPublicTouringNote
                    )
                }
                ""
            }
            is OtherTopItem.AreaFeature -> {
                val itemId = "エリア特集"
                viewModelScope.launch {
                    // The URL is read inside the coroutine. An empty URL emits no event, but the
                    // item id is still returned, so the tap is logged even though nothing opens.
                    val webUrl = appInfoUseCase.getAreaFeatureWebUrl()
                    if (webUrl.isNotEmpty()) {
                        _uiEvent.emit(OtherTopEvent.ShowWebView(webUrl))
                    }
                }
                itemId
            }
            is OtherTopItem.Contact -> {
                val itemId = "お問い合わせ"
                viewModelScope.launch {
                    _uiEvent.emit(
                        OtherTopEvent.ShowWebView(
                            url = DriveCommonUrl.FAQ_PAGE.createUrl(
                                appUrls.baseUrl,
                                params = mapOf(
                                    "isDark" to requestHeaderManager.isDark.toString(),
                                ),
                            ),
                            resId = R.string.other_top_contact,
                        )
                    )
                }
                itemId
            }
            is OtherTopItem.Agreement -> {
                val itemId = "利用規約"
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowHelpTopPage)
                }
                itemId
            }
            is OtherTopItem.AboutApp -> {
                val itemId = "このアプリについて"
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowAboutAppPage)
                }
                itemId
            }
            is OtherTopItem.TrafficMap -> {
                // Non-members are redirected to the member page with the TRAFFIC_MAP induction
                // type before anything is logged.
                if (!memberUseCase.isMember) {
                    viewModelScope.launch {
                        _uiEvent.emit(
                            OtherTopEvent.ShowMemberPage(
                                MemberPageInductionType.TRAFFIC_MAP,
                            )
                        )
                    }
                    return
                }

                viewModelScope.launch {
                    // This check reads the ViewModel's cached isMember state, not memberUseCase,
                    // so its outcome depends on the last updateMemberStatus call.
                    val event = if (isMember) {
                        OtherTopEvent.ShowTrafficMap
                    } else {
                        OtherTopEvent.ShowMemberPage(MemberPageInductionType.TRAFFIC_MAP)
                    }
                    _uiEvent.emit(event)
                }
                "交通情報マップ"
            }
            is OtherTopItem.TouringRoad -> {
                val itemId = "ツーリングロード"
                viewModelScope.launch {
                    _uiEvent.emit(OtherTopEvent.ShowFeatureRoadMap)
                }
                itemId
            }
            is OtherTopItem.GroupDrive -> {
                val itemId = "グループドライブ"
                // 前回開いたグループドライブのグループコードがあれば保存されたグループページを開く
                val groupCode = groupDriveUseCase.getSavedGroupCode()
                    .takeIf { it.isNotEmpty() }
                if (groupCode != null) {
                    viewModelScope.launch {
                        _uiEvent.emit(OtherTopEvent.ShowGroupDriveDetail(groupCode))
                    }
                } else {
                    viewModelScope.launch {
                        _uiEvent.emit(OtherTopEvent.ShowGroupDriveTop)
                    }
                }
                itemId
            }
        }

        // Reached only by branches that did not return early; a null id from MemberInfo or Mileage
        // results in no second log.
        sendFirebaseAnalytics(itemId)
    }
}
