/*
 * Downloads and uploads a my-data file through two network APIs, keeps its folders and spots in a
 * local database, and keeps the feature's flags and limit in the "MY_DATA" preference store. A
 * caller first asks api for URL info with getExLanraZoGetUrl or getExLanraZoPutUrl, then reads or
 * writes the file at a url through apiForS3. Every network and database method returns a Result
 * instead of throwing. All of them except putExLanraZo and selectLanraZoByKey move their work to
 * Dispatchers.IO. The class holds no state beyond the api, database and settings passed in.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase
import com.sysazo.local.bike.infra.database.mydata.data.ExMyFolderEntity
import com.sysazo.local.bike.infra.database.mydata.data.ExLanraZoEntity
import com.sysazo.local.bike.infra.net.api.ExLanraZoApi
import com.sysazo.local.bike.infra.net.api.ExLanraZoS3Api
import com.sysazo.local.bike.infra.net.response.history.ExMyData
import com.sysazo.local.bike.infra.net.response.history.ExMyDataResult
import com.sysazo.local.bike.infra.net.response.history.ExMyDataS3
import com.sysazo.local.bike.infra.net.response.safeCall
import java.io.EOFException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.settings.SettingsHolder
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.putPrefBoolean
import app.util8.putPrefInt

class ExLanraZoRepository(
    internal val api: ExLanraZoApi,
    internal val apiForS3: ExLanraZoS3Api,
    internal val db: ExLanraZoDatabase,
    private val pref: SettingsHolder,
) {
    /**
     * 外部ファイル内に保存されているマイスポットを取得する
     */
    private suspend fun getExLanraZo(url: String): Result<ExMyData> = withContext(Dispatchers.IO) {
        // Whatever safeCall yields becomes the Result, so a failure reaches getExLanraZoSafe as a
        // failed Result it can inspect.
        safeCall { apiForS3.getExLanraZo(url) }
    }

    /**
     * 外部ファイル内に保存されているマイデータを取得する
     * EOFExceptionが発生した場合は空のデータを返す
     */
    suspend fun getExLanraZoSafe(url: String): Result<ExMyData> {
        val result = getExLanraZo(url)
        // Only an EOFException is turned into success, because the file is read as holding no
        // data. Any other failure, and every success, is returned unchanged at the end.
        if (result.exceptionOrNull() is EOFException) {
            // Both lists are empty rather than null, so callers can iterate the result without
            // null checks.
            return Result.success(
                ExMyData(
                    result = ExMyDataResult(
                        lanraZoList = emptyList(),
                        myFolderList = emptyList()
                    )
                )
            )
        }
        return result
    }

    /**
     * 外部ファイル取得用のURL情報を取得する
     */
    suspend fun getExLanraZoGetUrl(): Result<ExMyDataS3> = withContext(Dispatchers.IO) {
        // The returned ExMyDataS3 is the URL info a caller needs before reading the file through
        // getExLanraZoSafe.
        safeCall { api.getExLanraZoGetUrl() }
    }

    /**
     * 外部ファイル保存用のURL情報を取得する
     */
    suspend fun getExLanraZoPutUrl(): Result<ExMyDataS3> = withContext(Dispatchers.IO) {
        // This pairs with putExLanraZo, which needs a url to upload to.
        safeCall { api.getExLanraZoPutUrl() }
    }

    /**
     * 外部ファイル内に保存されているフォルダー数を取得する
     */
    suspend fun countExMyFolder(): Result<Int> = withContext(Dispatchers.IO) {
        // A database error becomes a failed Result rather than a thrown exception, so a caller
        // never sees a bogus count.
        runCatching { db.exMyFolder().countAll() }
    }

    /**
     * 外部ファイル内に保存されているスポット数を取得する
     */
    suspend fun countExLanraZo(): Result<Int> = withContext(Dispatchers.IO) {
        runCatching { db.exLanraZo().countAll() }
    }

    /**
     * 指定したフォルダー　IDリストに対応したフォルダー情報をDBから削除する
     */
    suspend fun deleteExMyFolder(folderIdList: List<String>): Result<Unit> = withContext(Dispatchers.IO) {
        // Ids are deleted one by one. The first id that throws ends the loop, so later ids are not
        // deleted and the Result is a failure.
        runCatching { folderIdList.forEach { db.exMyFolder().delete(it) } }
    }

    /**
     * 外部ファイルエクスポートで読み込んだフォルダー情報をすべて削除する
     */
    suspend fun deleteExMyFolderAll(): Result<Unit> = withContext(Dispatchers.IO) {
        // This clears every stored folder, not only the ones from one import.
        runCatching { db.exMyFolder().deleteAll() }
    }

    /**
     * 指定したスポットリストに対応したスポット情報をDBから削除する
     */
    suspend fun deleteExLanraZo(spotList: List<LanraZo>): Result<Unit> = withContext(Dispatchers.IO) {
        // Each spot is removed by its registerTime and position, the identity LanraZo compares.
        runCatching { spotList.forEach { db.exLanraZo().delete(it.registerTime, it.lat, it.lon) } }
    }

    /**
     * 外部ファイルエクスポートで読み込んだスポット情報をすべて削除する
     */
    suspend fun deleteExLanraZoAll(): Result<Unit> = withContext(Dispatchers.IO) {
        // Together with deleteExMyFolderAll, this empties the local copy before a fresh set is
        // inserted.
        runCatching { db.exLanraZo().deleteAll() }
    }

    /**
     * フォルダー情報をDBに追加する
     */
    suspend fun insertExMyFolder(folder: ExMyFolderEntity): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { db.exMyFolder().insert(folder) }
    }

    /**
     * フォルダーリストをDBに追加する
     */
    suspend fun insertExMyFolderList(list: List<ExMyFolderEntity>): Result<Unit> = withContext(Dispatchers.IO) {
        // The whole list goes to one insertAll call instead of one insert per item as in
        // insertExMyFolder.
        runCatching { db.exMyFolder().insertAll(list) }
    }

    /**
     * スポット情報をDBに追加する
     */
    suspend fun insertExLanraZo(lanraZo: ExLanraZoEntity): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { db.exLanraZo().insert(lanraZo) }
    }

    /**
     * スポットリストをDBに追加する
     */
    suspend fun insertExLanraZoAll(lanraZoList: List<ExLanraZoEntity>): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { db.exLanraZo().insertAll(lanraZoList) }
    }

    /**
     * マイデータ外部エクスポート機能が有効か
     */
    fun isEnableExMyData(): Boolean {
        return false
    }

    /**
     * マイデータ外部エクスポート機能紹介バナーを閉じたか否か
     */
    fun isExMyDataIntroductionClosed(): Boolean {
        // The name and key match saveExMyDataIntroductionClosed. Until that method has stored a
        // value, this returns false.
        return pref.context.getPrefBoolean(
            name = "MY_DATA",
            pref = "pref_key_is_ex_my_data_introduction_closed",
            default = false
        )
    }

    /**
     * JSON文字列のポストデータをputする
     *
     * @return 成功時/失敗時結果を返す
     */
    suspend fun putExLanraZo(url: String, postData: String): Result<Unit> = runCatching {
        // The string is sent as is with a JSON UTF-8 media type and is not checked to be valid
        // JSON.
        val json = postData.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // There is no switch to Dispatchers.IO here, so the upload runs in whatever context the
        // caller uses.
        apiForS3.putExLanraZo(url, json)
    }

    /**
     * マイデータ外部エクスポート機能が有効かどうかを設定する
     */
    fun saveEnableExMyData(enable: Boolean) {
        // This writes to the same "MY_DATA" store as the other flags.
        pref.context.putPrefBoolean(
            name = "MY_DATA",
            pref = "pref_key_enable_ex_my_data",
            value = enable
        )
    }

    /**
     * マイデータ外部エクスポート機能を紹介するバナーを閉じたか否かを保存する
     */
    fun saveExMyDataIntroductionClosed(closed: Boolean) {
        // This stores the value read by isExMyDataIntroductionClosed.
        pref.context.putPrefBoolean(
            name = "MY_DATA",
            pref = "pref_key_is_ex_my_data_introduction_closed",
            value = closed
        )
    }

    /**
     * マイスポットの最大登録数を保存する
     */
    fun saveExLanraZoMaxCount(count: Int) {
        // The key is shared with getExLanraZoMaxCount and must stay identical, including case.
        pref.context.putPrefInt(
            name = "MY_DATA",
            pref = "PREF_KEY_EX_MY_SPOT_MAX_COUNT",
            value = count
        )
    }

    /**
     * 保持しているマイスポットの最大登録数を取得する
     */
    fun getExLanraZoMaxCount(): Int {
        // When nothing has been saved yet, the limit is 5000.
        return pref.context.getPrefInt(
            name = "MY_DATA",
            pref = "PREF_KEY_EX_MY_SPOT_MAX_COUNT",
            default = 5000
        )
    }

    /**
     * DB内のフォルダー情報を1件選択する
     */
    suspend fun selectExMyFolder(folderId: String): Result<MyFolder> = withContext(Dispatchers.IO) {
        // A missing folder makes !! throw NullPointerException, which runCatching turns into a
        // failed Result instead of a null value.
        runCatching { db.exMyFolder().select(folderId)!!.toMyFolder() }
    }

    /**
     * 外部ファイルエクスポートで読み込んだフォルダー情報をすべて選択する
     */
    suspend fun selectExMyFolderAll(): Result<List<ExMyFolderEntity>> = withContext(Dispatchers.IO) {
        runCatching { db.exMyFolder().selectAll() }
    }

    /**
     * 外部ファイルエクスポートで読み込んだスポット情報をすべて選択する
     */
    suspend fun selectLanraZoAll(): Result<List<LanraZo>> = withContext(Dispatchers.IO) {
        // Each stored entity is mapped to the LanraZo model, so callers never receive database
        // entities.
        runCatching { db.exLanraZo().selectAll().map { it.toLanraZo() } }
    }

    /**
     * キーに対応したマイスポットを1件取得する
     */
    suspend fun selectLanraZoByKey(key: String): Result<LanraZo?> = runCatching {
        // Unlike selectExMyFolder, a missing key succeeds with null. This method also runs in the
        // caller's context.
        db.exLanraZo().selectByKey(key)?.toLanraZo()
    }

    /**
     * マイフォルダーの情報を上書きする
     */
    suspend fun updateExMyFolder(myFolder: ExMyFolderEntity): Result<Unit> = withContext(Dispatchers.IO) {
        // The whole entity is written back, so every field the caller does not set is overwritten
        // too.
        runCatching { db.exMyFolder().update(myFolder) }
    }
}
