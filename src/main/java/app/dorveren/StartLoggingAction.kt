/*
 * Starts logging through the use case; if that refuses, the service stops itself, otherwise
 * tracking starts or the notification refreshes.
 */
package app.dorveren

import com.sysazo.local.bike.service.DorveRenService

class StartLoggingAction(private val service: DorveRenService) {

    suspend operator fun invoke() {
        with(service) {
            if (!dorveRenUseCase.startLogging()) {
                stopSelf()
                return
            }

            // compareAndSet lets only the call that flips the flag from false start tracking.
            if (foregroundActive.compareAndSet(false, true)) {
                startTracking()
            }
            else {
                updateRunningNotification(update = true)
            }
        }
    }
}
