/*
 * Holds the settings that drive drawing of cherry-blossom bloom status, and passes update requests
 * on to one registered listener. Setting isVisible to a different value calls update(false), and
 * update hands its flag to the listener. Settings are fixed at construction, while the listener
 * and visibility can change later.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms

import android.content.Context
import kotlin.properties.Delegates

/**
 * 開花状況の描画に関するコンディションを内包したクラス
 *
 * @param context コンテキスト
 * @param iconSettings 桜アイコンに関するカスタマイズ設定
 * @param blurredCircleSettings 桜のぼかし丸アイコンに関するカスタマイズ設定、nullにすると表示しない
 * @param modelSettings 桜の3Dモデルに関するカスタマイズ設定、nullにすると表示しない
 * @param zoomSettings ズームに関する設定
 */
class NTCherryBlossomCondition internal constructor(
    val context: Context,
    val blurredCircleSettings: NTCherryBlossomBlurredCircleSettings? = NTCherryBlossomBlurredCircleSettings(),
    val iconSettings: NTCherryBlossomIconSettings?,
    val modelSettings: NTCherryBlossom3DModelSettings?,
    val zoomSettings: NTCherryBlossomZoomSettings = NTCherryBlossomZoomSettings()
) {

    /**
     * 開花状況コンテンツの表示制御を表すリスナー
     */
    private var statusChangeListener: NTCherryBlossomStatusChangeListener? = null

    /**
     * Description: 開花状況コンテンツの表示制御を表すフラグ(falseの場合表示しない)
     */
    var isVisible: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Runs only on a real change, so assigning the same value again sends no update;
            // visibility changes always pass false.
            update(false)
        }
    }

    /**
     * リスナー登録
     */
    fun setOnStatusChangeListener(listener: NTCherryBlossomStatusChangeListener?) {
        // Replaces any earlier listener; passing null stops further notifications.
        this.statusChangeListener = listener
    }

    /**
     * 更新リクエスト
     */
    fun update(isRefresh: Boolean) {
        // With no listener registered, the request is dropped, not queued.
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    interface NTCherryBlossomStatusChangeListener {
        /**
         * isRefresh is whatever value the caller of update passed.
         */
        fun onChangeStatus(isRefresh: Boolean)
    }
}
