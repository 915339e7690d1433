/*
 * Starts logging like StartLoggingAction but passes keepRunning to the use case; a false result
 * stops the service, otherwise tracking starts or the notification refreshes.
 */
package app.dorveren

import com.sysazo.local.bike.service.DorveRenService

class StartLoggingWithFlagAction(
    private val service: DorveRenService,
    private val keepRunning: Boolean
) {

    suspend operator fun invoke() {
        with(service) {
            if (!dorveRenUseCase.startLogging(keepRunning)) {
                stopSelf()
                return
            }

            // Only the caller that changes the flag from false to true starts tracking.
            if (foregroundActive.compareAndSet(false, true)) {
                startTracking()
            }
            else {
                updateRunningNotification(update = true)
            }
        }
    }
}
