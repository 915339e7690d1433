/*
 * Backs the edit form for an existing group drive, filling its fields from GroupInfo but
 * preferring a spot held by GroupDriveGoalSettingHolder. Edits to userName toggle the change
 * button and the error message. The change button sends all fields through GroupDriveUseCase, and
 * the companion handlers reset loading, clear the holder, and either navigate or show a snack.
 */
package com.sysazo.local.bike.presentation.groupdrive.edit

import androidx.databinding.ObservableBoolean
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.groupdrive.GroupDriveRequestError
import com.sysazo.local.bike.data.groupdrive.GroupInfo
import com.sysazo.local.bike.data.groupdrive.GroupInfoResult
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.util8.disposeIfNotDisposed
import io.reactivex.rxkotlin.subscribeBy

class GroupDriveEditViewModel(
    private var navigator: GroupDriveEditNavigator?,
    private val groupDriveUseCase: GroupDriveUseCase,
    private val groupDriveGoalSettingHolder: GroupDriveGoalSettingHolder,
    private val groupInfo: GroupInfo,
    private val uuId: String,
) :
    ToolbarViewModel(navigator) {

    /**
     * Disposed before each new update and on clearing, so only one request runs at a time.
     */
    private var editDisposable: Disposable? = null

    val isLeader = ObservableBoolean()

    val enableChangeButton = ObservableBoolean(false)

    val visibleErrorMessage = ObservableBoolean(false)

    val isGroupUpdateLoading = ObservableBoolean(false)

    val userName = ObservableField<String>(groupDriveUseCase.getSavedGroupUserName())
    val goalSpot = ObservableField<Spot>()
    val groupName = ObservableField<String>()
    val groupSummary = ObservableField<String>()

    /**
     * The callback is registered before setUpView runs, so the name set there already updates both
     * flags; a null name leaves them untouched.
     */
    init {
        userName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (sender as? ObservableField<String>)?.get()?.let {
                    enableChangeButton.set(it.isNotBlank())
                    visibleErrorMessage.set(it.isBlank())
                }
            }
        })
        // The callback only fires on later changes, so the error flag is set once here from the
        // saved name.
        visibleErrorMessage.set(userName.get().isNullOrBlank())
        setUpView()
    }

    private companion object {
        /**
         * Navigates only when the result has group info and a navigator exists; otherwise the
         * result code picks the snack.
         */
        fun handleUpdateSuccess(model: GroupDriveEditViewModel, result: GroupInfoResult) {
            (result.groupInfo)?.let {
                model.isGroupUpdateLoading.set(false)
                model.groupDriveGoalSettingHolder.clearSetting()
                model.groupDriveUseCase.setGroupUserName(model.userName.get() ?: "")
                // Without a navigator the result falls through to the error-code handling below
                if (model.navigator?.showGroupDriveDetail(it.groupCode) != null) {
                    return
                }
            }

            // These codes show the message converted from the reply, and nothing when conversion
            // yields null; any other code shows the generic update error.
            when (result.code) {
                GroupDriveRequestError.E011.code,
                GroupDriveRequestError.E012.code,
                GroupDriveRequestError.E014.code,
                GroupDriveRequestError.E015.code,
                -> {
                    result.convertMessage(result.message)?.let {
                        model.navigator?.showSnackText(it)
                    }
                }

                else -> {
                    model.navigator?.showSnack(R.string.group_drive_edit_update_error_message)
                }
            }
            model.isGroupUpdateLoading.set(false)
        }

        /**
         * Unlike the error-code path, a failed request always clears the chosen goal spot.
         */
        fun handleUpdateError(model: GroupDriveEditViewModel, it: Throwable) {
            model.isGroupUpdateLoading.set(false)
            model.groupDriveGoalSettingHolder.clearSetting()
            model.navigator?.showSnack(R.string.group_drive_edit_update_error_message)
        }
    }

    /**
     * Compares the goal spot name, summary, group name and this user's member name with the
     * original. A changed summary alone, for example, asks the navigator to confirm discarding and
     * returns true.
     */
    fun isChangedInputText(): Boolean {
        val isUnchanged =
            groupInfo.goalSpotName == goalSpot.get()?.name &&
                    groupInfo.explanation == groupSummary.get() &&
                    groupInfo.groupName == groupName.get() &&
                    groupInfo.memberList.firstOrNull { it.memberId == uuId }?.memberName == userName.get()
        if (!isUnchanged) {
            navigator?.showConfirmInputTextDelete()
        }
        return !isUnchanged
    }

    /**
     * Releasing the navigator stops calls to the view after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        navigator = null
        disposeIfNotDisposed(editDisposable)
        groupDriveGoalSettingHolder.clearSetting()
    }

    /**
     * The previous request is disposed so only the newest result reaches the handlers.
     */
    fun onClickChangeButton() {
        isGroupUpdateLoading.set(true)
        disposeIfNotDisposed(editDisposable)

        editDisposable = groupDriveUseCase.updateGroupInfo(
                groupCode = groupInfo.groupCode,
                userName = userName.get() ?: return,
                groupName = groupName.get(),
                explanation = groupSummary.get(),
                spotName = goalSpot.get()?.name ?: "",
                spotCode = goalSpot.get()?.code ?: "",
                lat = goalSpot.get()?.coord?.lat?.toString() ?: "",
                lon = goalSpot.get()?.coord?.lon?.toString() ?: "",
                extend = false,
                uuid = uuId,
                appVer = "4.6.0",
                contentUrl = null,
            ).subscribeBy(
            { handleUpdateError(this, it) },
            { handleUpdateSuccess(this, it) }
        )
    }

    /**
     * Marks that the goal screen is picking this group's spot, which setUpView reads back from the
     * holder.
     */
    fun onClickGoalSetting() {
        groupDriveGoalSettingHolder.isGroupDriveSpotSetting = true
        navigator?.showFenmeTiaTop()
    }

    fun setUpView() {
        isLeader.set(groupInfo.leaderUuId == uuId)
        // A spot from the holder wins; otherwise one is built from the group's stored goal, with 0
        // for a missing coordinate.
        goalSpot.set(
            groupDriveGoalSettingHolder.spot
                ?: Spot(
                    name = groupInfo.goalSpotName,
                    code = groupInfo.goalSpotCode,
                    coord = Coord(
                        lat = groupInfo.goalLat?.toInt() ?: 0,
                        lon = groupInfo.goalLon?.toInt() ?: 0
                    ),
                )
        )
        groupName.set(groupInfo.groupName)
        groupSummary.set(groupInfo.explanation)
        // This replaces the saved user name with this member's entry, or with null when uuId is
        // not in the member list.
        userName.set(groupInfo.memberList.firstOrNull { it.memberId == uuId }?.memberName)

    }
}
