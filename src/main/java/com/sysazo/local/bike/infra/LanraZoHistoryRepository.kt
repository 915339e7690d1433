/*
 * Moves the user's saved data between a remote API and a local database. The three update methods
 * turn optional edit and delete arguments into JSON strings with Moshi and send them as one
 * parameter map, returned either as an RxJava Single, from a plain suspend call, or through
 * safeCall as a Result. The local methods wrap each database call in runCatching, so failures come
 * back as Result values instead of being thrown. Spot history is trimmed after each single insert
 * to a fixed number of newest rows. Home and office areas live both in the database and in the
 * MyDataManager singleton, so inserts and deletes write the database first and then update the
 * singleton.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.MyAreaType
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import com.sysazo.local.bike.infra.database.mydata.data.MyAreaEntity
import com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity
import com.sysazo.local.bike.infra.database.mydata.data.LanraZoEntity
import com.sysazo.local.bike.infra.database.mydata.data.SpotHistoryEntity
import com.sysazo.local.bike.infra.manager.MyDataManager
import com.sysazo.local.bike.infra.net.api.LanraZoHistoryApi
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult
import com.sysazo.local.bike.infra.net.response.history.MyDataResult
import com.sysazo.local.bike.infra.net.response.safeCall
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.util8.toLanraZoEntity as toNewMySpotEntity
import io.reactivex.Single
import app.util8.toSpotHistoryEntity

class LanraZoHistoryRepository(
    private val api: LanraZoHistoryApi,
    private val db: MyDataDatabase
) {
    companion object {
        /**
         * Number of history rows kept by insertSpotHistory. In newest-first order, rows at index
         * 30 and beyond are deleted, so at most 30 remain after each single insert.
         */
        private const val HISTORY_MAX_SIZE = 30
        /**
         * These are the keys of the parameter map sent by all three update methods. Each key
         * carries a JSON string, "true" or "false", or an empty string when that part is not being
         * changed.
         */
        private const val MY_DATA_MERGE_PARAM_EDIT_MY_SPOT_LIST = "editLanraZoList"
        private const val MY_DATA_MERGE_PARAM_DELETE_MY_SPOT_LIST = "deleteLanraZoList"
        private const val MY_DATA_MERGE_PARAM_EDIT_MY_FOLDER_LIST = "editMyFolderList"
        private const val MY_DATA_MERGE_PARAM_DELETE_MY_FOLDER_LIST = "deleteMyFolderList"
        private const val MY_DATA_MERGE_PARAM_EDIT_MY_HOME = "editMyHome"
        private const val MY_DATA_MERGE_PARAM_DELETE_MY_HOME = "isDeleteMyHome"
        private const val MY_DATA_MERGE_PARAM_EDIT_MY_OFFICE = "editMyOffice"
        private const val MY_DATA_MERGE_PARAM_DELETE_MY_OFFICE = "isDeleteMyOffice"
        private const val MY_DATA_MERGE_PARAM_EDIT_HISTORY_LIST = "editSpotHistoryList"
        private const val MY_DATA_MERGE_PARAM_DELETE_HISTORY_LIST = "deleteSpotHistoryList"
    }

    /**
     * Returns the API's Single unchanged, so any failure reaches the subscriber as a Single error
     * and is not caught here.
     */
    fun getMyData(): Single<MyDataResult> {
        return api.getMyData()
    }

    /**
     * The API call runs inside safeCall, whose declared return type is Result, so the caller gets
     * success or failure as a value.
     */
    suspend fun getMyDataCoroutineSafe(): Result<MyDataResult> {
        return safeCall {
            api.getMyDataCoroutineSafe()
        }
    }

    /**
     * マイデータの更新処理
     */
    fun updateMyData(
        editLanraZoList: List<LanraZo>? = null,
        deleteLanraZoList: List<LanraZo>? = null,
        editMyFolderList: List<MyFolder>? = null,
        deleteMyFolderList: List<MyFolder>? = null,
        editMyHome: MyArea? = null,
        deleteMyHome: Boolean? = null,
        editMyOffice: MyArea? = null,
        deleteMyOffice: Boolean? = null,
        editSpotHistoryList: List<SpotHistory>? = null,
        deleteSpotHistoryList: List<SpotHistory>? = null
    ): Single<MyDataMergeResult> {
        // All ten keys are always sent. A null argument becomes "" through listToJson,
        // toJsonMyArea or the Elvis fallback, and a Boolean becomes its toString. For example,
        // updateMyData(deleteMyHome = true) sends isDeleteMyHome="true" and empty strings under
        // the other nine keys.
        return api.updateMyData(
            params = mapOf(
                MY_DATA_MERGE_PARAM_EDIT_MY_SPOT_LIST to listToJson(editLanraZoList),
                MY_DATA_MERGE_PARAM_DELETE_MY_SPOT_LIST to listToJson(deleteLanraZoList),
                MY_DATA_MERGE_PARAM_EDIT_MY_FOLDER_LIST to listToJson(editMyFolderList),
                MY_DATA_MERGE_PARAM_DELETE_MY_FOLDER_LIST to listToJson(deleteMyFolderList),
                MY_DATA_MERGE_PARAM_EDIT_MY_HOME to toJsonMyArea(editMyHome),
                MY_DATA_MERGE_PARAM_DELETE_MY_HOME to (deleteMyHome?.toString() ?: ""),
                MY_DATA_MERGE_PARAM_EDIT_MY_OFFICE to toJsonMyArea(editMyOffice),
                MY_DATA_MERGE_PARAM_DELETE_MY_OFFICE to (deleteMyOffice?.toString() ?: ""),
                MY_DATA_MERGE_PARAM_EDIT_HISTORY_LIST to listToJson(editSpotHistoryList),
                MY_DATA_MERGE_PARAM_DELETE_HISTORY_LIST to listToJson(deleteSpotHistoryList),
            )
        )
    }

    /**
     * マイデータの更新処理
     */
    suspend fun updateMyDataCoroutine(
        editLanraZoList: List<LanraZo>? = null,
        deleteLanraZoList: List<LanraZo>? = null,
        editMyFolderList: List<MyFolder>? = null,
        deleteMyFolderList: List<MyFolder>? = null,
        editMyHome: MyArea? = null,
        deleteMyHome: Boolean? = null,
        editMyOffice: MyArea? = null,
        deleteMyOffice: Boolean? = null,
        editSpotHistoryList: List<SpotHistory>? = null,
        deleteSpotHistoryList: List<SpotHistory>? = null
    ): MyDataMergeResult {
        // Builds the same map as updateMyData but suspends for the result, so any exception from
        // serialization or the API reaches the caller directly.
        return api.updateMyDataCoroutine(
            params = mapOf(
                MY_DATA_MERGE_PARAM_EDIT_MY_SPOT_LIST to listToJson(editLanraZoList),
                MY_DATA_MERGE_PARAM_DELETE_MY_SPOT_LIST to listToJson(deleteLanraZoList),
                MY_DATA_MERGE_PARAM_EDIT_MY_FOLDER_LIST to listToJson(editMyFolderList),
                MY_DATA_MERGE_PARAM_DELETE_MY_FOLDER_LIST to listToJson(deleteMyFolderList),
                MY_DATA_MERGE_PARAM_EDIT_MY_HOME to toJsonMyArea(editMyHome),
                MY_DATA_MERGE_PARAM_DELETE_MY_HOME to (deleteMyHome?.toString() ?: ""),
                MY_DATA_MERGE_PARAM_EDIT_MY_OFFICE to toJsonMyArea(editMyOffice),
                MY_DATA_MERGE_PARAM_DELETE_MY_OFFICE to (deleteMyOffice?.toString() ?: ""),
                MY_DATA_MERGE_PARAM_EDIT_HISTORY_LIST to listToJson(editSpotHistoryList),
                MY_DATA_MERGE_PARAM_DELETE_HISTORY_LIST to listToJson(deleteSpotHistoryList),
            )
        )
    }

    /**
     * マイデータの更新処理
     */
    suspend fun updateMyDataCoroutineSafe(
        editLanraZoList: List<LanraZo>? = null,
        deleteLanraZoList: List<LanraZo>? = null,
        editMyFolderList: List<MyFolder>? = null,
        deleteMyFolderList: List<MyFolder>? = null,
        editMyHome: MyArea? = null,
        deleteMyHome: Boolean? = null,
        editMyOffice: MyArea? = null,
        deleteMyOffice: Boolean? = null,
        editSpotHistoryList: List<SpotHistory>? = null,
        deleteSpotHistoryList: List<SpotHistory>? = null
    ): Result<MyDataMergeResult> {
        // The map is built inside the block given to safeCall, so the JSON conversion runs as part
        // of that call rather than before it.
        return safeCall {
            api.updateMyDataCoroutineSafe(
                params = mapOf(
                    MY_DATA_MERGE_PARAM_EDIT_MY_SPOT_LIST to listToJson(editLanraZoList),
                    MY_DATA_MERGE_PARAM_DELETE_MY_SPOT_LIST to listToJson(deleteLanraZoList),
                    MY_DATA_MERGE_PARAM_EDIT_MY_FOLDER_LIST to listToJson(editMyFolderList),
                    MY_DATA_MERGE_PARAM_DELETE_MY_FOLDER_LIST to listToJson(deleteMyFolderList),
                    MY_DATA_MERGE_PARAM_EDIT_MY_HOME to toJsonMyArea(editMyHome),
                    MY_DATA_MERGE_PARAM_DELETE_MY_HOME to (deleteMyHome?.toString() ?: ""),
                    MY_DATA_MERGE_PARAM_EDIT_MY_OFFICE to toJsonMyArea(editMyOffice),
                    MY_DATA_MERGE_PARAM_DELETE_MY_OFFICE to (deleteMyOffice?.toString() ?: ""),
                    MY_DATA_MERGE_PARAM_EDIT_HISTORY_LIST to listToJson(editSpotHistoryList),
                    MY_DATA_MERGE_PARAM_DELETE_HISTORY_LIST to listToJson(deleteSpotHistoryList),
                )
            )
        }
    }

    /**
     * リストをJson文字列に変換
     *
     * @param data
     * 変換したい[List]データ
     */
    private fun listToJson(data: List<Any>?): String {
        // firstOrNull returns null for an empty list, so both a null list and an empty list give
        // "" and never reach Moshi.
        if (data == null || data.firstOrNull() == null) {
            return ""
        }
        // The adapter's element type is the runtime class of the first element, and a new Moshi
        // instance is built on every call. For example, a two-item List<LanraZo> gets a
        // List<LanraZo> adapter and produces a JSON array of two objects. The adapter is requested
        // with no qualifier annotations and a null field name.
        return Moshi.Builder().build()
            .adapter<List<Any>>(
                Types.newParameterizedType(
                    List::class.java,
                    data.first().javaClass
                ),
                Util.NO_ANNOTATIONS,
                null
            ).toJson(data)
    }

    /**
     * A null area gives "", the same empty-string convention as listToJson; otherwise the area is
     * written as one JSON object with a freshly built Moshi adapter.
     */
    private fun toJsonMyArea(data: MyArea?): String {
        if (data == null) {
            return ""
        }
        return Moshi.Builder().build()
            .adapter<MyArea>(
                MyArea::class.java,
                Util.NO_ANNOTATIONS,
                null
            ).toJson(data)
    }

    /**
     * 複数のマイスポット取得処理
     */
    suspend fun getLanraZoAll(): Result<List<LanraZoEntity>?> {
        // Each local database method from here on wraps its work in runCatching, so an exception
        // thrown by the database becomes Result.failure instead of propagating.
        return runCatching {
            db.lanraZo().getAll()
        }
    }

    /**
     * 指定されたキーを元にマイスポットを一つ取得する
     *
     * @param key
     * 検索したいマイスポットのキー
     */
    suspend fun getLanraZoByKey(key: String): Result<LanraZoEntity?> {
        return runCatching {
            db.lanraZo().getByKey(key)
        }
    }

    /**
     * マイスポットの一括追加処理
     * @param lanraZoList
     * 追加してMySpotEntityのリスト
     */
    suspend fun insertLanraZoAll(lanraZoList: List<LanraZoEntity>): Result<Unit> {
        return runCatching {
            db.lanraZo().insertAll(lanraZoList)
        }
    }

    /**
     * マイスポット追加処理
     */
    suspend fun insertLanraZo(lanraZo: LanraZoEntity): Result<Unit> {
        return runCatching {
            db.lanraZo().insert(lanraZo)
        }
    }

    /**
     * マイスポット更新処理
     *
     * @param lanraZoList
     * 更新するマイスポットのリスト
     */
    suspend fun updateLanraZo(lanraZoList: List<LanraZo>): Result<Unit> {
        // A spot is updated only if its key is non-null and a row with that key already exists;
        // other spots are skipped without error. The existing row's uniqueId is passed into the
        // entity conversion. The whole loop shares one runCatching, so an exception ends the loop,
        // and rows updated before it are not reverted by this method.
        return runCatching {
            for (spot in lanraZoList) {
                // A spot without a key cannot be looked up, so it is skipped.
                val key = spot.key ?: continue
                db.lanraZo().getByKey(key)?.also {
                    db.lanraZo().update(
                        spot.toNewMySpotEntity(it.uniqueId)
                    )
                }
            }
        }
    }

    /**
     * マイスポット複数削除処理
     * @param keyList キーのリスト
     */
    suspend fun deleteLanraZo(keyList: List<String>): Result<Unit> {
        // Because the argument is a String, this call resolves to the private single-key overload,
        // not back to this list version.
        return runCatching {
            for (key in keyList) {
                deleteLanraZo(key)
            }
        }
    }

    /**
     * 指定されたキーを元にマイスポットを一つ削除する
     * @param key 削除したいキー
     */
    private suspend fun deleteLanraZo(key: String) {
        // This method has no runCatching of its own, so an exception goes to the list overload's
        // runCatching and stops the remaining deletions.
        db.lanraZo().delete(key)
    }

    /**
     * 全てのマイスポットの削除
     */
    suspend fun deleteLanraZoAll(): Result<Unit> {
        return runCatching {
            db.lanraZo().deleteAll()
        }
    }

    /**
     * すべてのマイフォルダを取得
     *
     */
    suspend fun selectMyFolderAll(): Result<List<MyFolderEntity>?> {
        return runCatching {
            db.myFolder().selectAll()
        }
    }

    /**
     * マイフォルダ追加処理
     */
    suspend fun insertMyFolder(myFolder: MyFolderEntity): Result<Unit> {
        return runCatching {
            db.myFolder().insert(myFolder)
        }
    }

    /**
     * マイフォルダの複数追加処理
     */
    suspend fun insertMyFolderAll(myFolderList: List<MyFolderEntity>): Result<Unit> {
        return runCatching {
            db.myFolder().insertAll(myFolderList)
        }
    }

    /**
     * マイフォルダ複数削除処理
     */
    suspend fun deleteMyFolder(folderIdList: List<String>): Result<Unit> {
        // Folders are deleted one id at a time. As with deleteLanraZo, an exception stops the loop
        // partway and is returned as a failure.
        return runCatching {
            folderIdList.forEach {
                db.myFolder().delete(it)
            }
        }
    }

    /**
     * マイフォルダさくじょ
     *
     */
    suspend fun deleteMyFolderAll(): Result<Unit> {
        return runCatching {
            db.myFolder().deleteAll()
        }
    }

    /**
     * マイフォルダ更新処理
     */
    suspend fun updateMyFolder(myFolder: MyFolderEntity): Result<Unit> {
        return runCatching {
            db.myFolder().update(myFolder)
        }
    }

    /**
     * 該当するフォルダIDに含まれるマイスポットをすべてとる
     *
     * @param folderId
     * フォルダID
     */
    suspend fun selectLanraZoByFolderId(folderId: String): Result<List<LanraZoEntity>?> {
        return runCatching {
            db.lanraZo().selectByFolderId(folderId)
        }
    }

    /**
     * スポット履歴の取得
     */
    suspend fun getSpotHistory(): Result<List<SpotHistory>?> {
        // Rows come back newest first. A null result from the database stays null and is not
        // turned into an empty list.
        return runCatching {
            db.spotHistory()
                .getAllOrderByTimeDesc()
                ?.map {
                    it.toSpotHistory()
                }
        }
    }

    /**
     * スポット履歴の追加処理
     */
    suspend fun insertSpotHistory(history: SpotHistory): Result<Unit> {
        // The new row is inserted first. The table is then re-read newest first, and every row
        // from index HISTORY_MAX_SIZE onward is deleted. For example, with 30 rows stored,
        // inserting one more gives 31, and the row at index 30, the oldest, is removed, leaving
        // 30. The lambda's history parameter shadows the method's argument.
        return runCatching {
            db.spotHistory().insert(history.toSpotHistoryEntity())
            db.spotHistory()
                .getAllOrderByTimeDesc()
                ?.forEachIndexed { index, history ->
                    if (index >= HISTORY_MAX_SIZE) {
                        // Trimming deletes by row id, whereas deleteSpotHistory deletes by key.
                        db.spotHistory().delete(history.id)
                    }
                }
        }
    }

    /**
     * 一括でスポット履歴を挿入する
     */
    suspend fun insertSpotHistoryAll(list: List<SpotHistoryEntity>): Result<Unit> {
        // This bulk insert does no trimming; only insertSpotHistory applies HISTORY_MAX_SIZE.
        return runCatching {
            db.spotHistory().insertAll(list)
        }
    }

    /**
     * スポット履歴の削除
     */
    suspend fun deleteSpotHistory(keyList: List<String>): Result<Unit> {
        // Each key is deleted in turn inside one runCatching. A failure skips the remaining keys.
        return runCatching {
            for (spot in keyList) {
                db.spotHistory().deleteFromKey(spot)
            }
        }
    }

    /**
     * 全てのスポット履歴の削除
     */
    suspend fun deleteSpotHistoryAll(): Result<Unit> {
        return runCatching {
            db.spotHistory().deleteAll()
        }
    }

    /**
     * 入れ物の追加処理
     */
    suspend fun insertMyArea(myArea: MyAreaEntity): Result<Unit> {
        // The row is written before the singleton is updated, so if the insert throws, the
        // in-memory copy is left as it was.
        return runCatching {
            db.myArea().insert(myArea)
            // Only HOME and OFFICE areas are mirrored into MyDataManager. Areas of any other type
            // are stored in the database only.
            when (myArea.type) {
                MyAreaType.HOME.typeName -> {
                    MyDataManager.instance.setMyHome(myArea.toMyArea())
                }

                MyAreaType.OFFICE.typeName -> {
                    MyDataManager.instance.setMyOffice(myArea.toMyArea())
                }
            }
        }
    }

    /**
     * [MyAreaType.HOME]の取得
     */
    suspend fun getHome(): Result<MyArea?> {
        // Loads every area and returns the first one whose type is HOME. If there is none, or the
        // database returns null, the result is a success holding null.
        return runCatching {
            db.myArea().getAll()
                ?.firstOrNull { it.type == MyAreaType.HOME.typeName }
                ?.toMyArea()
        }
    }

    /**
     * ローカルメモリから入れ物を取得
     */
    @Deprecated("ローカルDBからの取得が推奨")
    fun getHomeFromLocalMemory(): MyArea? {
        // Reads the singleton copy. Within this class, that copy changes only through
        // insertMyArea, deleteHome and deleteMyAreaAll.
        return MyDataManager.instance.myHome
    }

    /**
     * [MyAreaType.HOME]に該当する入れ物を削除
     *
     */
    suspend fun deleteHome(): Result<Unit> {
        return runCatching {
            // The row is deleted by type name before the in-memory copy is cleared, so a database
            // failure leaves the memory copy in place.
            db.myArea().delete(MyAreaType.HOME.typeName)
            MyDataManager.instance.deleteMyHome()
        }
    }

    /**
     * [MyAreaType.OFFICE]の取得
     */
    suspend fun getOffice(): Result<MyArea?> {
        // Same lookup as getHome, but matching the OFFICE type name.
        return runCatching {
            db.myArea().getAll()
                ?.firstOrNull { it.type == MyAreaType.OFFICE.typeName }
                ?.toMyArea()
        }
    }

    /**
     * ローカルメモリから入れ物を取得
     */
    @Deprecated("ローカルDBからの取得が推奨")
    fun getOfficeLocalMemory(): MyArea? {
        // Within this class, this singleton value changes only through insertMyArea, deleteOffice
        // and deleteMyAreaAll.
        return MyDataManager.instance.myOffice
    }

    /**
     * [MyAreaType.OFFICE]に該当する入れ物を削除
     *
     */
    suspend fun deleteOffice(): Result<Unit> {
        return runCatching {
            // The database row is deleted first, then the memory copy, in the same order as
            // deleteHome.
            db.myArea().delete(MyAreaType.OFFICE.typeName)
            MyDataManager.instance.deleteMyOffice()
        }
    }

    /**
     * 入れ物の全削除
     *
     */
    suspend fun deleteMyAreaAll(): Result<Unit> {
        return runCatching {
            // Removes every area row, including types other than HOME and OFFICE, and then clears
            // both in-memory copies. If deleteAll throws, neither memory copy is cleared.
            db.myArea().deleteAll()
            MyDataManager.instance.deleteMyHome()
            MyDataManager.instance.deleteMyOffice()
        }
    }
}
