/*
 * Throttles position changes into recent-log writes for safety members, letting at most one write
 * through per ten-second window. onChangePositionAsync runs onChangePosition on an IO scope with a
 * SupervisorJob, so one failed update does not cancel later ones. The mutex guards the shared
 * lastUpdateMillis, and the window is claimed before the repository call, so a concurrent caller
 * in the same interval returns early.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.infra.RecentLogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RecentLogUseCase(
    val repository: RecentLogRepository,
    private val memberUseCase: MemberUseCase
) {
    private val mutex = Mutex()
    /**
     * Starting at zero lets the first qualifying call pass the interval check.
     */
    private var lastUpdateMillis = 0L
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())


    /**
     * 現在地の変化をもとに直近ログを更新します。
     * セーフティ会員のみが対象で、前回の更新から一定間隔が経過している場合にのみ更新します。
     *
     * @param location 取得した位置情報 [NTGeoLocation]
     * @param accuracy 位置情報の精度 [Float]
     * @param lastLaunchTime 最終起動時刻 [Long]
     */
    suspend fun onChangePosition(
        location: NTGeoLocation,
        accuracy: Float,
        lastLaunchTime: Long
    ) {
        if (!memberUseCase.isSafetyMember) return
        val current = System.currentTimeMillis()
        val needUpdate = mutex.withLock {
            // For example, with the last update at 1000 ms, a call at 10999 (difference 9999) is
            // skipped and a call at 11000 passes; the time is stored before the write, so a
            // failing write still uses up the window.
            if (current - lastUpdateMillis >= UPDATE_INTERVAL_MILLIS) {
                lastUpdateMillis = current
                true
            } else {
                false
            }
        }
        if (!needUpdate) return
        repository.updateRecentLog(
            location,
            accuracy,
            lastLaunchTime
        )
    }

    fun onChangePositionAsync(
        location: NTGeoLocation,
        accuracy: Float,
        lastLaunchTime: Long
    ): Job = scope.launch {
        onChangePosition(location, accuracy, lastLaunchTime)
    }

    companion object {
        /** 直近ログの更新間隔 */
        private const val UPDATE_INTERVAL_MILLIS = 10000L
    }
}
