package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.net.exception.LocalMyDataSelectException
import com.sysazo.local.bike.infra.net.exception.MyDataMergeException
import com.sysazo.local.bike.infra.net.response.history.ExMyData
import app.settings.LastLocationPrefs

class MyDataUseCase(
    private val repository: LanraZoHistoryRepository,
    private val exRepository: ExLanraZoRepository,
    private val lastLocationDataPref: LastLocationPrefs,
    private val memberRepository: MemberRepository,
) {

    companion object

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
        // A normal spot match is returned before the membership check, so non-plus members still
        // find normal spots.
        lanraZo?.let { return Result.success(lanraZo) }
        val isPlus = memberRepository.isPlusMember()
        // Non-plus members get success(null), not a failure, and ex spots are never searched.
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
        // Folder IDs that don't parse as integers are skipped, and a null or empty list gives 0,
        // so the first ID is 1. For NORMAL, "1", "3" and "x" give max 3 and return "4". For EX,
        // the prefix is stripped before parsing and added back to the new number.
        val lastIndex = when (type) {
            MyFolderType.NORMAL -> {
                myFolderList?.mapNotNull {
                    it.folderId?.toIntOrNull()
                }
            }

            MyFolderType.EX -> {
                myFolderList?.mapNotNull {
                    it.folderId?.let { folderId ->
                        deleteExFolderIdPrefix(folderId)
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
                addExFolderIdPrefix(newFolderId.toString())
            }
        }
    }

    /**
     * すべての**exマイフォルダ**を取得.
     *
     * @param excludeUndefined 未定義を除くか否か
     */
    suspend fun getExMyFolderList(excludeUndefined: Boolean): Result<List<MyFolder>> {
        val entityListResult = exRepository.selectExMyFolderAll()
        if (entityListResult.isFailure) {
            return Result.failure(entityListResult.exceptionOrNull() ?: LocalMyDataSelectException())
        }
        entityListResult.getOrNull()?.let {
            val sortedList =
                sortMyFolderList(
                    it.map { entity ->
                        entity.toMyFolder()
                    }, getMyFolderSortType()
                )
            sortedList?.let { list ->
                val resultList = list.toMutableList()
                if (!excludeUndefined) {
                    // The undefined folder is inserted after sorting, so it always comes first
                    // whatever the sort type.
                    resultList.add(0, createExUndefinedFolder())
                }
                return Result.success(resultList)
            }
        }
        // A null entity list or null sort result ends here, so no undefined folder is added even
        // when excludeUndefined is false.
        return Result.success(emptyList())
    }

    /**
     * 指定のフォルダIDに所属する**exマイスポット**を取得.
     *
     * @param folderId マイフォルダID
     */
    suspend fun getExLanraZoList(folderId: String? = null): Result<List<LanraZo>> {
        exRepository.selectLanraZoAll().onSuccess { list ->
            val sortedList = sortLanraZoList(
                list = list ?: emptyList(),
                currentPosition = getLastLocation(),
                sortType = getLanraZoSortType()
            )
            return Result.success(
                if (folderId != null) sortedList.filter { it.folderId == folderId } else sortedList
            )
        }
        // onSuccess returns early, so this is reached only when the select failed; its original
        // exception is replaced by the merge failure.
        return MyDataMergeFailure.createMergeFailure()
    }

    /**
     * 指定可能な**exマイスポット**の上限数を取得.
     */
    fun getExLanraZoMaxCount(): Int {
        return exRepository.getExLanraZoMaxCount()
    }

    /**
     * 履歴を取得.
     */
    suspend fun getHistoryList(): Result<List<SpotHistory>> {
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
        return lastLocationDataPref.getLastLocation()?.first
    }

    /**
     * サーバから取得した**exマイスポット**を取得.
     */
    suspend fun getMyExSpotFromServer(): Result<ExMyData> {
        val urlResult = exRepository.getExLanraZoGetUrl()
        if (urlResult.isFailure) {
            return Result.failure(urlResult.exceptionOrNull() ?: MyDataMergeException())
        }
        val exMyDataS3 = urlResult.getOrNull() ?: return MyDataMergeFailure.createMergeFailure()
        // The max count is saved before the data fetch, so it stays stored even if that fetch
        // fails.
        exRepository.saveExLanraZoMaxCount(exMyDataS3.maxCount.toInt())
        return exRepository.getExLanraZoSafe(exMyDataS3.url)
    }

}
