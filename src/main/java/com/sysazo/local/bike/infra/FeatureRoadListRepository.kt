/*
 * Fetches the feature-road list over HTTP and builds a map from numeric road ids to start and end
 * coordinates by searching every prefecture in parallel, keeping both results in memory. getList
 * and getLegacyLandscapes each run under their own Mutex, so concurrent callers wait and then
 * reuse the stored value instead of fetching twice. fetch runs the blocking OkHttp call on the IO
 * dispatcher and turns a non-2xx status, a missing body, a null parse result or a caught exception
 * into an empty list. An empty list, or any failed prefecture search, is returned but not stored,
 * so the next call tries again.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.featureroad.FeatureRoadListItem
import com.sysazo.local.bike.data.featureroad.FeatureRoadListResponse
import com.sysazo.local.bike.data.featureroad.FeatureRoadPrefecture
import com.sysazo.local.bike.data.featureroad.LegacyLandscapeRoad
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 特集ツーリングの一覧と旧形式データを提供するリポジトリ。
 *
 * 一覧は認証不要のエンドポイントから [OkHttpClient] で取得する。旧形式データは
 * [TouringRoadRepository] で都道府県ごとに検索して補完する。
 *
 * 結果はプロセス内でキャッシュする（一覧・旧形式とも）。失敗結果はキャッシュせず、次回再試行する。
 */
class FeatureRoadListRepository(
  private val appUrls: AppUrls,
  private val touringRoadRepository: TouringRoadRepository,
  private val moshi: Moshi = Moshi.Builder().build(),
  private val client: OkHttpClient = createClient(),
) {
  /**
   * Written only while holding mutex; cachedList reads it without the lock.
   */
  private var cached: List<FeatureRoadListItem>? = null

  /** プロセス内キャッシュ済みの一覧（未取得なら null）。 */
  val cachedList: List<FeatureRoadListItem>?
    get() = cached

  /**
   * An empty server list cannot be told apart from a failure, so it is fetched again on every
   * call.
   */
  suspend fun getList(): List<FeatureRoadListItem> = mutex.withLock {
    cached?.let { return@withLock it }
    val fetched = fetch()
    // 失敗時（空）はキャッシュせず、次回呼び出しで再試行する
    if (fetched.isNotEmpty()) cached = fetched
    fetched
  }

  /**
   * Initialized with the instance even though it is declared after getList, so it exists before
   * any call.
   */
  private val mutex = Mutex()

  // 通信・パースに失敗した場合はログを残して空リストを返す
  private suspend fun fetch(): List<FeatureRoadListItem> = withContext(Dispatchers.IO) {
    val url = appUrls.baseUrl + PATH
    val request = Request.Builder().url(url).build()
    try {
      // use closes the response on every early return inside the block.
      client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
          Timber.w("FeatureRoadList: unexpected status code=%d", response.code)
          return@withContext emptyList()
        }
        val body = response.body?.string() ?: return@withContext emptyList()
        // Moshi reports malformed JSON as an IOException subtype and a type mismatch as
        // JsonDataException, and both are caught below.
        val parsed = moshi.adapter(FeatureRoadListResponse::class.java).fromJson(body)
          ?: return@withContext emptyList()
        // data_type 未提供の行は扱えないため除外
        parsed.roads.orEmpty().filter { it.dataType != null }
      }
    } catch (e: IOException) {
      Timber.e(e, "FeatureRoadList: failed to fetch")
      emptyList()
    } catch (e: JsonDataException) {
      Timber.e(e, "FeatureRoadList: unexpected response")
      emptyList()
    }
  }

  private val legacyMutex = Mutex()
  private var cachedLegacyLandscapes: Map<Int, LegacyLandscapeRoad>? = null

  // 旧形式特集の始終点を補完するため、全都道府県のツーリングロードをまとめて検索し、
  // id → 始終点座標の対応を返す。一覧と同じくプロセス内でキャッシュする。
  // 個別の失敗は部分的な結果として返す。1件でも失敗した場合はキャッシュせず、次回再試行させる。
  suspend fun getLegacyLandscapes(): Map<Int, LegacyLandscapeRoad> = legacyMutex.withLock {
    cachedLegacyLandscapes?.let { return@withLock it }
    val results = coroutineScope {
      // awaitAll keeps the order of ALL, so results are merged in prefecture order.
      FeatureRoadPrefecture.ALL.map { (code, name) ->
        async { name to touringRoadRepository.searchByPrefecture(code) }
      }.awaitAll()
    }
    val legacy = mutableMapOf<Int, LegacyLandscapeRoad>()
    var anyFailed = false
    results.forEach { (name, result) ->
      result.onSuccess { response ->
        response.items.forEach { item ->
          // 数値化できない id（空文字含む）は旧形式補完の対象外のためスキップ
          val key = item.id.toIntOrNull() ?: return@forEach
          // When an id repeats, the first prefecture in ALL wins: if id 12 appears under the first
          // and third prefectures, the first prefecture's name is kept.
          legacy.putIfAbsent(
            key,
            LegacyLandscapeRoad(
              name,
              item.from?.coord,
              item.to?.coord,
            ),
          )
        }
      }.onFailure { anyFailed = true }
    }
    // A partial map is still returned to the caller.
    if (!anyFailed) cachedLegacyLandscapes = legacy
    legacy
  }

  companion object {
    private const val CONNECT_TIMEOUT_SECONDS = 10L
    private const val READ_TIMEOUT_SECONDS = 20L
    private const val PATH = "noauth/touring-roads/list"

    /**
     * The read timeout of 20 s applies to each read, not to the whole call.
     */
    private fun createClient(): OkHttpClient = OkHttpClient.Builder()
      .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
      .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
      .build()
  }
}
