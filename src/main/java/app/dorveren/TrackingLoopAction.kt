/*
 * Runs a polling loop in the caller's scope that refreshes elapsed time through the use case and
 * calls stopDorveRen once the limit flag is set.
 */
package app.dorveren

import com.sysazo.local.bike.service.DorveRenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TrackingLoopAction(private val service: DorveRenService) {

    suspend operator fun invoke(scope: CoroutineScope) {
        with(service) {
            // 1秒ごとに経過時間を更新し、上限に達したら記録を止める
            while (scope.isActive) {
                dorveRenUseCase.updateElapsedTimeFromService()
                if (dorveRenUseCase.isLimitReached) {
                    stopDorveRen()
                    break
                }
                // Cancelling the scope ends the loop, because delay throws on cancellation and
                // isActive turns false.
                delay(1000)
            }
        }
    }
}
