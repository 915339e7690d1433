/*
 * Decides from a stream of speed samples whether the rider is running or stopped, using separate
 * thresholds and delays. Each sample is converted to an integer km/h value and evaluated. A
 * non-running evaluator seeing 20 or more schedules a switch to running after 5000 ms, and a
 * running one seeing 10 or less schedules a switch to stopped after 180000 ms. A sample strictly
 * between those values cancels the pending switch. At most one switch is pending at a time, and
 * the listener hears only of switches that complete, not of external syncs.
 */
package com.sysazo.local.bike.presentation.ridemode

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 速度から走行・停止状態を判定する
 */
class VelocityEvaluator(private val scope: CoroutineScope) {
    fun interface VelocityEvaluatorListener {
        fun onEvaluatedVelocityDidUpdate(isRunning: Boolean)
    }

    var listener: VelocityEvaluatorListener? = null

    private var drivingStatusJob: Job? = null

    private companion object {
        // 速度をkm/hへ換算する際の除数
        const val METER_TO_KILOMETER_UNIT = 10000
        // 1時間は3600秒
        const val SECONDS_PER_HOUR = 3600
        // 有効な時速の上限
        const val INVALID_MAX_VELOCITY_KMH = 200
        // 走行開始判定
        const val RUNNING_THRESHOLD_KMH = 20
        const val RUNNING_THRESHOLD_MILLIS = 5000L
        // 停止判定
        const val STOPPING_THRESHOLD_KMH = 10
        const val STOPPING_THRESHOLD_MILLIS = 180000L
    }

    /**
     * 走行中フラグ
     */
    var isRunning: Boolean = false
        private set

    /**
     * 速度の統一単位変換
     * [Long]で取得される速度をBigDecimalで算出後、[Int]に変換する
     * @param velocityM [Long] 単位の速度
     * @return [Int] 時速換算がされている[velocityM]、範囲外なら0
     */
    private fun convertVelocityUnit(velocityM: Long): Int {
        // Example: a sample of 56 gives 56 × 3600 / 10000 = 20.16, rounded half-up to 20; a sample
        // of 600 gives 216, which is above 200, so 0 is returned, as it is for any negative
        // result.
        val secondsPerHour: BigDecimal = SECONDS_PER_HOUR.toBigDecimal()
        val meterToKilo: BigDecimal = METER_TO_KILOMETER_UNIT.toBigDecimal()
        val resultVelocityBigD: BigDecimal = velocityM.toBigDecimal()
            .multiply(secondsPerHour)
            .divide(meterToKilo, 0, BigDecimal.ROUND_HALF_UP)
        val convertResult: Int = resultVelocityBigD.toInt()
        return if (convertResult in 0..INVALID_MAX_VELOCITY_KMH) {
            convertResult
        } else {
            0
        }
    }

    /**
     * グレーゾーンに入ったら一度jobを止める
     */
    private fun cancelJobIfInGrayZone(velocityKmh: Int) {
        // Both bounds are exclusive, so 10 and 20 themselves count as stopping and running speeds.
        if (velocityKmh < RUNNING_THRESHOLD_KMH && velocityKmh > STOPPING_THRESHOLD_KMH) {
            drivingStatusJob?.cancel()
            drivingStatusJob = null
        }
    }

    /**
     * 速度を評価し、必要に応じて走行状態の遷移をスケジュールする
     */
    private fun evaluateVelocity(velocityKmh: Int) {
        val job = drivingStatusJob
        // While a switch is pending, only a gray-zone speed affects it; speeds on either side
        // leave the timer running to completion.
        if (job != null) {
            cancelJobIfInGrayZone(velocityKmh)
            return
        }

        if (!isRunning && velocityKmh >= RUNNING_THRESHOLD_KMH) {
            drivingStatusJob = scope.launch {
                delay(RUNNING_THRESHOLD_MILLIS)
                notifyRunning()
            }
        } else if (isRunning && velocityKmh <= STOPPING_THRESHOLD_KMH) {
            drivingStatusJob = scope.launch {
                delay(STOPPING_THRESHOLD_MILLIS)
                notifyStopping()
            }
        }
        cancelJobIfInGrayZone(velocityKmh)
    }

    private fun notifyRunning() {
        // Cleared first so that the next sample can schedule a new switch.
        drivingStatusJob = null
        isRunning = true
        listener?.onEvaluatedVelocityDidUpdate(isRunning)
    }

    private fun notifyStopping() {
        drivingStatusJob = null
        isRunning = false
        listener?.onEvaluatedVelocityDidUpdate(isRunning)
    }

    /**
     * 外部の走行状態変化に同期する
     */
    fun syncRunningState(isRunning: Boolean) {
        // Adopting an external state cancels any pending switch and does not notify the listener.
        if (this.isRunning == isRunning) return
        drivingStatusJob?.cancel()
        drivingStatusJob = null
        this.isRunning = isRunning
    }

    /**
     * 速度を更新する
     */
    fun updateVelocity(velocity: Long) {
        val velocityKmh: Int = convertVelocityUnit(velocity)
        evaluateVelocity(velocityKmh)
    }
}
