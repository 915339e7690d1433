/*
 * Keeps a user's saved spots (LanraZo), folders, search history and home area in step across two
 * stores. The normal store is changed through the repository's updateMyDataCoroutineSafe merge
 * call and mirrored into a local database. The ex store is a single JSON document that is read
 * from, and PUT back to, URLs supplied by exRepository, with a local cache beside it. Most write
 * methods run in the same order: change the server first, copy the accepted result into local
 * storage, then refresh map markers through MapController and the folder visibility lists held by
 * MapSettingUseCase. Ex writes read the whole current server document, edit its lists in memory
 * and send the whole document back. Failures are returned as Result values, and a fallback
 * exception is used when the underlying Result carries none.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.StateRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataSelectException
import com.sysazo.local.bike.infra.net.response.history.ExMyData
import com.sysazo.local.bike.infra.net.response.history.ExMyDataResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.map.control.MapController
import app.settings.LastLocationPrefs
import app.offline2.FileUtils
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.MyFolderSortType
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.infra.net.exception.LocalMyDataUpdateException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import java.util.Date
import app.analytics.AnalyticsLogger
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.data.route.RouteSpotName
import app.util8.toExEntity
import app.util8.toExLanraZoEntity as toExMySpotEntity
import com.sysazo.local.bike.data.my.MyArea
import javax.inject.Inject
import com.sysazo.local.bike.infra.net.exception.MyFolderLimitException
import com.sysazo.local.bike.infra.net.exception.LanraZoLimitException
import com.sysazo.local.bike.usecase.MyDataMergeFailure
import com.sysazo.local.bike.usecase.MyDataMergeFailure.createMergeFailure
import app.util8.toEntity
import app.util8.toLanraZoEntity as toMySpotEntity
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.my.MyAreaType
import com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity
import com.sysazo.local.bike.infra.database.mydata.data.LanraZoEntity
import com.sysazo.local.bike.infra.database.mydata.data.SpotHistoryEntity
import com.sysazo.local.bike.infra.net.response.history.MyDataResult
import app.util8.toSpotHistoryEntity
import app.util8.distanceTo

/**
 * Holds no mutable state of its own. Sort types, the ex spot maximum and the folder visibility
 * lists are read from the injected repositories and settings on every call.
 */
class MyDataUseCase(
    private val repository: LanraZoHistoryRepository,
    private val exRepository: ExLanraZoRepository,
    private val stateRepository: StateRepository,
    private val lastLocationDataPref: LastLocationPrefs,
    private val mapStateController: MapController,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val deviceStorageController: FileUtils,
    private val memberRepository: MemberRepository,
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase,
) {

    /**
     * Limits and the id and name of the unclassified folder, exposed to callers. The limit checks
     * further down compare against literals that equal these values.
     */
    companion object {
        /** The deleted-folder filter: the spot lies in one of the deleted folders. */
        @JvmStatic
        fun testSpot(folderIds: List<String>, lanraZo: LanraZo): Boolean = lanraZo.folderId in folderIds

        /** The deleted-spot filter for a spot with a key: the keys match. */
        @JvmStatic
        fun matchesSpotKey(key: String, lanraZo: LanraZo): Boolean = lanraZo.key == key

        /** The deleted-spot filter for a spot without a key: register time and position match. */
        @JvmStatic
        fun isSameExLanraZo(target: LanraZo, lanraZo: LanraZo): Boolean =
            target.isSameExLanraZo(lanraZo.registerTime, lanraZo.lat, lanraZo.lon)

        // マイスポット登録数最大値
        const val MY_SPOT_LIMIT = 500

        // マイフォルダ登録数最大値
        const val MY_FOLDER_LIMIT = 20

        // 外部マイフォルダ登録数最大値
        const val EX_MY_FOLDER_LIMIT = 200

        // 未分類フォルダID
        const val UNDEFINED_FOLDER_ID = "0"

        // 未分類フォルダ名
        const val UNDEFINED_FOLDER_NAME = "未分類"

        /**
         * Has the same value as UNDEFINED_FOLDER_ID. getMyFolderList uses it for the unclassified
         * entry it adds at the front of the list.
         */
        private const val UNREGISTERED_FOLDER = "0"
    }

    /**
     * 外部マイフォルダのIDに「ex」を付加する
     */
    private fun String.addExFolderIdPrefix(): String {
        // The prefix is added only when the string does not already start with "ex". For example,
        // "5" becomes "ex5" and "ex5" stays "ex5", so applying it twice is harmless.
        return if (this.indexOf("ex") != 0) "ex$this" else this
    }

    /**
     * 外部マイフォルダがonである状態にする
     */
    private fun addExMyFolderMarkerEnableSetting(newFolderIdList: List<String>) {
        // マイスポットフォルダの表示設定をする
        val folderIdList = mapSettingUseCase.lanraZoFolderListEnable.toMutableList()
        // setLanraZoFolderListEnable takes both lists together, so the normal list is read only to
        // be written back unchanged. The new ex ids are appended as given, without looking for
        // ones that are already enabled.
        val exFolderIdList = mapSettingUseCase.exLanraZoFolderListEnable.toMutableList()
        // 追加された外部マイスポットフォルダの表示設定をする(全てonにする)
        exFolderIdList.addAll(newFolderIdList)

        // マイフォルダの表示設定を保存する
        mapSettingUseCase.setLanraZoFolderListEnable(folderIdList, exFolderIdList)
    }

    /**
     * マイフォルダがonである状態にしする
     */
    private fun addMyFolderMarkerEnableSetting(newFolderName: String, newFolderList: List<MyFolder>) {
        // マイスポットフォルダの表示設定をする
        val folderIdList = mapSettingUseCase.lanraZoFolderListEnable.toMutableList()
        // Here the ex list is the one passed back unchanged, because only normal folders are
        // enabled.
        val exFolderIdList = mapSettingUseCase.exLanraZoFolderListEnable.toMutableList()
        // 追加されたマイスポットフォルダの表示設定をする(全てonにする)
        for (myFolder in newFolderList) {
            // Folders are matched by name, not by id, so every folder in newFolderList that has
            // this name is enabled. A matching folder whose id is null is skipped.
            if (myFolder.folderName == newFolderName) {
                myFolder.folderId?.let { folderIdList.add(it) }
            }
        }
        // マイフォルダの表示設定を保存する
        mapSettingUseCase.setLanraZoFolderListEnable(folderIdList, exFolderIdList)
    }

    /**
     * マイスポットアイコンマーカーを追加する
     */
    private fun addLanraZoIconMarker(
        lanraZoList: List<LanraZo>,
        myFolderList: List<MyFolder>?,
    ) {
        // Each spot gets a marker coloured after the folder whose folderId equals the spot's
        // folderId. A spot with no matching folder, or a null or empty folder list, gets a marker
        // in the default colour.
        for (lanraZo in lanraZoList) {
            val folder = if (!myFolderList.isNullOrEmpty()) {
                myFolderList.find { it.folderId == lanraZo.folderId }
            } else {
                null
            }
            if (folder != null) {
                // A folder without a display icon is looked up as an empty name. Which colour that
                // gives is decided by MyFolderColor.findByDispIconName.
                val dispIconName = folder.dispIcon ?: ""
                mapStateController.addLanraZoMarker(
                    lanraZo,
                    MyFolderColor.findByDispIconName(dispIconName),
                    mapSettingUseCase.isLanraZoNameVisible,
                )
            } else {
                // 色は既定値のままにする
                mapStateController.addLanraZoIconMarker(
                    lanraZo,
                    isNameVisible = mapSettingUseCase.isLanraZoNameVisible,
                )
            }
        }
    }

    /**
     * 外部マイスポットPUTの際に送るJsonを作成する
     */
    private fun createPutExMyData(lanraZoList: List<LanraZo>, myFolderList: List<MyFolder>): String {
        // A new Moshi instance with the Kotlin reflection adapter factory is built on every call.
        // The two lists are wrapped in ExMyDataResult inside ExMyData, and the result is
        // serialized as the single document sent by putExLanraZo.
        val builder = Moshi.Builder()
        val factory = KotlinJsonAdapterFactory()
        builder.add(factory)
        val mapper = builder.build()
        val exMyData = ExMyData(
            ExMyDataResult(
                lanraZoList,
                myFolderList,
            ),
        )
        val type = Util.NO_ANNOTATIONS
        return mapper.adapter<ExMyData>(ExMyData::class.java, type, null)
            .toJson(exMyData)
    }

    /**
     * 外部マイフォルダのIDについている"ex"を消す
     */
    private fun String.deleteExFolderIdPrefix(): String {
        // This is the inverse of addExFolderIdPrefix. "ex12" becomes "12" and "12" stays "12", so
        // generateFolderId can parse the number.
        return if (this.indexOf("ex") == 0) this.removePrefix("ex") else this
    }

    /**
     * 座標から外部マイスポットを取得する
     */
    private suspend fun findExLanraZoByCoord(coord: Coord): Result<LanraZo?> {
        // Searches the local ex cache, not the server, using exact equality of lat and lon, and
        // the first match wins. A successful read that returns a null list gives success(null).
        val result = exRepository.selectLanraZoAll()
        return if (result.isSuccess) {
            val listLanraZo = result.getOrNull()
            Result.success(
                listLanraZo?.find {
                    it.lat == coord.lat && it.lon == coord.lon
                },
            )
        } else {
            Result.failure(result.exceptionOrNull() ?: LocalMyDataSelectException())
        }
    }

    /**
     * 名称と座標から外部マイスポットを取得する
     */
    private suspend fun findExLanraZoByNameAndCoord(name: String?, coord: Coord): Result<LanraZo?> {
        // Like findExLanraZoByCoord, but the name must also be equal. A null name matches only
        // spots whose name is also null.
        val result = exRepository.selectLanraZoAll()
        return if (result.isSuccess) {
            val listLanraZo = result.getOrNull()
            Result.success(
                listLanraZo?.find { it.name == name && it.lat == coord.lat && it.lon == coord.lon },
            )
        } else {
            Result.failure(result.exceptionOrNull() ?: LocalMyDataSelectException())
        }
    }

    /**
     * マイデータのユースケース
     */
    /**
     * 拡張マイスポットのデータを保存する
     * @param newExLanraZoList 拡張マイスポットのデータ
     * @param newExMyFolderList 拡張マイスポットのフォルダデータ
     * @return 拡張マイスポットのデータ保存結果
     */
    private suspend fun putExLanraZo(
        newExLanraZoList: List<LanraZo>,
        newExMyFolderList: List<MyFolder>
    ): Result<Unit> {
        // One timestamp at minute resolution is taken per call. Every spot and folder that lacks a
        // register or update time gets the same value, and times that are already set are kept.
        val defaultUpdateTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date())

        // 登録日時の設定
        val newExLanraZo: List<LanraZo> = newExLanraZoList.map { spot ->
            spot.copy(
                registerTime = spot.registerTime ?: defaultUpdateTime,
                updateTime = spot.updateTime ?: defaultUpdateTime
            )
        }
        val newExMyFolder: List<MyFolder> = newExMyFolderList.map { folder ->
            folder.copy(
                registerTime = folder.registerTime ?: defaultUpdateTime,
                updateTime = folder.updateTime ?: defaultUpdateTime
            )
        }

        // If the PUT URL cannot be obtained, or comes back null, the method returns
        // createMergeFailure and drops that call's own exception.
        val url = exRepository.getExLanraZoPutUrl().getOrNull()?.url
        return if (url != null) {
            exRepository.putExLanraZo(url, createPutExMyData(newExLanraZo, newExMyFolder))
        } else {
            createMergeFailure()
        }
    }

    /**
     * 拡張マイスポットのデータ登録可否をチェックする
     * @param newSpotListSize 追加するデータ件数
     */
    suspend fun canAddExLanraZo(newSpotListSize: Int): Result<Boolean> {
        // Counts the local ex cache, not the server copy, against getExLanraZoMaxCount. That
        // maximum is the value last stored by getMyExSpotFromServer. A successful read that yields
        // a null list is reported as a failure.
        exRepository.selectLanraZoAll().let {
            return if (it.isSuccess) {
                val exLanraZoListSize = it.getOrNull()?.size
                if (exLanraZoListSize != null) {
                    // The limit is inclusive: 3 stored plus 2 new is allowed when exLanraZoMaxCount
                    // is 5.
                    val allDataSize = newSpotListSize + exLanraZoListSize
                    Result.success(allDataSize <= getExLanraZoMaxCount())
                } else {
                    Result.failure(it.exceptionOrNull() ?: MyDataMergeException())
                }
            } else {
                Result.failure(it.exceptionOrNull() ?: MyDataMergeException())
            }
        }
    }

    /**
     * 拡張マイフォルダのデータ登録可否をチェックする
     */
    suspend fun canAddExMyFolder(): Result<Boolean> =
        exRepository.selectExMyFolderAll().let {
            if (it.isSuccess) {
                val exMyFolderCount = it.getOrNull()?.size
                if (exMyFolderCount != null) {
                    // The comparison is strict and uses the same value as EX_MY_FOLDER_LIMIT. With
                    // 199 stored folders one more can be added; with 200 it cannot.
                    Result.success(exMyFolderCount < 200)
                } else {
                    Result.failure(it.exceptionOrNull() ?: MyDataMergeException())
                }
            } else {
                Result.failure(it.exceptionOrNull() ?: MyDataMergeException())
            }
        }

    /**
     * 検索履歴のデータをサーバーに登録する
     * @param history 検索履歴のデータ
     * @return マージした検索履歴データ
     */
    suspend fun addSpotHistoryToServer(history: SpotHistory): Result<MyDataMergeResult> {
        // The searched flag is saved before any check, so it is set even when the history below is
        // rejected for having no name.
        applicationSettingUseCase.saveSearchedSpot(true)

        if (history.name.isNullOrEmpty()) {
            return Result.failure(Throwable("nothing spot name"))
        }

        // 検索履歴を取得（失敗したらエラー）
        val historyList =
            getHistoryList().let { historyList ->
                if (historyList.isSuccess) {
                    historyList.getOrNull()
                } else {
                    // The early return leaves the method before anything is sent to the server.
                    return Result.failure(historyList.exceptionOrNull() ?: MyDataMergeException())
                }
            }

        // スポットコードで一致する現在の履歴のデータを取得
        val duplicateSpotHistoryList =
            history.spotCode()?.let { spotCode -> historyList?.filter { it.spotCode() == spotCode } }
                ?: historyList?.filter { it.lat == history.lat && it.lon == history.lon && it.name == history.name }

        // サーバーにマイデータをマージする（転送と追加時に履歴の重複削除を依頼）
        repository.updateMyDataCoroutineSafe(
            editSpotHistoryList = listOf(history),
            deleteSpotHistoryList = duplicateSpotHistoryList
        ).let { mergeResult ->
            if (mergeResult.isSuccess) {
                // Duplicates were chosen by spot code when the new history entry has one, and
                // otherwise by exact lat, lon and name. Only the first successful edit result with
                // the same name is used. Local duplicates with keys are deleted (keyless ones
                // cannot be addressed), and then that merged entry is inserted.
                mergeResult.getOrNull()?.let { result ->
                    result.editSpotHistoryResultList?.firstOrNull { it.name == history.name && it.isMergeSuccess == true }
                        ?.let { addResult ->
                            duplicateSpotHistoryList?.map { it.key }?.filterNotNull()
                                ?.let { deleteList ->
                                    repository.deleteSpotHistory(deleteList).apply {
                                        // Returning here leaves the server already merged while
                                        // the local copy keeps its old duplicates.
                                        if (isFailure) {
                                            return Result.failure(
                                                exceptionOrNull() ?: LocalMyDataUpdateException()
                                            )
                                        }
                                    }
                                }

                            repository.insertSpotHistory(addResult).apply {
                                if (isFailure) {
                                    return Result.failure(
                                        exceptionOrNull() ?: LocalMyDataUpdateException()
                                    )
                                }
                            }
                            // The server's merge result is returned unchanged once the local copy
                            // matches it.
                            return mergeResult
                        }
                }
            } else {
                return mergeResult
            }
        }
        // Reached when the server call succeeded but returned no result, or returned no successful
        // entry with the history's name. The local data is not touched in that case.
        return createMergeFailure()
    }

    /**
     * Times and names are compared as strings. Kotlin's sortedBy places null keys first. For
     * DISTANCE with no last location every key is null, so the stable sort keeps the input order.
     */
    private fun sortLanraZoList(
        list: List<LanraZo>,
        currentPosition: Coord?,
        sortType: LanraZoSortType
    ): List<LanraZo> {
        return when (sortType) {
            LanraZoSortType.REGISTER_TIME_ASC -> list.sortedBy { it.registerTime }
            LanraZoSortType.UPDATE_TIME_DESC -> list.sortedByDescending { it.updateTime }
            // Spots are ordered by straight distance from the last known location, nearest first.
            LanraZoSortType.DISTANCE -> list.sortedBy { currentPosition?.distanceTo(it.coord()) }
            LanraZoSortType.NAME -> list.sortedBy { it.name }
        }
    }

    /**
     * Folder sorting follows the same rules as spot sorting, except that distance is not an
     * option.
     */
    private fun sortMyFolderList(list: List<MyFolder>, sortType: MyFolderSortType): List<MyFolder> {
        return when (sortType) {
            MyFolderSortType.REGISTER_TIME_ASC -> list.sortedBy { it.registerTime }
            MyFolderSortType.UPDATE_TIME_DESC -> list.sortedByDescending { it.updateTime }
            MyFolderSortType.NAME -> list.sortedBy { it.folderName }
        }
    }

    /**
     * Checks the local database, not the server.
     */
    suspend fun canAddMyFolder(): Result<Boolean> {
        val myFolderResult = repository.selectMyFolderAll()
        if (myFolderResult.isFailure) {
            return Result.failure(myFolderResult.exceptionOrNull() ?: MyDataMergeException())
        }
        // The folder with id "0" does not count towards the folder limit
        val myFolderEntityList = myFolderResult.getOrNull()?.filterNot { folder ->
            folder.folderId == "0"
        } ?: return Result.failure(myFolderResult.exceptionOrNull() ?: MyDataMergeException())
        // Folder "0" is excluded from the count. With 19 other folders the check returns true;
        // with 20 it returns false.
        return Result.success(myFolderEntityList.size < 20)
    }

    suspend fun canAddLanraZo(newSpotListSize: Int): Result<Boolean> {
        val allLanraZo = repository.getLanraZoAll()
        if (allLanraZo.isFailure) {
            return Result.failure(allLanraZo.exceptionOrNull() ?: MyDataMergeException())
        }
        val allLanraZoSize = allLanraZo.getOrNull()?.size ?: return Result.failure(allLanraZo.exceptionOrNull() ?: MyDataMergeException())
        // The limit is inclusive: 498 stored plus 2 new gives 500 and is allowed, while 499 plus 2
        // is refused.
        return Result.success(allLanraZoSize + newSpotListSize <= 500)
    }

    suspend fun clearExMyDataFromDB(): Result<Unit> {
        // Both deletes run even when the first one fails. Any failure is reported as a new
        // LocalMyDataUpdateException without the original cause.
        val clearLanraZoResult = exRepository.deleteExLanraZoAll()
        val clearMyFolderResult = exRepository.deleteExMyFolderAll()
        return if (clearLanraZoResult.isSuccess && clearMyFolderResult.isSuccess) {
            Result.success(Unit)
        } else Result.failure(LocalMyDataUpdateException())
    }

    suspend fun clearMyDataFromDB(): Result<Any?> {
        val clearLanraZoResult = repository.deleteLanraZoAll()
        val clearMyFolderResult = repository.deleteMyFolderAll()
        val clearSpotHistoryResult = repository.deleteSpotHistoryAll()
        val clearMyArea = repository.deleteMyAreaAll()
        val clearExMy = clearExMyDataFromDB()
        // All five clears run in every case, including the ex clear, and success carries null.
        return if (clearLanraZoResult.isSuccess && clearMyFolderResult.isSuccess && clearSpotHistoryResult.isSuccess && clearMyArea.isSuccess && clearExMy.isSuccess) {
            Result.success(null)
        } else Result.failure(LocalMyDataUpdateException())
    }

    fun createExUndefinedFolder(): MyFolder {
        // Builds the synthetic unclassified ex folder with id "ex0". It exists only in the
        // returned lists and is not stored.
        return MyFolder(folderName = "未分類", folderId = "0".addExFolderIdPrefix())
    }

    /**
     * My地点やマイフォルダに関する操作のUseCaseです
     */
    /**
     * MyExデータから指定された地点やフォルダを削除してサーバーに反映する
     */
    suspend fun deleteExDataToServer(
        deleteSpotList: List<LanraZo>? = null,
        deleteFolderIdList: List<String>? = null
    ): Result<Unit> {
        // Only two nulls are rejected; empty lists pass and lead to a PUT of the current data with
        // nothing removed.
        if (deleteSpotList == null && deleteFolderIdList == null) {
            // 削除指定が無い場合は失敗を返す
            return MyDataMergeFailure.createMergeFailure()
        }

        // MyExデータ取得
        val myData = getMyExSpotFromServer()
        if (myData.isFailure) {
            return Result.failure(myData.exceptionOrNull() ?: MyDataMergeException())
        }

        // A successful response without a result is treated as empty lists. The PUT below then
        // sends only what remains of those empty lists.
        val lanraZoList = myData.getOrNull()?.result?.lanraZoList?.toMutableList() ?: mutableListOf()
        val myFolderList = myData.getOrNull()?.result?.myFolderList?.toMutableList() ?: mutableListOf()

        // 削除予定の地点リスト
        val deleteTargetSpotList = mutableListOf<LanraZo>()
        deleteSpotList?.let {
            deleteTargetSpotList.addAll(it)
        }

        // Spots in the deleted folders are collected from the server copy before the folder
        // removal below drops them from lanraZoList.
        lanraZoList.forEach { lanraZo ->
            if (deleteFolderIdList?.contains(lanraZo.folderId) == true) {
                // Spots in deleted folders are added to the targets only for local cleanup and
                // marker removal. They leave the server lists through the folder removal further
                // down.
                deleteTargetSpotList.add(lanraZo)
            }
        }

        // 地点/地点フォルダの削除
        deleteSpotList?.let {
            it.forEach { deleteTarget ->
                val targetKey = deleteTarget.key

                // keyが存在する場合はkeyが一致する地点を削除
                if (targetKey != null) {
                    // A spot with a key removes every server spot that has the same key.
                    lanraZoList.removeIf { it.key == targetKey }
                } else {
                    // A spot without a key is matched with compareLanraZo instead.
                    lanraZoList.removeIf { deleteTarget.isSameExLanraZo(it.registerTime, it.lat, it.lon) }
                }
            }
        }

        // Folder deletion removes the folder's spots as well as the folder entries, so spots are
        // not left in a folder that no longer exists.
        deleteFolderIdList?.let { folderIds ->
            lanraZoList.removeAll { it.folderId in folderIds }
            myFolderList.removeAll { it.folderId in folderIds }
        }

        // 残りの地点・フォルダをサーバーに反映する
        val result = putExLanraZo(lanraZoList, myFolderList)
        // Nothing local is changed until the PUT succeeds. A failed PUT leaves the cache and the
        // markers as they were.
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: MyDataMergeException())
        }

        // The local delete gets every target, including spots that were gathered because they
        // belong to a deleted folder.
        exRepository.deleteExLanraZo(deleteTargetSpotList)
        deleteTargetSpotList.forEach {
            val key = it.key
            if (key != null) {
                // Markers of keyed spots are removed by key and folder type; keyless spots are
                // removed by the spot object.
                mapStateController.removeFolderMarker(key, MyFolderType.EX)
            } else {
                mapStateController.removeLanraZo(it)
            }
        }

        // Folder cleanup runs only for a non-empty folder list. An empty list was already harmless
        // in the server edit.
        if (!deleteFolderIdList.isNullOrEmpty()) {
            // ローカルデータの削除
            exRepository.deleteExMyFolder(deleteFolderIdList)
            // 地点マップフォルダの選択解除
            val spotFolderListEnable = mapSettingUseCase.lanraZoFolderListEnable.toMutableList()
            val spotExFolderListEnable = mapSettingUseCase.exLanraZoFolderListEnable.toMutableList()
            // Only the ex visibility list loses the deleted ids. The normal list is written back
            // as it was read.
            spotExFolderListEnable.removeAll(deleteFolderIdList)
            mapSettingUseCase.setLanraZoFolderListEnable(spotFolderListEnable, spotExFolderListEnable)

            // Logged only when folders were deleted.
            AnalyticsLogger.logSelectContent(
                "My\u5730\u70b9\u30d7\u30e9\u30b9",
                "My\u5730\u70b9\u30d7\u30e9\u30b9_\u30d5\u30a9\u30eb\u30c0\u524a\u9664"
            )
        }
        // Logged when any spot was a target, including spots pulled in through a deleted folder.
        if (deleteTargetSpotList.isNotEmpty()) {
            AnalyticsLogger.logSelectContent(
                "My\u5730\u70b9\u30d7\u30e9\u30b9",
                "My\u5730\u70b9\u30d7\u30e9\u30b9_\u5730\u70b9\u524a\u9664"
            )
        }
        return Result.success(Unit)
    }

    /**
     * 自宅地点の登録を削除する
     */
    suspend fun deleteMyHomeToServer(): Result<MyDataMergeResult> {
        // Everything, including the map and analytics calls, runs inside the try, so any throwable
        // becomes a failed Result instead of escaping.
        return try {
            // MyDataAPIを利用し自宅地点を削除
            val result = repository.updateMyDataCoroutineSafe(
                editMyHome = null,
                editLanraZoList = null,
                editMyFolderList = null,
                deleteLanraZoList = null,
                deleteMyHome = true
            )
            when {
                result.isFailure -> return result
                // The server must report isMyhomeDeleteResult as true. A null result or a false
                // flag is a failure, and the local home is then kept.
                result.getOrNull()?.isMyhomeDeleteResult != true -> {
                    return Result.failure(MyDataMergeException())
                }
            }

            // ローカルデータベースからも自宅地点を消す
            val deleteHome = repository.deleteHome()
            if (deleteHome.isFailure) {
                return Result.failure(deleteHome.exceptionOrNull() ?: LocalMyDataUpdateException())
            }

            // Clears the home that route search uses, but only after the local delete has
            // succeeded.
            RouteSpotName.MyHome.encryptedNameInit(null)

            // 地図に設定している自宅地点を削除
            mapStateController.resetLocation()
            // User properties are refreshed last, after every copy of the home is gone.
            analyticsUserPropertyUseCase.updateAll()

            result
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * フォルダ削除&マイスポット削除
     *
     * @param deleteSpotList 削除するマイスポット
     * @param deleteFolderList 削除するフォルダ
     * @return 成功可否
     */
    suspend fun deleteLanraZoFolderToServer(
        deleteSpotList: List<LanraZo>? = null,
        deleteFolderList: List<MyFolder>? = null
    ): Result<MyDataMergeResult> {
        // 削除対象のマイスポットを収集
        val deleteList = mutableListOf<LanraZo>()

        // 指定されたマイスポットを削除対象に追加
        deleteSpotList?.let { deleteList.addAll(it) }

        // フォルダ指定による削除対象マイスポットの取得
        if (deleteFolderList != null) {
            // 削除対象フォルダIDリスト
            val deleteFolderIdList = mutableListOf<String>()
            // Folders with a null id are skipped. The first failed lookup of a folder's spots
            // returns before any server call is made.
            deleteFolderList.forEach { myFolder ->
                myFolder.folderId?.let { deleteFolderIdList.add(it) }
            }

            // フォルダ指定による削除対象マイスポットの取得、及び削除対象マイスポット収集
            deleteFolderIdList.forEach { folderId ->
                getLanraZoList(folderId).onFailure { error ->
                    return Result.failure(error ?: LocalMyDataSelectException())
                }.onSuccess {
                    // getLanraZoList reads the local database, so a folder's spots are collected
                    // from the local copy. They may overlap deleteSpotList and are sent as they
                    // are.
                    it?.let { lanraZoList -> deleteList.addAll(lanraZoList) }
                }
            }
        }
        // A single merge call deletes the spots and the folders together.
        val mergedResult = repository.updateMyDataCoroutineSafe(
            deleteLanraZoList = deleteList.toList(),
            deleteMyFolderList = deleteFolderList
        ).onFailure { error ->
            return Result.failure(error)
        }

        // These are set only when the server returns the matching result list. They let the method
        // tell a merge with no usable result apart from one with a usable result.
        var deleteLanraZoSuccess: Unit? = null
        var deleteMyFoldSuccess: Unit? = null

        // マイデータの削除結果が取得できたらローカルのマイデータに反映
        mergedResult.getOrNull()?.let {

            // マイデータ個別削除
            it.deleteLanraZoResultList?.let { lanraZoList ->
                val deleteLanraZoIdList = mutableListOf<String>()
                lanraZoList.forEach { lanraZo ->
                    lanraZo.key?.let { key -> deleteLanraZoIdList.add(key) }
                }
                // Only results with a key are deleted locally, and their markers are removed.
                // Keyless results are ignored.
                repository.deleteLanraZo(deleteLanraZoIdList).onFailure { error ->
                    return Result.failure(error ?: LocalMyDataUpdateException())
                }
                deleteLanraZoIdList.forEach { mapStateController.removeFolderMarker(it, MyFolderType.NORMAL) }
                deleteLanraZoSuccess = Unit
            }

            // マイフォルダ個別削除
            it.deleteMyFolderResultList?.let { myFolderList ->
                val deleteMyFolderIdList = mutableListOf<String>()
                myFolderList.forEach { myFolder ->
                    myFolder.folderId?.let { key -> deleteMyFolderIdList.add(key) }
                }
                // Result folders whose id is null are left out of the local delete.
                repository.deleteMyFolder(deleteMyFolderIdList).onFailure { error ->
                    return Result.failure(error ?: LocalMyDataUpdateException())
                }
                deleteMyFoldSuccess = Unit
            }

        }

        // For example, if the server answered with both result lists null, this returns
        // createMergeFailure, even though the server call itself succeeded.
        if (deleteLanraZoSuccess == null && deleteMyFoldSuccess == null) {
            return MyDataMergeFailure.createMergeFailure()
        }

        // ローカル表示マップ更新
        if(deleteFolderList != null){
            // Only the normal visibility list drops the deleted ids; the ex list is saved back
            // unchanged.
            val deleteIdList = deleteFolderList.mapNotNull { it.folderId }

            // マイデータの通常フォルダの削除
            val lanraZoFolderListEnable = mapSettingUseCase.lanraZoFolderListEnable.toMutableList().apply {
                removeAll(deleteIdList)
            }
            val exLanraZoFolderListEnable = mapSettingUseCase.exLanraZoFolderListEnable
            mapSettingUseCase.setLanraZoFolderListEnable(lanraZoFolderListEnable, exLanraZoFolderListEnable)
        }

        // Returns the server's merge result, not anything from the local deletes.
        return mergedResult
    }

    /**
     * スポット履歴削除
     *
     * @param historyList 削除対象とするスポット履歴リスト
     * @return 成功可否
     */
    suspend fun deleteSpotHistoryToServer(historyList: List<SpotHistory>): Result<MyDataMergeResult> {
        // Sends only deletions of search history, but reads the outcome from
        // editSpotHistoryResultList below.
        val mergedResult = repository.updateMyDataCoroutineSafe(
            deleteSpotHistoryList = historyList
        ).onFailure { error ->
            return Result.failure(error)
        }

        // スポット履歴の削除結果を取得し、スポット履歴をローカルから削除
        mergedResult.getOrNull()?.let {
            // Local entries are removed by the keys of results whose isMergeSuccess is true. A
            // null result or a null result list is reported as a generic merge error.
            it.editSpotHistoryResultList?.let { spotHistoryList ->
                repository.deleteSpotHistory(spotHistoryList.filter { history -> history.isMergeSuccess == true }
                    .mapNotNull { history ->
                        history.key
                    })
            } ?: return Result.failure(Exception("my data merge error"))
        } ?: return Result.failure(Exception("my data merge error"))

        return mergedResult
    }

    /**
     * ExFolder編集
     */
    suspend fun editExMyFolder(
        folderId: String,
        newFolderName: String,
        newDispIcon: String
    ): Result<MyFolder> {
        // Ex通常共有マイデータを取得
        val result = getMyExSpotFromServer()
        // The current server data is fetched first because putExLanraZo sends whole lists.
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: MyDataMergeException())
        }

        // 取得したマイデータから必要なデータを取得
        val exMyDataResult = result.getOrNull()?.result
        val currentExLanraZoList: List<LanraZo> = exMyDataResult?.lanraZoList ?: emptyList()
        // The folder list is copied so the target can be replaced in place. A folderId that is not
        // present returns createMergeFailure before anything is sent.
        val currentMyExFolderList: MutableList<MyFolder> =
            exMyDataResult?.myFolderList?.toMutableList() ?: mutableListOf()

        // 編集対象のフォルダ
        val targetFolder = currentMyExFolderList.firstOrNull { folder -> folder.folderId == folderId }
            ?: return MyDataMergeFailure.createMergeFailure()

        // 編集後のフォルダ
        val updateMyFolder = targetFolder.copy(
            updateTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date()),
            folderName = newFolderName,
            dispIcon = newDispIcon
        )

        // 取得したフォルダリストから編集対象のフォルダを削除
        currentMyExFolderList.removeIf { folder -> folder.folderId  == folderId }
        // 編集後のフォルダを追加
        currentMyExFolderList.add(updateMyFolder)

        // 更新
        val updateResult: Result<Unit> = putExLanraZo(
            newExLanraZoList = currentExLanraZoList,
            newExMyFolderList = currentMyExFolderList
        )

        // 更新結果処理
        if (!updateResult.isSuccess) {
            // A failed PUT returns before the local cache or the markers are touched.
            return Result.failure(updateResult.exceptionOrNull() ?: MyDataMergeException())
        }

        // ローカルにキャッシュしたマイフォルダを反映
        val myFolderEntity = updateMyFolder.toExEntity()
        // The local folder row is updated only after the server has the new name and icon.
        exRepository.updateExMyFolder(myFolderEntity)

        // ローカルにキャッシュしたマイスポットを反映
        val targetLanraZoList = currentExLanraZoList.filter { lanraZo ->
            lanraZo.folderId == folderId
        }

        // The folder's spots are removed from the map and drawn again with the updated folder
        // list, so they take the new icon colour.
        targetLanraZoList.forEach { lanraZo ->
            lanraZo.key?.let { key ->
                // マーカー削除
                mapStateController.removeFolderMarker(key, MyFolderType.EX)
            } ?:  mapStateController.removeLanraZo(lanraZo)
        }
        // ピンの再表示
        addLanraZoIconMarker(targetLanraZoList, currentMyExFolderList)

        return Result.success(updateMyFolder)
    }

    /**
     * お気に入りフォルダ情報を編集し、サーバーへ送信する
     * @param newFolderName 変更後のフォルダ名
     * @param newDispIcon   変更後のアイコンの種類
     * @param oldFolder     変更フォルダ
     */
    suspend fun editMyFolderToEx(
        newFolderName: String,
        newDispIcon: String,
        oldFolder: MyFolder
    ): Result<MyFolder> {
        // Moves a normal folder to ex. First a new ex folder is registered with the old folder's
        // spots, then the old normal folder is deleted. A folder without an id returns
        // createMergeFailure.
        val oldFolderId = oldFolder.folderId
            ?: return MyDataMergeFailure.createMergeFailure()
        // 変更フォルダ配下のお気に入り情報の取得
        val oldMyFolderSpotListRet = getLanraZoList(oldFolderId)
        if (oldMyFolderSpotListRet.isFailure) {
            val exception = oldMyFolderSpotListRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        // 新しいフォルダ名、アイコンの種類、旧お気に入り詳細情報一覧をサーバーへ送信
        val registerTime = oldFolder.registerTime
        val lanraZoList = oldMyFolderSpotListRet.getOrNull()
        // The new ex folder is shown on the map only if the old normal folder was enabled.
        val isDisp = mapSettingUseCase.lanraZoFolderListEnable.contains(oldFolderId)

        val registerRet = registerExMyFolderToServer(
            folderName = newFolderName,
            dispIcon = newDispIcon,
            registerTime = registerTime,
            lanraZoListInFolder = lanraZoList,
            isMarkerEnabled = isDisp
        )
        if (registerRet.isFailure) {
            return registerRet
        }

        // 旧お気に入り情報の削除
        val deleteResultRet = deleteLanraZoFolderToServer(deleteFolderList = listOf(oldFolder))
        // If this delete fails, the ex folder registered above stays on the server and is not
        // removed.
        if (deleteResultRet.isFailure) {
            val exception = deleteResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        // Returns the newly created ex folder, which has a fresh ex id, not the old folder.
        return registerRet
    }

    /**
     * 非会員用お気に入りフォルダ情報を編集し、サーバーへ送信する
     * @param newFolderName 変更後のフォルダ名
     * @param newDispIcon   変更後のアイコンの種類
     * @param oldFolderId      変更フォルダID
     */
    suspend fun editExMyFolderToNormal(
        newFolderName: String,
        newDispIcon: String,
        oldFolderId: String,
    ): Result<MyFolder?> {
        // 変更フォルダ配下のお気に入り情報の取得
        val oldMyFolderSpotListRet = getExLanraZoList(oldFolderId)
        if (oldMyFolderSpotListRet.isFailure) {
            val exception = oldMyFolderSpotListRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        // 会員用フォルダの登録用情報の作成
        val lanraZoList = oldMyFolderSpotListRet.getOrNull()
        // The new normal folder is shown on the map only if the old ex folder was enabled.
        val isDisp = mapSettingUseCase.exLanraZoFolderListEnable.contains(
            oldFolderId
        )

        // 新しいフォルダ名、アイコンの種類、旧お気に入り詳細情報一覧をサーバーへ送信
        val registerMyDataResultRet = registerMyFolderToServer(
            folderName = newFolderName,
            dispIcon = newDispIcon,
            spotListInFolder = lanraZoList,
            isMarkerEnabled = isDisp
        )
        // A failed registration returns before the ex folder is deleted, so the data stays in ex.
        if (registerMyDataResultRet.isFailure) {
            val exception = registerMyDataResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }

        // 旧お気に入り情報の削除
        val deleteResultRet = deleteExDataToServer(
            deleteFolderIdList = listOf(oldFolderId)
        )
        if (deleteResultRet.isFailure) {
            val exception = deleteResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        // Returns the first folder from the merge result. It can be null even when every step
        // succeeded.
        val folder = registerMyDataResultRet.getOrNull()?.editMyFolderResultList?.firstOrNull()
        return Result.success(folder)
    }

    /**
     * お気に入り詳細情報を編集し、サーバーへ送信する
     * @param editedSpotList 編集済みお気に入り詳細情報
     */
    suspend fun editExLanraZoToServer(editedSpotList: List<LanraZo>): Result<List<LanraZo>> {
        // サーバーから取得し直す
        val serverSpotListRet = getMyExSpotFromServer()
        // The whole server document is read first, because putExLanraZo replaces both lists.
        if (serverSpotListRet.isFailure) {
            val exception = serverSpotListRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        val serverSpotList = serverSpotListRet.getOrNull()?.result?.lanraZoList ?: emptyList()
        val serverFolderList = serverSpotListRet.getOrNull()?.result?.myFolderList ?: emptyList()

        val editedExSpotList = editedSpotList.map {
            // Every edited spot's registerTime is overwritten with the current time at minute
            // resolution before saving; matching uses the spots as passed in.
            it.copy(registerTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date()))
        }

        // サーバーのお気に入り詳細情報を編集済みのものに置き換える
        val newExLanraZoList = serverSpotList.map { serverSpot ->
            editedSpotList.indexOfFirst {
                // Spots that isOriginalExLanraZo reports as original are matched by the edited
                // spot's register time and position, as passed in. Other spots are matched by key,
                // and two keyless spots compare equal here. No match gives index -1, getOrNull
                // returns null, and the server spot is kept. A match at index 1 takes
                // editedExSpotList[1].
                if (serverSpot.isOriginalExLanraZo()) {
                    serverSpot.isSameExLanraZo(it.registerTime, it.lat, it.lon)
                } else {
                    serverSpot.key == it.key
                }
            }.let { index -> editedExSpotList.getOrNull(index) } ?: serverSpot
        }
        // The folder list is sent back exactly as it was read.
        val putExLanraZoRet = putExLanraZo(newExLanraZoList, serverFolderList)
        if (putExLanraZoRet.isFailure) {
            val exception = putExLanraZoRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }

        // The old cached rows are deleted using the spots as passed in. The copies with the new
        // registerTime are then inserted, so the cache matches the PUT.
        exRepository.deleteExLanraZo(editedSpotList)
        exRepository.insertExLanraZoAll(editedExSpotList.map { it.toExMySpotEntity() })
        // マーカーの削除
        editedSpotList.forEach {
            val key = it.key
            if (key != null) {
                mapStateController.removeFolderMarker(key, MyFolderType.EX)
            } else {
                mapStateController.removeLanraZo(it)
            }
        }
        // マーカーの再設定(お気に入り情報のマーカーのみ追加)
        addLanraZoIconMarker(editedExSpotList, serverFolderList)
        // Returns the copies with the new registerTime, not the spots as passed in.
        return Result.success(editedExSpotList)
    }

    /**
     * 非会員用お気に入り詳細情報を編集し、サーバーへ登録する
     * @param spotList 編集後のお気に入り詳細情報
     */
    suspend fun editExLanraZoToNormal(
        spotList: List<LanraZo>
    ): Result<List<LanraZo>> {
        // 編集後のお気に入り詳細情報をサーバーへ登録
        val newDataResultRet = registerLanraZoToServer(spotList)
        // Moves spots from ex to normal. They are registered as normal first, and only then
        // deleted from ex by key, or by register time and position for keyless spots. If the
        // delete fails, the spots exist in both stores.
        if (newDataResultRet.isFailure) {
            val exception = newDataResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }

        // 非会員情報の削除
        val deleteResultRet = deleteExDataToServer(spotList)
        if (deleteResultRet.isFailure) {
            val exception = deleteResultRet.exceptionOrNull()
            return Result.failure(exception ?: MyDataMergeException())
        }
        // Returns the spots from the server's edit results, or an empty list when there are none.
        return Result.success(
            newDataResultRet.getOrNull()?.editLanraZoResultList ?: emptyList()
        )
    }

    /**
     * Searches the list from getMyFolderList with its default arguments, which includes the
     * unclassified entry. Id "0" therefore returns that synthetic folder.
     */
    suspend fun findMyFolderById(id: String): Result<MyFolder?> {
        val myFolderListResult = getMyFolderList()
        if (myFolderListResult.isFailure) {
            return Result.failure(myFolderListResult.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        return Result.success(
            myFolderListResult.getOrNull()?.firstOrNull { myFolder -> myFolder.folderId == id }
        )
    }

    /**
     * Normal spots are searched first. Ex spots are searched only when isPlusMember is true, and
     * otherwise the result is success(null).
     */
    suspend fun findLanraZoByCoord(coord: Coord): Result<LanraZo?> {
        val lanraZoListResult = getLanraZoList()
        if (lanraZoListResult.isFailure) {
            return Result.failure(lanraZoListResult.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        lanraZoListResult.getOrNull()
            ?.firstOrNull { lanraZo -> lanraZo.lat == coord.lat && lanraZo.lon == coord.lon }
            ?.let { return Result.success(it) }

        // 無料会員の場合以下の処理しない
        if (memberRepository.isPlusMember().not()) {
            return Result.success(null)
        }

        return findExLanraZoByCoord(coord = coord)
    }

    /**
     * Returns from inside onFailure and onSuccess replace the chain's value. When the lambda runs
     * to its end, the original merge Result is returned.
     */
    suspend fun editMyFolderToServer(folder: MyFolder): Result<MyDataMergeResult> {
        return repository.updateMyDataCoroutineSafe(
            editMyFolderList = listOf(folder),
        ).onFailure {
            return Result.failure(it)
        }.onSuccess { myDataMergeResult ->
            // the edited folder as merged on the server
            val mergedFolder = myDataMergeResult.editMyFolderResultList?.firstOrNull { editedFolder ->
                editedFolder.folderId == folder.folderId && editedFolder.isMergeSuccess == true
            } ?: return MyDataMergeFailure.createMergeFailure()

            // The folder as merged by the server is what gets stored locally, not the argument.
            val updateResult = repository.updateMyFolder(
                myFolder = mergedFolder.toEntity(),
            )
            if (updateResult.isFailure) {
                return Result.failure(updateResult.exceptionOrNull() ?: LocalMyDataUpdateException())
            }

            // Spots are read back from the local database to redraw their markers.
            val lanraZoListResult = getLanraZoList(folderId = mergedFolder.folderId)
            if (lanraZoListResult.isFailure) {
                return Result.failure(lanraZoListResult.exceptionOrNull() ?: LocalMyDataSelectException())
            }
            val lanraZoList = lanraZoListResult.getOrNull() ?: return MyDataMergeFailure.createMergeFailure()

            lanraZoList.forEach { lanraZo ->
                lanraZo.key?.let {
                    mapStateController.removeFolderMarker(key = it, folderType = MyFolderType.NORMAL)
                }

                // The colour comes from the argument's dispIcon, and a null dispIcon passes a null
                // colour. Spots without a key get a new marker without an old one being removed
                // first.
                mapStateController.addLanraZoMarker(
                    lanraZo,
                    folder.dispIcon?.let { MyFolderColor.findByDispIconName(it) },
                    mapSettingUseCase.isLanraZoNameVisible,
                )
            }
        }
    }

    /**
     * Moves spots from normal to ex. They are registered in ex, then deleted from normal. The
     * return value is the input list, not the timestamped copies stored in ex.
     */
    suspend fun editLanraZoToEx(spotList: List<LanraZo>): Result<List<LanraZo>> {
        val registerResult = registerExLanraZoToServer(spotList = spotList)
        if (registerResult.isFailure) {
            return Result.failure(registerResult.exceptionOrNull() ?: MyDataMergeException())
        }
        deleteLanraZoFolderToServer(spotList).onFailure {
            return Result.failure(it)
        }
        return Result.success(spotList)
    }

    /**
     * The list is passed positionally as updateMyDataCoroutineSafe's first parameter.
     */
    suspend fun editLanraZoToServer(
        editSpotList: List<LanraZo>,
    ): Result<MyDataMergeResult> {
        return repository.updateMyDataCoroutineSafe(
            editSpotList,
        ).onFailure {
            return Result.failure(it)
        }.onSuccess {
            val editLanraZoResultList = it.editLanraZoResultList
                ?: return MyDataMergeFailure.createMergeFailure()
            // If any edited spot failed to merge, this returns createMergeFailure and skips the
            // local update, even though the server accepted the other spots.
            if (!editLanraZoResultList.all { lanraZo -> lanraZo.isMergeSuccess == true }) {
                return MyDataMergeFailure.createMergeFailure()
            }

            val updateResult = repository.updateLanraZo(
                lanraZoList = editLanraZoResultList,
            )
            if (updateResult.isFailure) {
                return Result.failure(updateResult.exceptionOrNull() ?: LocalMyDataUpdateException())
            }

            // A spot without a key passes an empty string as the marker key.
            editLanraZoResultList.forEach { lanraZo ->
                mapStateController.removeFolderMarker(key = lanraZo.key.orEmpty(), folderType = MyFolderType.NORMAL)
            }

            // The folder list includes the synthetic unclassified folder, so spots in folder "0"
            // are matched against that entry.
            val myFolderListResult = getMyFolderList()
            if (myFolderListResult.isFailure) {
                return Result.failure(myFolderListResult.exceptionOrNull() ?: LocalMyDataSelectException())
            }
            addLanraZoIconMarker(
                lanraZoList = editLanraZoResultList,
                myFolderList = myFolderListResult.getOrNull(),
            )
        }
    }

    /**
     * マイスポットを名称と座標から検索.
     *
     * 通常マイスポットから検索し、見つからなかった場合はexマイスポットを確認する。
     */
    suspend fun findLanraZoByNameAndCoord(
        name: String,
        coord: Coord,
    ): Result<LanraZo?> {
        // マイスポット(通常)からの取得
        val lanraZoListResult = getLanraZoList()
        if (lanraZoListResult.isFailure) {
            return Result.failure(lanraZoListResult.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        val lanraZo = lanraZoListResult.getOrNull()
            ?.find { it.name == name && it.lat == coord.lat && it.lon == coord.lon }
        lanraZo?.let { return Result.success(lanraZo) }
        // The ex store is consulted only for plus members; other users get success(null).
        val isPlus = memberRepository.isPlusMember()
        if (!isPlus) {
            return Result.success(null)
        }
        // マイスポット(ex)からの取得
        return findExLanraZoByNameAndCoord(name, coord)
    }

    /**
     * 新たにフォルダを追加する際の「フォルダID」を自動発番.
     *
     * @param myFolderList 既存のフォルダリスト
     * @param type マイフォルダタイプ
     * @return フォルダID
     */
    fun generateFolderId(myFolderList: List<MyFolder>?, type: MyFolderType): String {
        // Takes the highest numeric id and adds one, skipping ids that are not numbers. For
        // NORMAL, ids "1", "3" and "x" give "4". For EX, ids "ex0" and "ex2" give "ex3". A null or
        // empty list gives "1" or "ex1".
        val lastIndex = when (type) {
            MyFolderType.NORMAL -> {
                myFolderList?.mapNotNull {
                    it.folderId?.toIntOrNull()
                }
            }

            // The ex prefix is removed before parsing, so "ex7" counts as 7.
            MyFolderType.EX -> {
                myFolderList?.mapNotNull {
                    it.folderId?.let { folderId ->
                        folderId.deleteExFolderIdPrefix()
                    }?.toIntOrNull()
                }
            }
        }?.maxOrNull() ?: 0
        val newFolderId = lastIndex + 1
        return when (type) {
            MyFolderType.NORMAL -> {
                newFolderId.toString()
            }

            MyFolderType.EX -> {
                newFolderId.toString().addExFolderIdPrefix()
            }
        }
    }

    /**
     * すべての**exマイフォルダ**を取得.
     *
     * @param excludeUndefined 未定義を除くか否か
     */
    suspend fun getExMyFolderList(excludeUndefined: Boolean): Result<List<MyFolder>> {
        // Reads the local ex cache, not the server, and sorts it by the saved folder sort type.
        val entityListResult = exRepository.selectExMyFolderAll()
        if (entityListResult.isFailure) {
            return Result.failure(entityListResult.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        entityListResult.getOrNull()?.let {
            val sortedList =
                sortMyFolderList(
                    it.map { entity ->
                        entity.toMyFolder()
                    }, myFolderSortType
                )
            sortedList?.let { list ->
                val resultList = list.toMutableList()
                if (!excludeUndefined) {
                    // The synthetic "ex0" folder is placed first after sorting, so the sort order
                    // never moves it.
                    resultList.add(0, createExUndefinedFolder())
                }
                return Result.success(resultList)
            }
        }
        // A successful read that returns a null list gives an empty list, without the unclassified
        // folder even when excludeUndefined is false.
        return Result.success(emptyList())
    }

    /**
     * 指定のフォルダIDに所属する**exマイスポット**を取得.
     *
     * @param folderId マイフォルダID
     */
    suspend fun getExLanraZoList(folderId: String? = null): Result<List<LanraZo>> {
        // Reads the local ex cache. A read failure is replaced by createMergeFailure and its
        // exception is dropped.
        exRepository.selectLanraZoAll().onSuccess { list ->
            val sortedList = sortLanraZoList(
                list = list ?: emptyList(),
                currentPosition = getLastLocation(),
                sortType = lanraZoSortType
            )
            // Filtering happens after sorting, so a single folder keeps the chosen order.
            return Result.success(
                if (folderId != null) sortedList.filter { it.folderId == folderId } else sortedList
            )
        }
        return MyDataMergeFailure.createMergeFailure()
    }

    /**
     * 指定可能な**exマイスポット**の上限数を取得.
     */
    fun getExLanraZoMaxCount(): Int {
        // Returns the stored value, which only getMyExSpotFromServer updates.
        return exRepository.getExLanraZoMaxCount()
    }

    /**
     * 履歴を取得.
     */
    suspend fun getHistoryList(): Result<List<SpotHistory>?> {
        return repository.getSpotHistory()
    }

    /**
     * ローカルメモリから自宅を取得.
     */
    @Deprecated("ローカルDBからの取得が推奨")
    fun getHomeFromLocalMemory(): MyArea? {
        return repository.getHomeFromLocalMemory()
    }

    /**
     * 前回取得時の位置情報.
     */
    fun getLastLocation(): Coord? {
        // Takes only the first element of the stored pair; null when no location has been saved.
        return lastLocationDataPref.lastLocation?.first
    }

    /**
     * サーバから取得した**exマイスポット**を取得.
     */
    suspend fun getMyExSpotFromServer(): Result<ExMyData> {
        // Two calls are made. The first gets a descriptor holding the download URL and the maximum
        // spot count; the count is saved and the document is then fetched from the URL.
        val urlResult = exRepository.getExLanraZoGetUrl()
        if (urlResult.isFailure) {
            return Result.failure(urlResult.exceptionOrNull() ?: MyDataMergeException())
        }
        val exMyDataS3 = urlResult.getOrNull() ?: return MyDataMergeFailure.createMergeFailure()
        // The maximum is saved before the document fetch, so it is updated even when that fetch
        // fails.
        exRepository.saveExLanraZoMaxCount(exMyDataS3.maxCount.toInt())
        return exRepository.getExLanraZoSafe(exMyDataS3.url)
    }

    /**
     * マイフォルダ一覧を取得.
     */
    suspend fun getMyFolderList(excludeUndefined: Boolean = false): Result<List<MyFolder>> {
        // Reads the local database, not the server.
        val result = repository.selectMyFolderAll()
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        result.getOrNull()?.let { entityList ->
            val folderList = entityList.map { it.toMyFolder() }
            val sortList = sortMyFolderList(folderList, myFolderSortType)
            return Result.success(
                sortList
                    .toMutableList()
                    .apply {
                        // Folders with a null or empty id are dropped before the unclassified
                        // entry is added.
                        removeIf { it.folderId.isNullOrEmpty() }
                        if (!excludeUndefined) {
                            // 未分類フォルダを先頭に追加
                            val undefinedFolder = MyFolder(
                                folderName = "未分類", folderId = UNREGISTERED_FOLDER
                            )
                            add(0, undefinedFolder)
                        }
                    }
            )
        }
        // As with ex folders, a null list gives an empty result without the unclassified entry.
        return Result.success(emptyList())
    }

    /**
     * マイフォルダ並び順.
     */
    val myFolderSortType: MyFolderSortType
        get() = stateRepository.getMyFolderSortType()

    /**
     * マイスポット並び順.
     */
    val lanraZoSortType: LanraZoSortType
        get() = stateRepository.getLanraZoSortType()

    /**
     * Home情報を取得.
     */
    suspend fun getMyHome(): Result<MyArea?> {
        return repository.getHome()
    }

    /**
     * Home情報をスポットとして取得. 未登録、位置のない登録、取得失敗ではnull.
     */
    suspend fun getMyHomeSpot(): Spot? {
        // A home counts as a spot only when both latitude and longitude are set. A failed read
        // also returns null.
        val home = getMyHome().getOrNull()?.takeIf { it.areaLat != null && it.areaLon != null } ?: return null
        return Spot(coord = home.coord(), name = home.areaName, addressName = home.className)
    }

    /**
     * キーに一致するマイスポットを取得.
     */
    suspend fun getLanraZoByKey(key: String): Result<LanraZo?> {
        // The normal database is searched first. Plus members then fall back to the ex cache,
        // whose result is returned as it is.
        val result = repository.getLanraZoByKey(key)
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        result.getOrNull()?.let { entity ->
            return Result.success(entity.toLanraZo())
        }
        if (!memberRepository.isPlusMember()) {
            // 通常会員で見つからなかった = 該当がないので null を返す
            return Result.success(null)
        } else {
            // プラス会員の場合 = 拡張マイデータから検索
            return exRepository.selectLanraZoByKey(key)
        }
    }

    /**
     * マイスポット一覧を取得.
     */
    suspend fun getLanraZoList(folderId: String? = null): Result<List<LanraZo>> {
        // A read failure is replaced by createMergeFailure.
        repository.getLanraZoAll().onSuccess { entityList ->

            val myFolderList = entityList?.map { it.toLanraZo() } ?: emptyList()
            val sortList = sortLanraZoList(myFolderList, getLastLocation(), lanraZoSortType)

            return Result.success(
                if (folderId != null) sortList.filter { it.folderId == folderId } else sortList
            )

        }
        return MyDataMergeFailure.createMergeFailure()
    }

    /**
     * Read from exRepository on every access; nothing is cached here.
     */
    val isEnableExMyData: Boolean
        get() = exRepository.isEnableExMyData()

    val isExMyDataIntroductionClosed: Boolean
        get() = exRepository.isExMyDataIntroductionClosed()

    /**
     * 拡張マイデータを登録.
     */
    @Deprecated(message = "デバッグ機能用")
    suspend fun registerExMyFolderListToServer(myFolderList: List<MyFolder>): Result<Unit> {
        // Returns createMergeFailure without contacting the server.
        return MyDataMergeFailure.createMergeFailure()
    }

    suspend fun registerExLanraZoToServer(spotList: List<LanraZo>): Result<List<LanraZo>> {
        // 除外はコピーに対して行われ、以降の処理は元のリストを使う
        spotList.toMutableList().removeIf { spot -> spot.key == null }
        // Only an empty input list is rejected here.
        if (spotList.isEmpty()) {
            return MyDataMergeFailure.createMergeFailure()
        }
        // A failed download returns its own exception.
        val exMyData = getMyExSpotFromServer().getOrElse { return Result.failure(it) }
        // 容量のチェック
        val exLanraZoCount = exMyData.result?.lanraZoList?.size ?: 0
        // Counts the server copy, unlike canAddExLanraZo, which counts the local cache. With a
        // maximum of 500, 498 stored plus 2 new is allowed and plus 3 is refused.
        if ((spotList.size + exLanraZoCount) > getExLanraZoMaxCount()) {
            return Result.failure(LanraZoLimitException())
        }
        val serverHeldExLanraZoList = exMyData.result?.lanraZoList?.toMutableList() ?: mutableListOf()
        val serverHeldExFolderList = exMyData.result?.myFolderList?.toMutableList() ?: mutableListOf()
        // The timestamp is taken inside the map for each spot, and only fills times that are
        // missing.
        val newExLanraZoList = spotList.map { spot ->
            val dateTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date())
            spot.copy(
                registerTime = spot.registerTime ?: dateTime,
                updateTime = spot.updateTime ?: dateTime,
            )
        }
        // The new spots are appended to the full server list, without checking whether the server
        // already has them.
        serverHeldExLanraZoList.addAll(newExLanraZoList)
        val result = putExLanraZo(newExLanraZoList = serverHeldExLanraZoList, newExMyFolderList = serverHeldExFolderList)
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: MyDataMergeException())
        }
        // Only the new spots are added to the local cache, because the server spots are already
        // cached.
        exRepository.insertExLanraZoAll(newExLanraZoList.map { it.toExMySpotEntity() })
        //登録したスポットのマーカー有効設定を追加
        addLanraZoIconMarker(newExLanraZoList, serverHeldExFolderList)
        return Result.success(newExLanraZoList)
    }

    /**
     * フォルダを作成
     *
     * @param folderName フォルダ名
     * @param dispIcon 表示アイコン
     * @param registerTime 登録日時
     * @param lanraZoListInFolder フォルダ内に含まれるスポット
     * @param isMarkerEnabled マーカーを表示するか
     * @return 作成したMyフォルダ
     */
    suspend fun registerExMyFolderToServer(
        folderName: String,
        dispIcon: String,
        registerTime: String?,
        lanraZoListInFolder: List<LanraZo>?,
        isMarkerEnabled: Boolean,
    ): Result<MyFolder> {
        // The current server document supplies the folder ids, the counts and the lists that are
        // sent back.
        val exMyData = getMyExSpotFromServer().getOrElse { return Result.failure(it) }

        //容量のチェック
        if (lanraZoListInFolder != null
            && ((exMyData.result?.lanraZoList?.size ?: 0) + lanraZoListInFolder.size) > getExLanraZoMaxCount()
        ) {
            return Result.failure(LanraZoLimitException())
        }
        // The elvis operator binds tighter than >=, so a missing list counts as 0. With 199 ex
        // folders one more is allowed; with 200 the method returns MyFolderLimitException.
        if (exMyData.result?.myFolderList?.size ?: 0 >= EX_MY_FOLDER_LIMIT) {
            return Result.failure(MyFolderLimitException())
        }
        val exLanraZoList = (exMyData.result?.lanraZoList ?: emptyList()).toMutableList()
        val exMyFolderList = (exMyData.result?.myFolderList ?: emptyList()).toMutableList()

        // The id is derived from the folders on the server, so it is one higher than the largest
        // numeric ex id there.
        val newFolderId = generateFolderId(exMyFolderList, MyFolderType.EX)
        if (newFolderId.isEmpty())
            return MyDataMergeFailure.createMergeFailure()

        val dateTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(Date())
        val folder = MyFolder(
            registerTime = registerTime ?: dateTime,
            updateTime = dateTime,
            folderName = folderName,
            folderId = newFolderId,
            dispIcon = dispIcon,
        )
        exMyFolderList.add(folder)
        // The spots are moved into the new folder and their update time is set to now. Register
        // times are kept when present.
        val updateSpotList = lanraZoListInFolder?.map { spot ->
            spot.copy(
                folderId = newFolderId,
                registerTime = spot.registerTime ?: dateTime,
                updateTime = dateTime,
            )
        }
        if (updateSpotList != null) exLanraZoList.addAll(updateSpotList)
        // サーバーへフォルダ、スポットの追加を行う
        val result = putExLanraZo(newExLanraZoList = exLanraZoList, newExMyFolderList = exMyFolderList)
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: MyDataMergeException())
        }
        // フォルダのローカル保存
        exRepository.insertExMyFolder(folder.toExEntity())
        // Only after the PUT succeeds are the folder and its moved spots inserted into the local
        // ex cache.
        updateSpotList?.map { it.toExMySpotEntity() }
            ?.let { exRepository.insertExLanraZoAll(it) }

        // 新しいフォルダの有効／無効
        if (isMarkerEnabled) {
            // The new folder is added to the ex visibility list only when isMarkerEnabled is true.
            folder.folderId?.let { folderId -> addExMyFolderMarkerEnableSetting(listOf(folderId)) }
        }
        // Old markers are removed before the spots are drawn again with the new folder's icon.
        updateSpotList?.forEach { spot ->
            spot.key?.let { key ->
                mapStateController.removeFolderMarker(key, MyFolderType.EX)
            } ?: run { mapStateController.removeLanraZo(spot)}
        }
        //登録したスポットのマーカー有効設定を追加
        updateSpotList?.let { spotList ->
            addLanraZoIconMarker(spotList, exMyFolderList)
        }
        // Logged only after the server and local steps have succeeded.
        AnalyticsLogger.logSelectContent("My地点プラス", "My地点プラス_フォルダ追加")
        return Result.success(folder)
    }

    /**
     * フォルダを上書き保存する.
     *
     * @param myFolderList 保存するフォルダリスト
     */
    @Deprecated(message = "デバッグ機能用")
    suspend fun registerMyFolderListToServer(
        myFolderList: List<MyFolder>,
    ): Result<MyDataMergeResult> {
        // マージ内容を取得
        val myDataResult = repository.getMyDataCoroutineSafe()
        // A failed fetch aborts the method before any update is sent.
        if (myDataResult.isFailure) {
            return Result.failure(myDataResult.exceptionOrNull() ?: MyDataMergeException())
        }

        val result = repository.updateMyDataCoroutineSafe(
            editMyFolderList = myFolderList
        )
        if (result.isFailure) {
            return result
        } else {
            val myFolderResultList = result.getOrNull()?.editMyFolderResultList
                ?: return MyDataMergeFailure.createMergeFailure()

            // マージ結果を判別.
            val mergeSuccessFolderList = myFolderResultList.filter {
                it.isMergeSuccess == true
            }
            // Only folders that merged successfully are inserted locally.
            val myFolderEntityList = mergeSuccessFolderList.map {
                it.toEntity()
            }

            // ローカルDBにフォルダ追加.
            val localInsertResult = repository.insertMyFolderAll(myFolderEntityList)

            // マーカー表示設定を追加.
            myFolderList.forEach { result ->
                result.folderName?.let { folderName ->
                    addMyFolderMarkerEnableSetting(folderName, mergeSuccessFolderList)
                }
            }

            // Result返却.
            return if (localInsertResult.isFailure) {
                // Marker settings are already saved when the local insert failure is reported.
                Result.failure(localInsertResult.exceptionOrNull() ?: LocalMyDataUpdateException())
            } else {
                result
            }
        }
    }

    /**
     * マイスポットをフォルダごと上書き保存する.
     *
     * @param folderName    保存するフォルダ名
     * @param spotListInFolder  フォルダに含まれるスポット一覧
     * @param isMarkerEnabled マーカー表示フラグ
     */
    suspend fun registerMyFolderToServer(
        folderName: String,
        dispIcon: String,
        spotListInFolder: List<LanraZo>?,
        isMarkerEnabled: Boolean
    ): Result<MyDataMergeResult> {
        // 既存データの件数
        val isExistFolderSpot = (spotListInFolder?.size ?: 0) >= 2

        // マージ内容を取得
        val historyResultList =
            repository.getMyDataCoroutineSafe().run {
                // マージ内容の取得失敗
                if (this.isFailure) return Result.failure(
                    exception = this.exceptionOrNull() ?: MyDataMergeException()
                )
                this.getOrNull()
            }
        // The folder id is generated from the server's folder list, not the local one. When two or
        // more spots come in (isExistFolderSpot), the local inserts are skipped and a full sync
        // from the server runs at the end. With zero or one spot, the folder and its merged spots
        // are inserted locally.
        val currentFolderList: List<MyFolder>? = historyResultList?.myFolderList

        // フォルダを保存時に追加した場合,500点を超えてはいけない.
        spotListInFolder?.let {
            val historyResultSpotSize: Int = (historyResultList?.lanraZoList?.size ?: 0)
            // The limit is inclusive: 498 spots on the server plus 2 new ones is allowed, and plus
            // 3 is refused.
            if (historyResultSpotSize + spotListInFolder.size > 500) {
                return Result.failure(LanraZoLimitException())
            }
        }

        // フォルダ最大件数を超えるとエラー.既存フォルダ数を計算.
        val folderCount = historyResultList?.myFolderList?.count {
            // Folder "0" is not counted. With 19 other folders a new one is allowed; with 20 the
            // method returns MyFolderLimitException.
            it.folderId != "0"
        } ?: 0
        if (folderCount >= 20) return Result.failure(MyFolderLimitException())

        // フォルダID生成.
        val folderId = generateFolderId(currentFolderList, MyFolderType.NORMAL)
        if (folderId.isEmpty()) {
            return MyDataMergeFailure.createMergeFailure()
        }

        // APIリクエストする.
        val myFolderList = listOf(
            MyFolder(
                folderId = folderId,
                folderName = folderName,
                dispIcon = dispIcon
            )
        )
        // Copies of the spots carry the new folder id. The server creates the folder and files
        // them in it in the same merge.
        val myFolderReqList: List<LanraZo>? = spotListInFolder?.map {
            it.copy(folderId = folderId)
        }
        val result = repository.updateMyDataCoroutineSafe(
            editLanraZoList = myFolderReqList,
            editMyFolderList = myFolderList
        )
        if (result.isFailure) return result

        // マージ結果を判別.
        val myFolderResultList = result.getOrNull()?.editMyFolderResultList
            ?: return MyDataMergeFailure.createMergeFailure()

        // マージ成功を検索します
        val mergeSuccessFolder = myFolderResultList.firstOrNull {
            // The merged folder is found by name among the successful results. The server's copy
            // is what gets stored and enabled.
            it.folderName == folderName && it.isMergeSuccess == true
        } ?: return MyDataMergeFailure.createMergeFailure()

        if (isMarkerEnabled) {
            addMyFolderMarkerEnableSetting(folderName, listOf(mergeSuccessFolder))
        }

        // ローカルDBにフォルダ追加.
        if (!isExistFolderSpot) {
            // The folder is inserted locally only on the path with fewer than two spots; otherwise
            // the sync below brings it in.
            val localInsertResult = repository.insertMyFolder(mergeSuccessFolder.toEntity())
            if (localInsertResult.isFailure) {
                return Result.failure(
                    localInsertResult.exceptionOrNull() ?: LocalMyDataUpdateException()
                )
            }
        }

        // マージ結果からスポットを抽出. ローカルDBにスポット追加.
        val lanraZoResultList = result.getOrNull()?.editLanraZoResultList
        if (lanraZoResultList != null) {
            val saveSpotFolderList = spotListInFolder?.map {
                it.name
            }

            val mergeSuccessSpotList = lanraZoResultList.filter {
                // The elvis binds tighter than &&, so a null input list matches nothing. Merged
                // spots are matched to the inputs by name alone.
                saveSpotFolderList?.contains(it.name) ?: false && it.isMergeSuccess == true
            }
            // フォルダにスポットが含まれていない場合
            if (!isExistFolderSpot) {
                val localSpotInsertResult = repository.insertLanraZoAll(
                    lanraZoList = mergeSuccessSpotList.map { it.toMySpotEntity() }
                )
                if (localSpotInsertResult.isFailure) {
                    return Result.failure(
                        localSpotInsertResult.exceptionOrNull() ?: LocalMyDataUpdateException()
                    )
                }
                // New markers use only the merged folder, which is the folder these spots were
                // placed in.
                addLanraZoIconMarker(mergeSuccessSpotList, listOf(mergeSuccessFolder))
            }
        }

        if (!isExistFolderSpot) {
            return result
        } else {
            // 既存フォルダにスポットを追加した時はサーバーのマイデータと同期する
            val syncResult = syncMyDataFromServer()
            if (syncResult.isFailure) {
                return Result.failure(
                    syncResult.exceptionOrNull() ?: MyDataMergeException()
                )
            }
            return result
        }
    }

    suspend fun registerMyHomeToServer(myHome: MyArea): Result<MyDataMergeResult> {
        return try {
            // Returns inside onSuccess replace the result. When the lambda completes, the original
            // merge Result is returned.
            repository.updateMyDataCoroutineSafe(editMyHome = myHome).onSuccess {
                val myHomeResult = it.editMyHomeResult?.takeIf { myArea ->
                    myArea.isMergeSuccess == true
                } ?: return Result.failure(MyDataMergeException())

                // The old home is deleted before the merged one is inserted, so the local store
                // keeps a single home.
                repository.deleteHome().onFailure { e ->
                    return Result.failure(e ?: LocalMyDataUpdateException())
                }

                val myArea = myHomeResult.toEntity(MyAreaType.HOME)
                repository.insertMyArea(myArea).onFailure { e ->
                    return Result.failure(e ?: LocalMyDataUpdateException())
                }
                // The route-search home is set from the argument, not from the server's merged
                // copy.
                RouteSpotName.MyHome.encryptedNameInit(myHome)

                // マップの中心を MyHome 登録位置に設定
                mapStateController.resetLocation()
                // A missing latitude or longitude is passed as 0.
                val mapLocation = NTGeoLocation(myHomeResult.areaLat ?: 0, myHomeResult.areaLon ?: 0)
                mapStateController.setScaleLocation(myHomeResult.className ?: "", mapLocation)

                // UserPropertyを更新
                analyticsUserPropertyUseCase.updateAll()
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * サーバーにマイスポットリストを登録する
     */
    suspend fun registerLanraZoToServer(spotList: List<LanraZo>): Result<MyDataMergeResult> {
        // マイスポット数の上限を超えていないか確認
        repository.getMyDataCoroutineSafe().onFailure {
            return Result.failure(it ?: MyDataMergeException())
        }.onSuccess {
            // Counts the server's spot list. 498 stored plus 2 new reaches MY_SPOT_LIMIT and is
            // allowed.
            if ((it?.lanraZoList?.size ?: 0) + spotList.size > MY_SPOT_LIMIT) {
                return Result.failure(LanraZoLimitException())
            }
        }
        return repository.updateMyDataCoroutineSafe(editLanraZoList = spotList).onSuccess {
            // One spot (or none) is inserted locally and its marker drawn. Two or more trigger a
            // full sync from the server instead.
            val updateAll = spotList.size >= 2 // 複数登録の場合は全体を更新
            val lanraZoResultList = it.editLanraZoResultList ?: return MyDataMergeFailure.createMergeFailure()
            // Results are matched to the input spots by name and must have merged successfully.
            val targetResultList = lanraZoResultList.filter { result ->
                spotList.map { lanraZo -> lanraZo.name }.contains(result.name) && (result.isMergeSuccess == true)
            }
            if (!updateAll) {
                // 成功したスポットを登録
                repository.insertLanraZoAll(targetResultList.map { myArea ->
                    myArea.toMySpotEntity()
                }).onFailure { e ->
                    return Result.failure(e ?: LocalMyDataUpdateException())
                }
                // マーカーを更新する
                val myFolderList = getMyFolderList().onFailure { e ->
                    return Result.failure(e ?: MyDataMergeException())
                }.getOrNull()
                // The folder list includes the unclassified entry, so spots in folder "0" find a
                // folder.
                addLanraZoIconMarker(targetResultList, myFolderList)
            }
            if (updateAll) {
                // すべて更新する場合はマイデータを同期しなおす
                syncMyDataFromServer().onFailure { e ->
                    return Result.failure(e ?: MyDataMergeException())
                }
            }
        }
    }

    fun saveExMyDataIntroductionClosed(closed: Boolean) {
        exRepository.saveExMyDataIntroductionClosed(closed)
    }

    fun saveEnableExMyData(enable: Boolean) {
        exRepository.saveEnableExMyData(enable)
    }

    fun saveMyFolderSortType(type: MyFolderSortType) {
        stateRepository.saveMyFolderSortType(type)
    }

    fun saveLanraZoSortType(type: LanraZoSortType) {
        stateRepository.saveLanraZoSortType(type)
    }

    suspend fun selectExMyFolder(folderId: String): Result<MyFolder> = exRepository.selectExMyFolder(folderId)

    suspend fun syncMyDataFromServer(): Result<MyDataResult> {
        val response = repository.getMyDataCoroutineSafe()

        response.onFailure {
            return Result.failure(it ?: MyDataMergeException())
        }

        // Each section below is replaced only when the server sent that list. A null list leaves
        // the local rows alone, while an empty list clears them.
        var myDataResult = response.getOrNull()

        myDataResult?.lanraZoList?.also { value ->
            repository.deleteLanraZoAll().onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            val entityList = mutableListOf<LanraZoEntity>()
            value.forEach {
                entityList.add(it.toMySpotEntity())
            }
            repository.insertLanraZoAll(entityList).onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }
        }

        myDataResult?.myFolderList?.also { value ->
            repository.deleteMyFolderAll().onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            val entityList = mutableListOf<MyFolderEntity>()
            value.forEach {
                entityList.add(it.toEntity())
            }
            repository.insertMyFolderAll(entityList).onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }
        }

        // マップ配置を反映する
        val lanraZoList = myDataResult?.lanraZoList
        val myFolderList = myDataResult?.myFolderList
        if (lanraZoList != null) {
            // Existing normal-folder markers are cleared before the server's spots are drawn, so
            // no stale markers remain. When the spot list is null, the markers are left untouched.
            mapStateController.removeFolderMarkers(MyFolderType.NORMAL)
            addLanraZoIconMarker(lanraZoList = lanraZoList, myFolderList = myFolderList)
        }


        myDataResult?.spotHistoryList?.also { value ->
            repository.deleteSpotHistoryAll().onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            val entityList = mutableListOf<SpotHistoryEntity>()
            value.forEach {
                entityList.add(it.toSpotHistoryEntity())
            }
            repository.insertSpotHistoryAll(entityList).onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }
        }

        myDataResult?.myHome?.also { myHome ->
            repository.deleteHome().onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            repository.insertMyArea(myHome.toEntity(type = MyAreaType.HOME)).onFailure {
                return Result.failure(it ?: LocalMyDataUpdateException())
            }

            // The map is reset and recentred on the home; a missing latitude or longitude becomes
            // 0.
            mapStateController.resetLocation()
            val loc = NTGeoLocation(myHome.areaLat ?: 0, myHome.areaLon ?: 0)
            mapStateController.setScaleLocation(className = myHome.className ?: "", geoLocation = loc)

            // ルート検索のHome設定値を更新する
            RouteSpotName.MyHome.encryptedNameInit(myHome)
        }
        // 【解析】マイデータユーザプロパティ更新
        analyticsUserPropertyUseCase.updateAll()

        // Returns the server response, not anything derived from the local writes.
        return response
    }

    /** DBから読み出して更新する */
    suspend fun updateMyDataMarkerFromDB() {
        // Every marker in the spot layer is cleared, ex markers included. Only normal spots from
        // the database are drawn again below.
        mapStateController.mCurrentState.mapFragment.spotMarkerLayer.clearMarkers()

        mapStateController.resetLocation()

        // A failed read gives null: spots are then not drawn, and folders fall back to default
        // colours.
        val lanraZoList = repository.getLanraZoAll().getOrNull()?.map { data -> data.toLanraZo() }
        val myFolderList = repository.selectMyFolderAll().getOrNull()?.map { data -> data.toMyFolder() }
        // マップ配置を反映する
        if (lanraZoList != null) {
            addLanraZoIconMarker(lanraZoList = lanraZoList, myFolderList = myFolderList)
        }
        repository.getHome().getOrNull()?.let {
            // The home is converted to an entity only to read its coordinates and class name for
            // centring the map.
            val item = it.toEntity(type = MyAreaType.HOME)
            val loc = NTGeoLocation(item.areaLat ?: 0, item.areaLon ?: 0)
            mapStateController.setScaleLocation(className = item.className ?: "", geoLocation = loc)
        }
    }
}
