/*
 * Detects positioning errors from a stream of position fixes, measured against the first unstable
 * fix. onChangePosition drives everything: a stable fix resets the state, the first unstable fix
 * is stored as the anchor, and each later unstable fix goes through secondCheck. secondCheck
 * counts the fix and sends a bucketed analytics event when the count bucket changes. While in the
 * foreground and before any log has been sent, it also checks the Remote Config count and distance
 * thresholds and sends one error log once the device is stopped. onPause and onResume open and
 * close that foreground gate.
 */
package com.sysazo.local.bike.presentation.positioning

import app.analytics.AnalyticsLogger
import io.reactivex.disposables.Disposable
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.bike.usecase.LogUseCase
import app.bike.badge.RemoteConfigFlags
import java.util.Date
import tracking.AnalyticsParams
import app.util8.disposeIfNotDisposed
import app.util8.toGeoLocation

/**
 * 測位エラーのViewModel
 *
 */
class PositioningErrorViewModel(
    val logUseCase: LogUseCase
) {

    companion object {

        /**
         * DEBUG確認用
         * isStableLocationの擬似値を生成するテーブル
         */
        private val DEBUG_STABLE_LOCATION_TABLE = arrayOf(
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        )

        /**
         * DEBUG確認用
         * velocityの擬似値を生成するテーブル
         */
        private val DEBUG_VELOCITY_TABLE = arrayOf(
            0L, 0L, 0L, 0L, 0L, 0L,
            50L, 50L, 50L, 50L, 50L, 50L,
            0L, 0L, 0L, 0L, 0L, 0L,
            50L, 50L, 50L, 50L, 50L, 50L,
            0L, 0L, 0L, 0L, 0L, 0L,
            50L, 50L, 50L, 50L, 50L, 50L,
            0L, 0L, 0L, 0L, 0L, 0L,
            50L, 50L, 50L, 50L, 50L, 50L,
            0L, 0L, 0L, 0L, 0L, 0L,
            50L, 50L, 50L, 50L, 50L, 50L
        )

        /**
         * 停留判定 速度
         */
        private const val VELOCITY_FOR_STOP = 0

    }

    /**
     * The anchor for every distance calculation; null means no unstable fix has arrived since the
     * last reset.
     */
    private var firstError: ErrorState? = null
    private var errorCount = 0
    /**
     * Holds the count bucket label that was last reported, so an event goes out only when the
     * bucket changes; clearing it on reset lets a new error sequence report again.
     */
    private var lastAnalyticsCount: String? = null
    /**
     * Written by both the analytics path and the threshold check, so the log carries whichever
     * distance was computed last.
     */
    private var notifyDistance: Int = 0
    private var isBackground = false
    private var isSendLog = false
    /**
     * Starts true so that the first stop after the threshold is crossed can trigger the log.
     */
    private var isRunning = true
    private var disposable: Disposable? = null

    // posErrorEnabled の値を Remote Config から取得する
    private val posErrorEnabled: Boolean = RemoteConfigFlags.getBooleanConfig(RemoteConfigKey.POSITIONING_ERROR_ENABLED)

    /**
     * 測位値の変化を監視するためのメソッド
     *
     * @param coord 測位座標
     * @param velocity 速度
     * @param isStableLocation 安定測位かどうか
     */
    fun onChangePosition(coord: Coord, velocity: Long, isStableLocation: Int) {
        if (!posErrorEnabled) return // 測位エラー検知ロジックが有効でなかったら抜ける
        // Any non-zero value counts as stable.
        if (isStableLocation != 0) {
            // 安定測位なら状態リセット
            resetErrorState()
        } else {
            if (firstError == null) {
                // 1回目のエラー
                firstCheck(coord)
            } else {
                // 2回目のエラー
                secondCheck(coord, velocity)
            }
        }
    }

    /**
     * 1回目のエラーを記録
     *
     * @param coord 測位座標
     */
    private fun firstCheck(coord: Coord) {
        firstError = ErrorState(Date(), coord)
        errorCount = 1
    }

    private fun secondCheck(coord: Coord, velocity: Long) {
        // The first fix is already counted as 1, so after the anchor and two more unstable fixes
        // the count is 3.
        errorCount++ // エラー回数をカウント
        sendAnalyticsEventIfNeeded(coord) // GAイベントを送信すべきときは送信をする
        // isSendLog is set in sendPositioningErrorLog and never cleared here, so at most one log
        // is sent per instance.
        if (!isSendLog && !isBackground) {
            val errorState = ErrorState(Date(), coord)
            // エラー発生条件を満たしていたら測位エラーログを送信
            if (isOverErrorThreshold(errorState)) {
                evaluateVelocity(velocity)
            }
        }
    }

    /**
     * 測位エラーログを送信
     */
    private fun sendPositioningErrorLog() {
        isSendLog = true
        // Disposes the previous subscription before replacing it, so only the latest send stays
        // referenced.
        disposable.disposeIfNotDisposed()
        disposable = logUseCase.sendEmptyLog(
            "tag" to "positioning_error",
            "error_count" to errorCount.toString(),
            "distance" to notifyDistance.toString()
        )
            .subscribe()
    }

    /**
     * isSendLog and isBackground are deliberately left unchanged by a reset.
     */
    private fun resetErrorState() {
        firstError = null
        errorCount = 0
        lastAnalyticsCount = null
        startRunning()
    }

    private fun startRunning() {
        isRunning = true
    }

    private fun stopRunning() {
        isRunning = false
    }

    /**
     * 測位エラーとして判定すべき閾値を超えているかを返す
     *
     */
    private fun isOverErrorThreshold(state: ErrorState): Boolean {
        val currentFirstError = firstError ?: return false
        val distance = NTLocationUtil.getDistance(currentFirstError.coord.toGeoLocation(), state.coord.toGeoLocation())
        notifyDistance = distance
        // Both comparisons are strict: with a configured count of 10, the 11th consecutive
        // unstable fix is the first that can pass.
        return (errorCount > RemoteConfigFlags.getLongConfig(RemoteConfigKey.POSITIONING_ERROR_COUNT)
                && distance > RemoteConfigFlags.getLongConfig(RemoteConfigKey.POSITIONING_ERROR_DISTANCE))
    }

    /**
     *
     * フォアグラウンドの状態をONにする
     * フォアグラウンドになったら測位エラーログの送信が可能になる
     */
    fun onResume() {
        isBackground = false
    }

    /**
     * フォアグラウンドの状態をOFFにする
     * バックグラウンドになったら測位エラーログの送信をしないようにする
     *
     */
    fun onPause() {
        isBackground = true
    }

    /**
     * GAイベント送信をすべき時は送信を行う
     *
     * 【送信条件】
     * エラー発生回数が変化した場合
     *
     * 【送信データ】
     * エラー発生回数、距離の変化
     *
     * @param coord 今回の座標のエラー発生時の緯度経度
     */
    private fun sendAnalyticsEventIfNeeded(coord: Coord) {
        // This local copy shadows the field, so the rest of the method works with a non-null
        // anchor.
        val firstError = firstError ?: return // 1回目のエラー発生状態が存在しないなら、GAイベント送信を行う条件を満たしていないとしてすぐ抜ける

        // エラー発生回数のラベリング
        val errorCountGroupLabel = when (errorCount) {
            in 0..60 -> "60回未満"
            in 61..180 -> "61回~180回"
            in 181..300 -> "181回~300回"
            else -> "301回以上"
        }
        // Because secondCheck increments the count first, the first event is sent at count 2, and
        // the next one at 61 when the bucket changes.
        val latestAnalyticsCount = lastAnalyticsCount
        // エラー発生回数に変化があったら送信
        if (errorCountGroupLabel == latestAnalyticsCount) return // エラー発生回数に変化がないので送信を行う条件を満たさない
        // The bucket is recorded before the distance check, so a skipped event for this bucket is
        // not retried until the bucket changes or the state resets.
        lastAnalyticsCount = errorCountGroupLabel

        // 距離のラベリング
        val distance = NTLocationUtil.getDistance(firstError.coord.toGeoLocation(), coord.toGeoLocation())
        notifyDistance = distance
        // A negative distance gets no label, and no event is sent for it.
        if (distance < 0) return
        val errorDistanceGroupLabel = when (distance) {
            in 0..300 -> "300m以上"
            in 301..600 -> "301m~600m"
            in 601..1000 -> "601m~1km"
            else -> "1km以上"
        }

        // GAイベントの送信
        AnalyticsLogger.logEvent("nt_positioning_error",
            AnalyticsParams().also {
                it["測位エラー回数"] = errorCountGroupLabel
                it["測位エラー距離"] = errorDistanceGroupLabel
            })

        // 「測位エラー回数」と「測位エラー距離」条件を合わせたパラメータも送信しておく
        AnalyticsLogger.logSelectContent("測位エラー回数_測位エラー距離", "$errorCountGroupLabel" + "_" + errorDistanceGroupLabel)
    }

    /**
     * 停留判定メソッド
     *
     * @param velocity 速度
     */
    private fun evaluateVelocity(velocity: Long) {
        // Any positive velocity sets the running flag again, so the log is evaluated again the
        // next time the device stops.
        if (velocity > VELOCITY_FOR_STOP) {
            // 速度が0より速い時
            startRunning() // 動き出したらフラグを"実行中"に
        } else {
            // 停留判定する
            if (isRunning) {
                // 停留判定時にまだ実行中状態なら
                sendPositioningErrorLog() // 実行中にエラーログを送信する
                // Once cleared, the flag is set again only by movement or a reset.
                stopRunning() // フラグを停留中にして二重にログ送信しないようにする
            }
        }
    }
}
