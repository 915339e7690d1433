/*
 * Downloads the full bike model list from the server page by page, replaces the local Room table
 * with it in one transaction, and then records the given version number in the "bike_model_pref"
 * SharedPreferences file. The full refresh is serialized by a mutex so two refreshes never
 * overlap. The other suspend methods pass DAO reads and writes through on the IO dispatcher. Two
 * non-suspend readers decode JSON string lists from that same preferences file with the held
 * adapter.
 */
package com.sysazo.local.bike.infra

import android.content.Context
import androidx.room.withTransaction
import com.sysazo.local.bike.data.bikemodel.BikeModelCommonDataResponse
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import com.sysazo.local.bike.data.bikemodel.toEntity
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDao
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity
import com.sysazo.local.bike.infra.net.api.BikeModelApi
import com.sysazo.local.bike.infra.net.response.safeCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.settings.JsonAdapterHolder
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * バイク車種マスタデータの取得・保存を担うリポジトリ
 *
 * サーバーからバイク車種一覧を取得してローカルDBに保存する。
 */
class BikeModelRepository(
    private val bikeModelApi: BikeModelApi,
    private val bikeModelDao: BikeModelDao,
    private val bikeModelPref: JsonAdapterHolder,
    private val bikeModelDatabase: BikeModelDatabase,
) {

    /**
     * INSERT_BATCH_SIZE splits the final insert; for example, 1,050 fetched entities are inserted
     * as batches of 500, 500 and 50.
     */
    companion object {
        /** 1回のAPIリクエストで取得する最大件数 */
        private const val FETCH_LIMIT = 200

        /** 分割挿入するバッチサイズ */
        private const val INSERT_BATCH_SIZE = 500
    }

    /** fetchAndSaveAllBikeModels の多重起動を防ぐ排他ロック */
    private val updateMutex = Mutex()

    /**
     * サーバーからバイク車種の共通データを取得する
     */
    suspend fun getBikeModelCommonData(): Result<BikeModelCommonDataResponse> =
        safeCall { bikeModelApi.getBikeModelCommonData() }

    /**
     * サーバーから全バイク車種一覧を取得してDBに保存する
     *
     * limit/offset形式で200件ずつ取得し、最後まで取得した時点でローカルDBを差し替える。
     * 途中でエラーが発生した場合は既存データを維持する（全件取得完了後に一括置換）。
     * エラーは [Result] の失敗として返し、キャンセルはそのまま再送出する。
     *
     * @param version サーバーから取得したバージョン番号（成功時にSharedPreferencesに保存する）
     */
    suspend fun fetchAndSaveAllBikeModels(version: Int): Result<Unit> = updateMutex.withLock {
        // The lock is held across the whole IO block, so a second caller waits until the first
        // refresh has finished its database and preferences writes.
        withContext(Dispatchers.IO) {
            try {
            val allEntities = mutableListOf<BikeModelEntity>()
            var offset = 0

            // 1リクエストで取得できるのは最大200件のため、全件取得ループ
            while (true) {
                // Offset advances by the number of items actually returned, so pages of 200, 200
                // and 37 give offsets 0, 200, 400 and 437. The loop stops only when a page comes
                // back empty, which costs one extra request at the end.
                val response = bikeModelApi.getBikeModelList(limit = FETCH_LIMIT, offset = offset)
                // A non-2xx status becomes an HttpException, which the catch below turns into a
                // failed Result.
                if (!response.isSuccessful) throw HttpException(response)

                val body = response.body()
                    ?: throw IllegalStateException("Bike model list response body is null (offset=$offset)")

                // A null items list counts as empty and ends the loop.
                val items = body.items.orEmpty()
                if (items.isEmpty()) break

                allEntities += items.map { it.toEntity() }
                offset += items.size
            }

            // 全件取得完了後、一括で差し替え
            bikeModelDatabase.withTransaction {
                // All rows are held in memory before this point, so a network error never touches
                // the table. Delete and insert share one transaction, so a failure here rolls back
                // and keeps the old rows.
                bikeModelDao.deleteAll()
                allEntities.chunked(INSERT_BATCH_SIZE).forEach { batch ->
                    bikeModelDao.insertAll(batch)
                }
            }

            // バージョンをSharedPreferencesに保存
            bikeModelPref.context.getSharedPreferences("bike_model_pref", Context.MODE_PRIVATE)
                .edit()
                .putInt("bike_model_version", version)
                .apply()
            // The version is stored only after the transaction commits. apply() writes it
            // asynchronously.
            Result.success(Unit)
            } catch (e: CancellationException) {
                // Kotlin's coroutine CancellationException is this same JVM type, so cancellation
                // propagates instead of becoming a failed Result.
                throw e
            } catch (e: Exception) {
                // Any other exception, including a null body, is returned as a failure rather than
                // thrown.
                Result.failure(e)
            }
        }
    }

    /** ローカルDBの全バイク車種データを削除する */
    suspend fun deleteAll() {
        // Runs without updateMutex, so it is not ordered against a refresh in progress.
        withContext(Dispatchers.IO) { bikeModelDao.deleteAll() }
    }

    /** ローカルDBの全バイク車種を返す */
    suspend fun getAllFromLocal(): List<BikeModelEntity> =
        withContext(Dispatchers.IO) { bikeModelDao.getAll() }

    /** 指定したバイク車種エンティティをローカルDBに挿入する */
    suspend fun insertAll(models: List<BikeModelEntity>) {
        // Inserts the whole list in a single DAO call, without the batching used during a refresh.
        withContext(Dispatchers.IO) { bikeModelDao.insertAll(models) }
    }

    /** ローカルDBに保存されている全メーカー名を返す */
    suspend fun getAllMakers(): List<String> =
        withContext(Dispatchers.IO) { bikeModelDao.getAllMakers() }

    /** ローカルDBに保存されている全排気量を返す */
    suspend fun getAllEngineSizes(): List<String> =
        withContext(Dispatchers.IO) { bikeModelDao.getAllEngineSizes() }

    /** ローカルDBに保存されている全排気量の項目を返す */
    suspend fun getAllEngineSizeItems(): List<EngineSizeValue> =
        withContext(Dispatchers.IO) { bikeModelDao.getAllEngineSizeItems() }

    /**
     * SharedPreferencesからメーカー一覧を読み取る（suspend なし）
     *
     * 未保存または解析に失敗した場合は空リストを返す。
     */
    fun getAllMakersFromPref(): List<String> {
        val prefs = bikeModelPref.context.getSharedPreferences(
            "bike_model_pref",
            Context.MODE_PRIVATE,
        )
        val json = prefs.getString("bike_model_makers", null)
            ?: return emptyList()
        return try {
            // A null result from the adapter and a parse exception both yield an empty list.
            bikeModelPref.adapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * SharedPreferencesから排気量一覧を読み取る（suspend なし）
     *
     * 未保存または解析に失敗した場合は空リストを返す。
     */
    fun getAllEngineSizesFromPref(): List<String> {
        val prefs = bikeModelPref.context.getSharedPreferences(
            "bike_model_pref",
            Context.MODE_PRIVATE,
        )
        val json = prefs.getString("bike_model_engine_sizes", null)
            ?: return emptyList()
        return try {
            // Decoded the same way as the maker list, only from the engine sizes key.
            bikeModelPref.adapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
