/*
 * Drives the group touring detail screen: it loads a group by code through GroupDriveUseCase,
 * copies the result into bindable fields and the member adapter, and exposes click handlers that
 * move the map or call the navigator. Loading starts in the constructor and is repeated by the
 * error-retry button and by swipe refresh. Each network call keeps its own Disposable, which is
 * disposed before a new request of the same kind and again in onCleared. Within this class only
 * setGroupInfo writes currentGroupInfo, which the goal, route, member-location and extend actions
 * read later, and leader status decides both the toolbar menu and what the limit button does.
 */
package com.sysazo.local.bike.presentation.groupdrive.detail

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import animation.AnimationOption
import androidx.databinding.ObservableField as BindableValue
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.groupdrive.GroupDriveRequestError
import com.sysazo.local.bike.data.groupdrive.GroupInfo
import com.sysazo.local.bike.data.groupdrive.GroupMemberInfo
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.routesearch.result.GroupDrive
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import app.map.control.MapController
import app.util4.CameraOptions
import app.util4.MapMargin
import app.util8.disposeIfNotDisposed

/**
 * グループツーリング詳細画面のViewModel
 */
class GroupDriveDetailViewModel(
    var navigator: GroupDriveDetailNavigator?,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val mapStateController: MapController,
    private val appUrls: AppUrls,
    private val uuId: String,
    groupCode: String?,
    isFirstShow: Boolean
) : ToolbarViewModel(navigator), LoadingRetryCallback {

    /**
     * Last group info accepted by setGroupInfo; it stays null until a load or extend succeeds, so
     * the actions that read it do nothing or show an error toast until then.
     */
    var currentGroupInfo: GroupInfo? = null

    /**
     * Each Disposable below tracks one kind of request so that a repeated tap or refresh cancels
     * the earlier call of the same kind before starting a new one.
     */
    private var groupDriveDisposable: Disposable? = null

    private var deleteDisposable: Disposable? = null

    private var leaveDisposable: Disposable? = null

    private var groupExtendDisposable: Disposable? = null

    /**
     * Invite text passed to the navigator when adding a member; it is replaced only by a non-empty
     * message from a load, so a refresh that returns none keeps the earlier text.
     */
    private var inviteMessage: String = ""

    /**
     * グループツーリングメンバー用Adapter
     */
    val adapter = GroupDriveDetailMemberAdapter(object : GroupDriveDetailMemberAdapter.GroupDriveDetailMemberListCallback {

        // Centres the map on the tapped member; if either coordinate is null the tap does nothing
        // and the navigator is not told.
        override fun onClickMember(memberInfo: GroupMemberInfo) {
            val latitude = memberInfo.latitude?.toInt() ?: return
            val longitude = memberInfo.longitude?.toInt() ?: return
            mapStateController.setCenterLocation(NTGeoLocation(latitude, longitude), true)
            this@GroupDriveDetailViewModel.navigator?.showMemberPosition()
        }
    })

    /**
     * グループコード
     */
    val groupCode: BindableValue<String?> = BindableValue(groupCode)

    /**
     * ユーザ名
     */
    val userName: BindableValue<String?> = BindableValue()

    /**
     * ゴールスポット
     */
    val goalSpot: BindableValue<String?> = BindableValue()

    /**
     * メンバー人数
     */
    val memberCount: ObservableInt = ObservableInt()

    /**
     * 残りメンバー人数
     */
    val enableMemberCount: ObservableInt = ObservableInt()

    /**
     * グループ期限
     */
    val groupLimit = BindableValue<String?>()

    /**
     * グループ名
     */
    val groupName = BindableValue<String?>()

    /**
     * グループ概要
     */
    val groupSummary = BindableValue<String?>()

    /**
     * グループリーダーかどうか
     */
    val isGroupLeader: ObservableBoolean = ObservableBoolean()

    /**
     * グループのゴール地点を設定中かどうか
     */
    val isSettingGoalSpot: ObservableBoolean = ObservableBoolean()

    /**
     * 情報の読み込みエラータイプ
     */
    val errorType = BindableValue(SearchErrorType.COMMON_ERROR)

    /**
     * 情報の読み込み状態
     */
    val searchStatus: BindableValue<SearchStatus> = BindableValue(SearchStatus.Loading)

    /**
     * SwipeRefreshによる情報読み込み中かどうか
     */
    val isSwipeRefreshing = ObservableBoolean(false)

    /**
     * These three flags are set to true when the matching request starts and back to false in both
     * its success and error paths, so the view can show progress per action.
     */
    val isGroupDeleteLoading = ObservableBoolean(false)

    val isGroupLeaveLoading = ObservableBoolean(false)

    val isGroupExtendLoading = ObservableBoolean(false)

    /**
     * The created-group dialog is only requested when the group code is non-null, and the load
     * starts whether or not the dialog was shown.
     */
    init {
        // 初回表示時はグループ作成完了ダイアログを表示する
        if (isFirstShow) {
            this.groupCode.get()?.let { navigator?.showGroupCreatedDialog(it) }
        }
        searchGroupDetailInfo(groupCode)
    }

    /**
     * Status is reset to Loading before retrying so the error view is replaced while the new
     * request runs.
     */
    override fun onClickLoadingErrorButton() {
        searchStatus.set(SearchStatus.Loading)
        searchGroupDetailInfo(groupCode.get())
    }

    /**
     * SwipeRefreshで更新を行う
     */
    fun swipeRefresh() {
        // A refresh already in progress makes a second pull a no-op instead of cancelling and
        // restarting the running load.
        if (isSwipeRefreshing.get()) {
            return
        }
        isSwipeRefreshing.set(true)
        searchGroupDetailInfo(groupCode.get())
    }

    /**
     * The navigator is cleared before the disposals so that any callback still arriving cannot
     * reach a view that is going away.
     */
    override fun onCleared() {
        super.onCleared()
        navigator = null
        disposeIfNotDisposed(groupDriveDisposable)
        disposeIfNotDisposed(deleteDisposable)
        disposeIfNotDisposed(leaveDisposable)
        disposeIfNotDisposed(groupExtendDisposable)
    }

    /***
     * 全メンバー地点表示
     */
    fun onClickAllMemberLocation() {
        // Members without both coordinates are skipped, so the region only covers members whose
        // position is known; SHOW_MAP_MARGIN is used as padding on all four sides.
        val mapCenterList = mutableListOf<Coord>()
        currentGroupInfo?.memberList?.forEach { member ->
            val latitude = member.latitude?.toInt() ?: return@forEach
            val longitude = member.longitude?.toInt() ?: return@forEach
            mapCenterList.add(Coord(lat = latitude, lon = longitude))
        }
        mapStateController.setRegionLocations(
            mapCenterList,
            CameraOptions(
                padding = MapMargin(
                    top = SHOW_MAP_MARGIN,
                    left = SHOW_MAP_MARGIN,
                    bottom = SHOW_MAP_MARGIN,
                    right = SHOW_MAP_MARGIN
                )
            ),
            true
        )
        navigator?.showAllMemberPosition()
    }

    /**
     * メンバー追加ボタンのクリック
     */
    fun onClickAddMember() {
        // The limit check uses the count from the last load: with 9 members an invite is
        // attempted, with 10 the first error toast is shown instead.
        if (memberCount.get() < MAX_GROUP_MEMBER_COUNT) {
            // An empty invite message, which means no load has yet supplied one, or a missing
            // navigator leads to the second error toast.
            if (inviteMessage.isNotEmpty() && navigator != null) {
                navigator?.addMember(inviteMessage)
            } else {
                navigator?.showToast(messageResId = R.string.group_drive_detail_add_member_invite_message_error_2)
            }
        } else {
            navigator?.showToast(messageResId = R.string.group_drive_detail_add_member_invite_message_error_1)
        }
    }

    /**
     * コードコピーのクリック
     */
    fun onClickCopyInviteCode() {
        groupCode.get()?.let { navigator?.copyGroupCode(groupCode = it) }
    }

    /**
     * 期限延長ボタンのクリック
     */
    fun onClickExtensionGroupLimit() {
        // The same button extends the limit for the leader but offers leaving the group to every
        // other member; each action runs only after its dialog confirms it.
        if (isGroupLeader.get()) {
            navigator?.showExtendLimitDialog { extendGroupLimit() }
        } else {
            navigator?.showLeaveDialog { leaveGroup() }
        }
    }

    /***
     * ゴールスポットのクリック
     */
    fun onClickGoalSpot() {
        // Missing goal coordinates fall back to 0, so the spot is still shown with a zero
        // coordinate rather than being skipped.
        val groupInfo = currentGroupInfo ?: return
        navigator?.showSpotDetail(
            spot = Spot(
                code = groupInfo.goalSpotCode,
                name = groupInfo.goalSpotName,
                coord = Coord(
                    lat = groupInfo.goalLat?.toInt() ?: 0,
                    lon = groupInfo.goalLon?.toInt() ?: 0
                )
            )
        )
    }

    /**
     * ルート検索が押された時
     */
    fun onClickRouteSearch() {
        // The origin comes from the spot the map controller reports as selected, not from a
        // separate location lookup.
        val selectedSpot = mapStateController.getSelectedSpotInfo()
        if (selectedSpot == null) {
            navigator?.showToast(messageResId = R.string.route_search_failure_cause_my_location)
            return
        }
        val myPos = selectedSpot.source
        // A missing selected spot, goal latitude or goal longitude each ends the search with the
        // same toast.
        val goalSpotLat = currentGroupInfo?.goalLat?.toInt() ?: run {
            navigator?.showToast(messageResId = R.string.route_search_failure_cause_my_location)
            return
        }
        val goalSpotLon = currentGroupInfo?.goalLon?.toInt() ?: run {
            navigator?.showToast(messageResId = R.string.route_search_failure_cause_my_location)
            return
        }
        navigator?.showRouteResult(
            GroupDrive(
                origin = RouteResultLocation(
                    RouteSpotName.Current.name,
                    myPos.location.latitudeMillSec,
                    myPos.location.longitudeMillSec,
                    null,
                    null,
                    null,
                    PeltaRiaType.CURRENT
                ),
                goal = RouteResultLocation(
                    currentGroupInfo?.goalSpotName ?: RouteSpotName.Unknown.name,
                    goalSpotLat,
                    goalSpotLon,
                    null,
                    currentGroupInfo?.goalSpotCode
                )
            )
        )
    }

    /**
     * グループツーリングの詳細情報を取得する
     */
    private fun searchGroupDetailInfo(groupCode: String?) {
        // A null or empty code fails at once with the common error and also stops any refresh
        // indicator, so no request is made.
        if (groupCode.isNullOrEmpty()) {
            isSwipeRefreshing.set(false)
            searchStatus.set(SearchStatus.Failed)
            errorType.set(SearchErrorType.COMMON_ERROR)
            return
        }
        val savedGroupUserName = groupDriveUseCase.getSavedGroupUserName()
        // If the base URL has no path the method returns here without touching the loading flags
        // or status.
        val path = Uri.parse(appUrls.baseUrl).buildUpon().build().path ?: return
        // substringAfter keeps the part of the base URL that follows its own path, and gives an
        // empty string when the path is not found.
        val baseUrl = appUrls.baseUrl.substringAfter(path, "")
        // Any earlier load is cancelled so that only the newest response updates the screen.
        disposeIfNotDisposed(groupDriveDisposable)
        groupDriveDisposable = groupDriveUseCase.getGroupInfo(
            groupCode = groupCode,
            appVer = "4.6.0",
            userName = savedGroupUserName,
            contentUrl = baseUrl
        ).subscribeBy(
            onSuccess = { groupInfoResult ->
                val groupInfo = groupInfoResult.groupInfo
                if (groupInfo != null) {
                    // The view state is filled before the status changes to Success, so bound
                    // views see complete data when the content appears.
                    setGroupInfo(groupInfo = groupInfo)
                    val inviteMessage = groupInfo.inviteMessage ?: ""
                    if (inviteMessage.isNotEmpty()) {
                        this.inviteMessage = inviteMessage
                    }
                    isSwipeRefreshing.set(false)
                    searchStatus.set(SearchStatus.Success)
                    // The success path ends here only while a navigator is attached; otherwise
                    // execution continues into the failure handling below with NO_RESULT.
                    navigator?.let {
                        it.addToolbarMenu(
                            if (uuId == groupInfo.leaderUuId) {
                                R.menu.menu_group_drive_detail_leader
                            } else {
                                R.menu.menu_group_drive_detail_member
                            }
                        )
                        return@subscribeBy
                    }
                }
                groupInfoResult.convertMessage(groupInfoResult.message)?.let {
                    navigator?.showToastText(message = it)
                }
                isSwipeRefreshing.set(false)
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NO_RESULT)
            },
            onError = {
                isSwipeRefreshing.set(false)
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NETWORK_ERROR)
            }
        )
    }

    /**
     * グループツーリングの期限延長
     */
    private fun extendGroupLimit() {
        // Extending needs a previously loaded group, because the goal spot and coordinates are
        // sent back from it.
        val groupInfo = currentGroupInfo ?: run {
            navigator?.showToast(messageResId = R.string.group_drive_detail_group_limit_extend_error_message)
            return
        }
        isGroupExtendLoading.set(true)
        disposeIfNotDisposed(groupExtendDisposable)
        // The update resends the current name, summary and goal with extend set to true; missing
        // goal fields are sent as empty strings. A null userName ends the method at that argument,
        // before any request is made.
        groupExtendDisposable = groupDriveUseCase.updateGroupInfo(
            groupCode = groupInfo.groupCode,
            userName = userName.get() ?: return,
            groupName = groupName.get(),
            explanation = groupSummary.get(),
            spotName = groupInfo.goalSpotName ?: "",
            spotCode = groupInfo.goalSpotCode ?: "",
            lat = groupInfo.goalLat ?: "",
            lon = groupInfo.goalLon ?: "",
            extend = true,
            uuid = uuId,
            appVer = "4.6.0",
            contentUrl = null
        ).subscribeBy(
            onSuccess = { groupInfoResult ->
                val resultGroupInfo = groupInfoResult.groupInfo
                if (resultGroupInfo != null) {
                    // A returned group refreshes the whole screen, including the new limit shown
                    // in groupLimit.
                    setGroupInfo(groupInfo = resultGroupInfo)
                    navigator?.let {
                        it.showToast(R.string.group_drive_detail_group_limit_extend_success_message)
                        isGroupExtendLoading.set(false)
                        return@subscribeBy
                    }
                }
                if (groupInfoResult.code == GroupDriveRequestError.E017.code || groupInfoResult.code == GroupDriveRequestError.E018.code) {
                    groupInfoResult.convertMessage(groupInfoResult.message)?.let {
                        navigator?.showToastText(message = it)
                    }
                } else {
                    navigator?.showToast(messageResId = R.string.group_drive_detail_group_limit_extend_error_message)
                }
                isGroupExtendLoading.set(false)
            },
            onError = {
                isGroupExtendLoading.set(false)
                navigator?.showToast(messageResId = R.string.group_drive_detail_group_limit_extend_error_message)
            }
        )
    }

    /**
     * グループツーリングの離脱
     */
    private fun leaveGroup() {
        val groupCode = groupCode.get() ?: return
        isGroupLeaveLoading.set(true)
        disposeIfNotDisposed(leaveDisposable)
        // Leaving is a Completable, so only completion or error are handled, and no group info is
        // reloaded.
        leaveDisposable = groupDriveUseCase.leaveGroup(
            groupCode = groupCode,
            uuid = uuId,
            appVer = "4.6.0"
        ).subscribeBy(
            onComplete = {
                isGroupLeaveLoading.set(false)
                groupDriveUseCase.stopGroupDrive()
                navigator?.showToast(R.string.group_drive_detail_group_leave_success_message)
                navigator?.leaveGroup()
            },
            onError = {
                isGroupLeaveLoading.set(false)
                navigator?.showToast(messageResId = R.string.group_drive_detail_group_leave_error_message)
            }
        )
    }

    /**
     * グループツーリングの削除
     */
    fun deleteGroup() {
        val groupCode = groupCode.get() ?: return
        isGroupDeleteLoading.set(true)
        disposeIfNotDisposed(deleteDisposable)
        // RxKotlin's Completable subscribeBy takes onError first and onComplete second, so the
        // first lambda below handles failure and the second handles success.
        deleteDisposable = groupDriveUseCase.deleteGroup(groupCode, "4.6.0")
            .subscribeBy(
                {
                    isGroupDeleteLoading.set(false)
                    navigator?.showToast(R.string.group_drive_detail_group_delete_error_message)
                },
                {
                    isGroupDeleteLoading.set(false)
                    groupDriveUseCase.stopGroupDrive()
                    navigator?.showToast(R.string.group_drive_detail_group_delete_success_message)
                    navigator?.deleteGroup()
                }
            )
    }

    /**
     * 画面表示に必要な情報をセットする
     */
    private fun setGroupInfo(groupInfo: GroupInfo) {
        // The user name is taken from this device's entry in the member list, or an empty string
        // when the device is not listed.
        userName.set(groupInfo.memberList.find { it.memberId == uuId }?.memberName ?: "")
        goalSpot.set(groupInfo.goalSpotName)
        isSettingGoalSpot.set(!groupInfo.goalSpotName.isNullOrEmpty())
        memberCount.set(groupInfo.memberList.size)
        // Remaining slots are the maximum minus current members; for example 3 members give 10 - 3
        // = 7.
        enableMemberCount.set(MAX_GROUP_MEMBER_COUNT - groupInfo.memberList.size)
        // The expiry is converted from ISO 8601 to the display format, and a failed conversion
        // leaves the previously shown limit unchanged.
        groupInfo.periodTime?.let {
            val periodTime = DateFormat.convertOtherFormatDateString(
                dateString = it,
                beforeFormat = DateFormat.DATETIME_ISO8601,
                afterFormat = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH
            )
            if (periodTime != null) {
                groupLimit.set(periodTime)
            }
        }
        groupName.set(groupInfo.groupName)
        groupSummary.set(groupInfo.explanation)
        isGroupLeader.set(uuId == groupInfo.leaderUuId)
        currentGroupInfo = groupInfo
        // グループツーリング参加者リストの表示
        val memberList = mutableListOf<GroupMemberInfo>()
        // For a non-leader the list is ordered self, leader, then the rest; members [A, L, B, Me]
        // with L as leader become [Me, L, A, B].
        if (uuId != groupInfo.leaderUuId) {
            // If this device or a leader is not in the list, the method returns before the adapter
            // is updated, while the other fields above have already been set.
            memberList.add(0, groupInfo.memberList.find { it.memberId == uuId } ?: return)
            memberList.add(1, groupInfo.memberList.find { it.isLeader } ?: return)
            memberList.addAll(groupInfo.memberList.filterNot { it.memberId == uuId || it.isLeader })
        } else {
            // For the leader the list starts with the leader, followed by the others in server
            // order.
            memberList.add(groupInfo.memberList.find { it.isLeader } ?: return)
            memberList.addAll(groupInfo.memberList.filterNot { it.isLeader })
        }
        adapter.addAllMemberList(itemList = memberList)
    }

    /**
     * MAX_GROUP_MEMBER_COUNT is used both for the add-member check and for the remaining-slots
     * count; SHOW_MAP_MARGIN is the padding for the all-members map region.
     */
    companion object {

        /**
         * メンバー最大人数
         */
        private const val MAX_GROUP_MEMBER_COUNT = 10

        /**
         * 表示用マップ拡大率（画面端からどの程度の余白を持たせるか）
         */
        private const val SHOW_MAP_MARGIN = 120F
    }
}
