/*
 * Fetches per-mesh road GeoJSON in two steps: a metadata file under the configured base URL
 * supplies a serial string, and the serial plus the mesh code form the GeoJSON path. getMesh first
 * calls resolveSerial, which returns the cached serial or, while holding a mutex, calls
 * fetchSerial over the network. Only a non-blank serial is cached, so a failed metadata fetch is
 * retried on the next call. Each mesh response becomes Found, Empty or Failure, and the blocking
 * OkHttp calls run on the IO dispatcher.
 */
package com.sysazo.local.bike.infra

import kotlinx.coroutines.sync.Mutex
import com.sysazo.local.bike.data.featureroad.FeatureRoadMeshResult
import com.sysazo.local.bike.infra.net.url.AppUrls
import java.io.IOException
import java.util.concurrent.TimeUnit
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * FeatureRoadのメッシュGeoJSONを取得するリポジトリ。
 *
 * 取得フローは2段構成：
 * 1. metadata.json を取得してシリアル値を解決（初回のみネットワーク、以降はメモリキャッシュ）
 * 2. シリアル/メッシュコード.geojson を取得
 *
 * URL等の設定値は呼び出し側から渡される。
 */
class FeatureRoadMeshRepository(
    private val appUrls: AppUrls,
    private val client: OkHttpClient = createClient(),
) {

    /**
     * Parses the metadata into a map with values of any type; fetchSerial reads only the serial
     * entry.
     */
    private val metadataAdapter: JsonAdapter<Map<String, Any?>> = Moshi.Builder().build().adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        Util.NO_ANNOTATIONS,
        null,
    )

    /**
     * Serializes the metadata fetch, so concurrent first calls make a single request instead of
     * one each.
     */
    private val serialMutex: Mutex = Mutex()

    /**
     * Volatile lets the unlocked read in resolveSerial see a value written on another thread; it
     * is only ever set to a non-null serial.
     */
    @Volatile
    private var serial: String? = null

    /**
     * 指定メッシュコードのFeatureRoad GeoJSONを取得する。
     */
    suspend fun getMesh(meshCode: String): FeatureRoadMeshResult {
        return withContext(Dispatchers.IO) {
            // Without a serial no mesh request is made.
            val currentSerial = resolveSerial() ?: return@withContext FeatureRoadMeshResult.Failure
            // Nothing is inserted between base and serial, so with base B, serial "v3" and mesh
            // "533945" the URL is B followed by "v3/533945.geojson".
            val url = "${appUrls.featureRoadMeshUrl}$currentSerial/$meshCode.geojson"
            val request = Request.Builder()
                .url(url)
                .build()

            try {
                // use closes the response on every branch, including the early return for a
                // missing body.
                client.newCall(request).execute().use { response ->
                    when {
                        response.isSuccessful -> {
                            // A missing body counts as Failure, not as an empty Found.
                            val body = response.body?.string()
                                ?: return@withContext FeatureRoadMeshResult.Failure
                            FeatureRoadMeshResult.Found(body)
                        }

                        // 403/404 はメッシュにデータがないものとして扱う
                        response.code == HTTP_FORBIDDEN || response.code == HTTP_NOT_FOUND -> {
                            FeatureRoadMeshResult.Empty
                        }

                        else -> {
                            // Other statuses, such as 500, are logged with the mesh code.
                            timber.log.Timber.w(
                                "FeatureRoadMesh: unexpected status code=%d mesh=%s",
                                response.code,
                                meshCode,
                            )
                            FeatureRoadMeshResult.Failure
                        }
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught here.
                timber.log.Timber.w(e, "FeatureRoadMesh: failed to fetch mesh=%s", meshCode)
                FeatureRoadMeshResult.Failure
            }
        }
    }

    /**
     * シリアル値を解決する。キャッシュがあればそれを、なければmetadata.jsonから取得。
     * Mutexによりシリアル値の取得処理を排他制御し、多重呼び出しを防止する。
     */
    private suspend fun resolveSerial(): String? {
        // Fast path with no locking once a serial is cached.
        serial?.let { return it }

        val mutex = serialMutex
        mutex.lock()
        try {
            // ダブルチェック: ロック取得後に再確認（他コルーチンが既にセットした場合）
            serial?.let { return it }

            // The network call runs while the lock is held; waiting coroutines then take the
            // cached value at the double check.
            val fetched = fetchSerial()
            // A failed fetch is not cached, so the next call tries again.
            if (fetched != null) {
                serial = fetched
            }
            return fetched
        } finally {
            // Runs on the early returns too, so the lock is always released.
            mutex.unlock(null)
        }
    }

    private fun fetchSerial(): String? {
        // The metadata URL is the base followed directly by the metadata file name.
        val url = "${appUrls.featureRoadMeshUrl}$METADATA_FILE_NAME"
        val request = Request.Builder()
            .url(url)
            .build()

        return try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    timber.log.Timber.w(
                        "FeatureRoadMesh: unexpected metadata status code=%d",
                        response.code,
                    )
                    return null
                }

                val body = response.body?.string()
                // Malformed JSON is absorbed by runCatching and leads to null.
                val metadata = body?.let { runCatching { metadataAdapter.fromJson(it) }.getOrNull() }
                // A non-string or blank value is rejected: {"serial": 5} and {"serial": " "} both
                // give null.
                val parsedSerial = (metadata?.get(METADATA_KEY_SERIAL) as? String)?.takeIf { it.isNotBlank() }
                if (parsedSerial == null) {
                    timber.log.Timber.w("FeatureRoadMesh: serial not found in metadata")
                }
                parsedSerial
            }
        } catch (e: IOException) {
            timber.log.Timber.w(e, "FeatureRoadMesh: failed to fetch metadata")
            null
        }
    }

    companion object {
        private const val METADATA_KEY_SERIAL = "serial"
        private const val METADATA_FILE_NAME = "metadata.json"
        private const val CONNECT_TIMEOUT_SECONDS = 10L
        private const val READ_TIMEOUT_SECONDS = 20L
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_NOT_FOUND = 404

        /**
         * Used only when no client is passed to the constructor.
         */
        private fun createClient(): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }
}
