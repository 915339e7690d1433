/*
 * Exposes group drive operations over GroupDriveRepository and adds no logic of its own beyond the
 * joined check. Creating, updating, joining, leaving, deleting and fetching a group come back as
 * Single or Completable streams that do their work on the io scheduler and deliver results on the
 * Android main thread. The other calls pass straight through to the repository for the saved group
 * code and user name, the API key and the drive lifecycle. The saved group code is the shared
 * state: while it is empty the user counts as not joined, and restoreGroupDrive does nothing.
 */
package com.sysazo.local.bike.usecase

import background.BackgroundSchedulers
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.local.bike.data.groupdrive.GroupInfo
import com.sysazo.local.bike.data.groupdrive.GroupInfoResult
import com.sysazo.local.bike.infra.GroupDriveRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single

class GroupDriveUseCase(
    private val groupDriveRepository: GroupDriveRepository
) {

    /**
     * All six stream methods here use the same threading: subscribeOn still puts the subscription
     * on the io scheduler even though it comes after observeOn, and observeOn moves the results to
     * the main thread.
     */
    fun createGroup(
        userName: String,
        uuId: String,
        appVer: String,
        contentUrl: String
    ): Single<GroupInfoResult> =
        groupDriveRepository.createGroup(userName, uuId, appVer, contentUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io)

    /**
     * The nullable fields and extend are forwarded exactly as given; this layer neither fills them
     * in nor checks them.
     */
    fun updateGroupInfo(
        groupCode: String,
        userName: String,
        groupName: String?,
        explanation: String?,
        spotName: String?,
        spotCode: String?,
        lat: String?,
        lon: String?,
        extend: Boolean,
        uuid: String,
        appVer: String,
        contentUrl: String?
    ): Single<GroupInfoResult> =
        groupDriveRepository.updateGroupInfo(
            groupCode,
            userName,
            groupName,
            explanation,
            spotName,
            spotCode,
            lat,
            lon,
            extend,
            uuid,
            appVer,
            contentUrl
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io)

    fun joinGroup(
        groupCode: String,
        userName: String,
        uuId: String,
        appVer: String,
        contentUrl: String
    ): Single<GroupInfoResult> =
        groupDriveRepository.joinGroup(groupCode, userName, uuId, appVer, contentUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io)

    fun leaveGroup(groupCode: String, uuid: String, appVer: String): Completable =
        groupDriveRepository.leaveGroup(groupCode, uuid, appVer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io)

    fun deleteGroup(groupCode: String, appVer: String): Completable =
        groupDriveRepository.deleteGroup(groupCode, appVer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io)

    fun getGroupInfo(
        groupCode: String,
        appVer: String,
        userName: String,
        contentUrl: String
    ): Single<GroupInfoResult> =
        groupDriveRepository.getGroupInfo(groupCode, appVer, userName, contentUrl)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io)

    /**
     * The saved code is read on every call, so the result follows the repository's current value
     * rather than a cached one.
     */
    fun isJoinedGroup(): Boolean = getSavedGroupCode().isNotEmpty()

    fun getSavedGroupCode(): String =
        groupDriveRepository.getSavedGroupCode()

    fun getSavedGroupUserName(): String =
        groupDriveRepository.getSavedGroupUserName()

    fun setGroupUserName(userName: String) {
        groupDriveRepository.saveGroupUserName(userName)
    }

    fun setApiKey(apiKey: String) {
        groupDriveRepository.apiKey = apiKey
    }

    /**
     * A null location sends a null latitude and a null longitude to the repository, and the
     * repository decides the result.
     */
    fun isSameGroupGoal(location: NTRouteSpotLocation?): Boolean =
        groupDriveRepository.isSameGroupGoal(location?.latitudeMillSec, location?.longitudeMillSec)

    fun startGroupDrive(groupInfo: GroupInfo, uuId: String) {
        groupDriveRepository.startGroupDrive(groupInfo, uuId)
    }

    fun restoreGroupDrive(uuId: String) {
        // With no saved group code there is nothing to resume, so the repository is never called.
        if (isJoinedGroup().not()) return

        groupDriveRepository.restoreGroupDrive(uuId)
    }

    fun stopGroupDrive() {
        groupDriveRepository.stopGroupDrive()
    }

    fun clearGroupDriveSetting() {
        groupDriveRepository.clearGroupDriveSetting()
    }

    fun release() {
        groupDriveRepository.release()
    }
}
