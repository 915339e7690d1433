/*
 * Holds the conditions for showing a mesh cluster layer and tells one registered listener whenever
 * a condition actually changes. Changes to query parameters, path parameters and maxScale are
 * reported with isRefresh true, because they alter the request. Changes to visibility, under-route
 * placement, priority, alpha and zoom range are reported with false. The callback given at
 * construction supplies line and polygon info and receives metadata, which is always posted to the
 * main thread. Only changes made after setQuadeTixStatusChangeListener has been called reach a
 * listener.
 */
package com.sysazo.components.map3.render.manager.quadetix

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sysazo.components.map3.type.NTZoomRange
import kotlin.properties.Delegates
import com.google.gson.JsonObject

/**
 * メッシュクラスタを表示する条件。
 *
 * 各プロパティの値が変更されると、登録されたリスナーに状態の変更が通知されます。
 */
class NTQuadeTixCondition {

    companion object {
        /**
         * 最大表示縮尺の初期値。
         */
        private const val DEFAULT_MAX_SCALE = 4
    }

    /**
     * 線・ポリゴン情報の取得とメタデータの通知を行うコールバック。
     */
    private val callback: NTQuadeTixCallback

    /**
     * Bound to the main looper, so onUpdateMetadata delivers to the callback on the main thread
     * whatever thread calls it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds only one listener: a new one replaces the old, and null makes update do nothing.
     */
    private var mStatusChangeListener: NTOnQuadeTixStatusChangeListener? = null

    /**
     * Null means no zoom limit is set.
     */
    private var mZoomRange: NTZoomRange? = null

    /**
     * データID。
     */
    @Deprecated("互換性のため残しているプロパティ。Loader識別用キー名を利用する。")
    internal var dataId: String? = null

    /**
     * リクエスト時に付与するクエリパラメータ。
     */
    var queryParameters: Map<String, String> by Delegates.observable(emptyMap()) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // An equal map, even if it is a different instance, fails the != check and notifies
            // nothing.
            update(isRefresh = true)
        }
    }

    /**
     * リクエスト時に付与するパスパラメータ。
     */
    var pathParameters: Map<String, String> by Delegates.observable(emptyMap()) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update(isRefresh = true)
        }
    }

    /**
     * レイヤーの表示・非表示。
     * 初期値はtrue。
     */
    var isVisible: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Display-only change, so the listener is told isRefresh is false and the request need
            // not be redone.
            update(isRefresh = false)
        }
    }

    /**
     * ルート描画よりも下層に描画するかの設定。
     * 初期値はfalse。
     */
    var isUnderRoute: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update(isRefresh = false)
        }
    }

    /**
     * 複数のレイヤーとの前後関係を指定するプライオリティ (ZOrder)。
     * 初期値は0。
     */
    var layerPriority: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update(isRefresh = false)
        }
    }

    /**
     * レイヤーの不透明度。
     * 初期値は1.0。
     */
    var layerAlpha: Float by Delegates.observable(1.0f) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update(isRefresh = false)
        }
    }

    /**
     * クラスタの最大表示縮尺。
     * 初期値は4。
     */
    var maxScale: Int by Delegates.observable(DEFAULT_MAX_SCALE) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // maxScale counts as a request condition, so it triggers a refresh like the parameter
            // maps.
            update(isRefresh = true)
        }
    }

    /**
     * コンストラクタ。
     */
    @Deprecated(
        message = "データIDを指定するコンストラクタは非推奨です",
        replaceWith = ReplaceWith("NTQuadeTixCondition(callback)")
    )
    /**
     * The context argument is unused, and a null queryParams becomes an empty map before dataId is
     * stored.
     */
    constructor(
        context: Context,
        dataId: String?,
        queryParams: Map<String, String>?,
        callback: NTQuadeTixCallback,
    ) : this(callback, queryParams ?: emptyMap(), emptyMap()) {
        this.dataId = dataId
    }

    /**
     * コンストラクタ。
     *
     * @param queryParameters 地図情報をリクエストする際に付与するクエリパラメータ
     * @param pathParameters 地図情報をリクエストする際に付与するパスパラメータ
     */
    constructor(
        callback: NTQuadeTixCallback,
        queryParameters: Map<String, String> = emptyMap(),
        pathParameters: Map<String, String> = emptyMap(),
    ) {
        this.callback = callback
        // Runs before any listener can be registered, so these assignments pass through the
        // observers without notifying anyone.
        this.queryParameters = queryParameters
        this.pathParameters = pathParameters
    }

    /**
     * 条件の変更をリスナーに通知する。
     *
     * @param isRefresh リクエスト条件の変更か否か
     */
    private fun update(isRefresh: Boolean) {
        mStatusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * ズーム表示範囲の設定。
     */
    fun setZoomRange(zoomRange: NTZoomRange?) {
        // Compares with ==, so setting an equal range, or null twice, causes no notification.
        if (mZoomRange == zoomRange) return
        // A non-null argument is stored as a new NTZoomRange built from it. A null one makes let
        // yield null, so the run block clears the field.
        zoomRange
            ?.let { mZoomRange = NTZoomRange(it) }
            .run {
                if (this == null) {
                    mZoomRange = null
                }
            }
        // Notifies with false whether the range was set or cleared, so zoom is handled as a
        // display change.
        update(false)
    }

    /**
     * 引数に指定されたズーム値が範囲内かどうかを判定する。
     *
     * @param zoomLevel 判定するズーム値
     * @return true:範囲内 false:範囲外
     */
    fun isValidZoom(zoomLevel: Float): Boolean {
        // With a range set, the result comes from it.contains alone.
        mZoomRange?.let {
            return it.contains(zoomLevel)
        }
        // With no range set, every zoom level is accepted.
        return true
    }

    /**
     * 引数に指定されたプロパティに対応する線情報をコールバックから取得する。
     *
     * @param propertiesJson 線のプロパティ
     * @return 線情報
     */
    internal fun loadLineInfo(propertiesJson: JsonObject): NTQuadeTixLineInfo? {
        // Passes straight to the callback, and a null from it is returned as is.
        return callback.loadLineInfo(propertiesJson)
    }

    internal fun loadPolygonInfo(propertiesJson: JsonObject): NTQuadeTixPolygonInfo? {
        return callback.loadPolygonInfo(propertiesJson)
    }

    /**
     * 引数に指定されたmetadata値をメインスレッドでコールバックに通知する。
     *
     * @param json metadata値
     */
    internal fun onUpdateMetadata(json: String?) {
        // Posting makes delivery asynchronous: the callback runs later, in posting order, after
        // this method has returned.
        mainHandler.post {
            callback.onUpdateMetadata(json)
        }
    }

    fun setQuadeTixStatusChangeListener(listener: NTOnQuadeTixStatusChangeListener?) {
        mStatusChangeListener = listener
    }

    /**
     * Builds a new map with the key added or overwritten and assigns it, which goes through the
     * observer. For example, writing the value already stored leaves the map equal, so there is no
     * notification.
     */
    fun setPathParameter(key: String, value: String) {
        pathParameters = pathParameters
            .toMutableMap()
            .also { it[key] = value }
    }

    /**
     * Uses the same copy-and-assign as setPathParameter, so a real change notifies with isRefresh
     * true.
     */
    fun setQueryParameter(key: String, value: String) {
        queryParameters = queryParameters
            .toMutableMap()
            .also { it[key] = value }
    }

    /**
     * As a fun interface, it can be given as a lambda to setQuadeTixStatusChangeListener.
     */
    fun interface NTOnQuadeTixStatusChangeListener {
        fun onChangeStatus(isRefresh: Boolean)
    }

    /**
     * Supplied at construction and reached only through loadLineInfo, loadPolygonInfo and
     * onUpdateMetadata.
     */
    interface NTQuadeTixCallback {

        /**
         * 線情報を取得する
         *
         * @param propertiesJson 線のプロパティ
         * @return 線情報
         */
        fun loadLineInfo(propertiesJson: JsonObject): NTQuadeTixLineInfo?

        /**
         * ポリゴン情報を取得する
         *
         * @param propertiesJson ポリゴンのプロパティ
         * @return ポリゴン情報
         */
        fun loadPolygonInfo(propertiesJson: JsonObject): NTQuadeTixPolygonInfo?


        /**
         * Metadataの更新を通知する
         *
         * @param json Metadata
         */
        fun onUpdateMetadata(json: String?)
    }
}
