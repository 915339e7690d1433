/*
 * Backs the group drive top screen: it exposes observable loading, user-name and error flags for
 * data binding, and turns button presses into create or join requests through GroupDriveUseCase. A
 * successful response starts the group drive and hands the group code to the navigator, while
 * error codes become toasts. Both requests share one disposable, so a new request cancels the
 * pending one. onCleared drops the navigator and disposes that request.
 */
package com.sysazo.local.bike.presentation.groupdrive.top

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.groupdrive.GroupDriveRequestError
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import app.util8.disposeIfNotDisposed
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable

class GroupDriveTopViewModel internal constructor(
    navigator: GroupDriveTopNavigator?,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val applicationInformationUseCase: ApplicationInformationUseCase,
    private val memberUseCase: MemberUseCase,
    private val appUrls: AppUrls,
    private val uuId: String,
    inviteCode: String?,
) : ToolbarViewModel(
    navigator,
    R.menu.menu_group_drive_top
) {
    /**
     * Kept as a nullable var so onCleared can null it; every call goes through ?. and is skipped
     * after that.
     */
    private var navigator: GroupDriveTopNavigator? = navigator

    /**
     * Holds the single in-flight create or join request; it is replaced on each new request and
     * disposed in onCleared.
     */
    private var groupDriveDisposable: Disposable? = null

    /**
     * エラーメッセージの表示・非表示
     */
    val visibleErrorMessage = ObservableBoolean(false)

    /**
     * ローディングの表示・非表示
     */
    val isLoading = ObservableBoolean(false)

    /**
     * ユーザー名
     */
    val userName = ObservableField<String>()

    init {
        // Set before the callback below is registered, so this initial value triggers no callback.
        userName.set(DEFAULT_CREATE_USER_NAME)
        userName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null value returns early and leaves the error flag as it was; otherwise a
                // blank name, including one of only spaces, shows the error.
                val name = (sender as? ObservableField<*>)?.get() as String? ?: return
                visibleErrorMessage.set(name.isBlank())
            }
        })
        // The callback missed the initial value, so the error flag is computed here once by hand.
        val name = userName.get()
        visibleErrorMessage.set(name.isNullOrBlank())
        // An invite code given at construction opens the join dialog at once and passes that code
        // on.
        if (!inviteCode.isNullOrEmpty()) {
            navigator?.showGroupJoinDialog(inviteCode)
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Nulling the navigator means a response arriving during teardown reaches no view.
        navigator = null
        groupDriveDisposable.disposeIfNotDisposed()
    }

    /**
     * グループ作成ボタン押下時の処理
     */
    fun onClickGroupCreate() {
        // Non-members are sent to the member page, and no request is made.
        if(!memberUseCase.isMember){
            navigator?.showMemberPage(inductionType = MemberPageInductionType.GROUP_DRIVE)
        } else {
            // ユーザ名が空の場合はエラーメッセージを表示する
            val userNameStr = userName.get()?.takeIf { it.isNotEmpty() } ?: run {
                navigator?.showToastResIdMessage(R.string.group_drive_top_error_user_name_nothing_message)
                return
            }

            // APIのパラメータ作成
            val postLinkUrl = Uri.parse(appUrls.baseUrl).buildUpon().build().path?.let { path ->
                appUrls.baseUrl.replace(path, "")
            } ?: return

            // postLinkUrl is baseUrl with its parsed path removed, leaving scheme and host; if
            // parsing yields no path, the method returns before loading starts.
            isLoading.set(true)
            // Cancels any earlier create or join, so only the latest response drives navigation.
            groupDriveDisposable.disposeIfNotDisposed()
            groupDriveDisposable = groupDriveUseCase.createGroup(userNameStr, uuId, "4.6.0", postLinkUrl).subscribeBy(
                onSuccess = {
                    isLoading.set(false)
                    if (it.groupInfo != null) {
                        // The group drive is started with this device's uuId before the detail
                        // screen opens.
                        groupDriveUseCase.startGroupDrive(it.groupInfo, uuId)
                        navigator?.showGroupDetailFromCreateGroup(it.groupInfo.groupCode)
                    } else {
                        // Only E001 and E002 show the server's converted message, and nothing
                        // appears if convertMessage returns null; any other code shows the generic
                        // error.
                        when (it.code) {
                            GroupDriveRequestError.E001.code, GroupDriveRequestError.E002.code -> {
                                it.convertMessage(it.message)?.let { message ->
                                    navigator?.showToastMessage(
                                        message
                                    )
                                }
                            }
                            else -> {
                                navigator?.showToastResIdMessage(R.string.group_drive_top_error_message)
                            }
                        }
                    }
                },
                onError = {
                    isLoading.set(false)
                    navigator?.showToastResIdMessage(R.string.group_drive_top_error_message)
                },
            )
        }
    }

    /**
     * グループ参加ボタン押下時の処理
     */
    fun onClickGroupJoin() {
        navigator?.showGroupJoinDialog()
    }

    /**
     * グループに参加する
     */
    fun joinGroup(groupCode: String) {
        isLoading.set(true)
        // APIのパラメータ作成
        val postLinkUrl = Uri.parse(appUrls.baseUrl).buildUpon().build().path?.let { path ->
            appUrls.baseUrl.replace(path, "")
        } ?: return
        // This disposable is shared with onClickGroupCreate, so joining cancels a pending create
        // and the reverse.
        groupDriveDisposable.disposeIfNotDisposed()
        // Joins under the fixed join default name rather than the bound userName, and unlike
        // creation performs no membership check.
        groupDriveDisposable = groupDriveUseCase.joinGroup(
                groupCode,
                userName = DEFAULT_JOIN_USER_NAME,
                uuId,
                "4.6.0",
                postLinkUrl
            ).subscribeBy(
            onSuccess = {
                isLoading.set(false)
                if (it.groupInfo != null) {
                    groupDriveUseCase.startGroupDrive(it.groupInfo, uuId)
                    navigator?.showGroupDetailFromJoinGroup(it.groupInfo.groupCode)
                } else {
                    // Codes E011 through E016 show the server's converted message when
                    // convertMessage returns one; other codes, and failures reaching onError, show
                    // the generic message.
                    when (it.code) {
                        GroupDriveRequestError.E011.code,
                        GroupDriveRequestError.E012.code,
                        GroupDriveRequestError.E013.code,
                        GroupDriveRequestError.E014.code,
                        GroupDriveRequestError.E015.code,
                        GroupDriveRequestError.E016.code -> {
                            it.convertMessage(it.message)?.let { message ->
                                navigator?.showToastMessage(
                                    message
                                )
                            }
                        }
                        else -> {
                            navigator?.showToastResIdMessage(R.string.group_drive_top_error_message)
                        }
                    }
                }
            },
            onError = {
                isLoading.set(false)
                navigator?.showToastResIdMessage(R.string.group_drive_top_error_message)
            })
    }

    /**
     * The create default fills userName at start; the join default is sent on every join.
     */
    companion object {
        private const val DEFAULT_CREATE_USER_NAME = "リーダー"

        private const val DEFAULT_JOIN_USER_NAME = "ゲスト"
    }
}
