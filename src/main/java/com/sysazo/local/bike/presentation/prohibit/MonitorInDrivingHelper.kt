/*
 * Turns periodic velocity samples into a driving or stopped verdict and reports it to a
 * MonitorInDrivingListener. Each updateVelocity call converts the sample to km/h, and then acts
 * according to currentState. STOPPING and DRIVING change only after a speed has been held past a
 * time threshold. One timestamp field serves as the hold timer for both checks, and changeState
 * clears it on every transition. A user pause silences judging for five minutes, and the third
 * pause moves the helper to NON_DRIVER, which ignores all samples.
 */
package com.sysazo.local.bike.presentation.prohibit

import java.math.BigDecimal

class MonitorInDrivingHelper(val listener: MonitorInDrivingListener) {
    companion object {
        /**
         * 運転中状態であると判定される速度（km/h）.
         */
        private const val TARGET_DRIVING_SPEED = 20

        /**
         * 非運転中状態であると判定される速度(km/h).
         */
        private const val TARGET_STOP_SPEED = 10

        /**
         * 計測する速度の妥当な最大値（km/h）.
         */
        private const val INVALID_MAX_SPEED = 200

        /**
         * 非運転中と判定される基準時間(ミリ秒).
         */
        private const val STOPPING_REFERENCE_TIME = 1000

        /**
         * 運転中と判定される基準時間(ミリ秒).
         */
        private const val DRIVING_REFERENCE_TIME = 5000

        /**
         * 運転中監視を一時停止する期間（ミリ秒）.
         */
        private const val PAUSE_MONITOR_IN_DRIVING_DURATION = 1000 * 60 * 5

        /**
         * 時刻が未設定であることを表す値.
         */
        private const val DEFAULT_TIME = -1L

        /**
         * 非運転手判定基準回数.
         */
        private const val PAUSE_COUNT_FOR_NOT_DRIVER = 3
    }

    /** 速度や、監視時間などに寄って、運転状態のステータス. */
    private var currentState = DrivingHelperState.STOPPING

    /**
     * 速度の更新日時.
     */
    private var lastVelocityUpdateTime = DEFAULT_TIME

    /**
     * 監視中断を行った時間.
     */
    private var pauseTheCheckStartTime = DEFAULT_TIME

    /** 非運転手モード移行処理までのカウンタ. */
    private var pauseCheckCount = 0

    /** 運転中状態であるかの判定. */
    val isInDriving: Boolean
        get() = currentState == DrivingHelperState.DRIVING

    /** 監視一時停止. */
    fun pauseMonitorInDriving() {
        // The count is reset only when NON_DRIVER is entered. The first and second calls enter
        // PAUSE_MONITOR, the third enters NON_DRIVER and resets the count to 0, so a fourth call
        // starts over at PAUSE_MONITOR.
        if (++pauseCheckCount >= PAUSE_COUNT_FOR_NOT_DRIVER) {
            changeState(DrivingHelperState.NON_DRIVER)
        } else {
            changeState(DrivingHelperState.PAUSE_MONITOR)
        }

        // The listener always hears a stop after a pause, whichever state results, so any driving
        // notice is cleared.
        notifyInStopping()
    }

    /** 速度の更新.更新しつつ、取得した速度に応じたステータスの変更（運転中の開始記録やフラグ操作など）を行う. */
    fun updateVelocity(velocity: Long) {
        // 範囲外の速度は異常値として0に置き換える
        val convertedVelocity = convertVelocityUnit(velocity).takeIf { it in 0..INVALID_MAX_SPEED } ?: 0

        // Only the STOPPING and DRIVING branches notify; PAUSE_MONITOR and NON_DRIVER stay silent.
        when (currentState) {
            DrivingHelperState.PAUSE_MONITOR -> {
                // The sample that ends the pause only switches to STOPPING, and its speed is not
                // judged until the next call.
                val isPauseTimeOver = isPauseTimeOver()
                if (isPauseTimeOver) {
                    changeState(DrivingHelperState.STOPPING)
                }
            }
            DrivingHelperState.STOPPING -> {
                // Entering DRIVING needs at least 20 km/h held, while leaving it needs 10 km/h or
                // less held. Speeds of 11 to 19 therefore keep whichever state is current.
                if (checkIsInDriving(convertedVelocity)) {
                    changeState(DrivingHelperState.DRIVING)
                    notifyInDriving()
                } else {
                    notifyInStopping()
                }
            }
            DrivingHelperState.DRIVING -> {
                // 運転中状態の場合
                if (checkIsInStopping(convertedVelocity)) {
                    // 停止状態に移行
                    changeState(DrivingHelperState.STOPPING)
                    notifyInStopping()
                } else {
                    // Driving is reported again on every sample, so the listener re-checks its own
                    // condition each time.
                    notifyInDriving()
                }
            }
            DrivingHelperState.NON_DRIVER -> {
                // 非運転手モードでは何もしない
            }
        }
    }

    /** ステータス変更.その際のステータス変更の処理を行う. */
    private fun changeState(newState: DrivingHelperState) {
        currentState = newState
        when (newState) {
            DrivingHelperState.PAUSE_MONITOR -> {
                // 運転中状態の監視停止
                pauseTheCheckStartTime = System.currentTimeMillis()
            }
            DrivingHelperState.STOPPING,
            DrivingHelperState.DRIVING -> {
                // Both checks share lastVelocityUpdateTime. Clearing it here stops time held in
                // the previous state from counting toward the next transition.
                lastVelocityUpdateTime = DEFAULT_TIME
            }
            DrivingHelperState.NON_DRIVER -> {
                pauseCheckCount = 0
            }
        }
    }

    /** 運転中の便宜状態検知（停止状態→運転中状態）. */
    private fun checkIsInDriving(velocity: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        // The verdict comes only when a sample arrives. For example, 25 km/h samples at 0, 3000
        // and 6000 ms give false, false and then true, because 6000 > 5000 strictly.
        val isInDriving = when {
            // Any sample under 20 km/h restarts the hold, so the five seconds must be unbroken.
            velocity < TARGET_DRIVING_SPEED -> {
                // 停止状態の場合
                // 停止状態記録の初期値に戻す
                lastVelocityUpdateTime = DEFAULT_TIME
                // 運転中状態でない
                false
            }
            // The first qualifying sample only starts the timer, and a clock that moved backwards
            // restarts it from now.
            lastVelocityUpdateTime == DEFAULT_TIME || (currentTime - lastVelocityUpdateTime) < 0 -> {
                // 運転中の状態が初めて開始 or 日付が不正な値だった場合
                // 運転中の判定不能
                lastVelocityUpdateTime = System.currentTimeMillis()
                // 運転中状態ではない
                false
            }
            (currentTime - lastVelocityUpdateTime) > DRIVING_REFERENCE_TIME -> {
                // 基準時間を超えて運転速度が続いた
                // 運転状態
                true
            }
            else -> {
                // 運転中状態ではない
                false
            }
        }

        return isInDriving
    }

    /** 運転中の便宜状態検知（運転中状態→停止状態）. */
    private fun checkIsInStopping(velocity: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        // For example, 5 km/h samples at 0, 800 and 1200 ms give false, false and then true. A
        // sample above 10 km/h in between restarts the hold.
        return when {
            (velocity > TARGET_STOP_SPEED) -> {
                // 速度が停止判定の速度を超える時、停止状態であることの記録の管理用変数を初期値に戻す
                lastVelocityUpdateTime = DEFAULT_TIME
                // 停止状態でない
                false
            }
            lastVelocityUpdateTime == DEFAULT_TIME || (currentTime - lastVelocityUpdateTime) < 0 -> {
                // 停止状態の状態が初めて開始 or 日付が不正な値だった場合
                // 停止中判定不能
                lastVelocityUpdateTime = System.currentTimeMillis()
                // 停止状態でない
                false
            }
            (currentTime - lastVelocityUpdateTime) > STOPPING_REFERENCE_TIME -> {
                // 基準時間を超えて停止速度が続いた
                true
            }
            else -> {
                // 停止状態でない
                false
            }
        }
    }

    /** 設定した単位に沿った形に変換する. */
    private fun convertVelocityUnit(velocity: Long): Int {
        // Multiplies by 0.36 and rounds half up to a whole number: 56 → 20.16 → 20, 28 → 10.08 →
        // 10, and 557 → 200.52 → 201, which the caller then replaces with 0.
        return (BigDecimal(velocity)).multiply(BigDecimal(3600))
            .divide(BigDecimal(10000), 0, BigDecimal.ROUND_HALF_UP)
            .toInt()
    }

    /** 運転中状態の通知. */
    private fun notifyInDriving() {
        listener.notifyInDriving()
    }

    /** 停止状態の通知. */
    private fun notifyInStopping() {
        listener.notifyInStopping()
    }

    /** 運転中一時監視停止時間の経過判定. */
    private fun isPauseTimeOver(): Boolean {
        // 日時変更対策
        val currentTime = System.currentTimeMillis()
        // The pause ends only once more than 300000 ms have passed since PAUSE_MONITOR was
        // entered, and this is checked only when a sample arrives.
        val pauseTime = currentTime - pauseTheCheckStartTime
        // 変更された場合は現在の時刻で状態を更新＆上書きする
        if (pauseTime < 0) {
            // If the clock was set back, the pause restarts from now instead of running on a
            // negative span.
            pauseTheCheckStartTime = System.currentTimeMillis()
            return false
        }

        // 5分たったかどうか
        return pauseTime > PAUSE_MONITOR_IN_DRIVING_DURATION
    }

    private var mCount = 0

    /** デバッグ用の速度列. */
    private val SPEED = intArrayOf(
        0, 0, 0, 0, 0, 0, 20, 20, 20, 20, 20, 20, 20,
        20, 19, 19, 19, 19, 19, 19, 20, 20, 20, 20, 20,
        20, 20, 20, 20, 20, 20, 20, 0, 0, 0, 0, 20, 20, 20, 20
    )
    private val nextDebugSpeed: Int
        get() {
            // Wraps back to the first entry after the last one, so the sequence repeats.
            if (SPEED.size <= mCount) mCount = 0
            return SPEED[mCount++]
        }
}
