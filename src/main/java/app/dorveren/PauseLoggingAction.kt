/*
 * Pauses logging in the service's use case, clears the foreground flag, then refreshes the running
 * notification without update.
 */
package app.dorveren

import com.sysazo.local.bike.service.DorveRenService

class PauseLoggingAction(private val service: DorveRenService) {

    suspend operator fun invoke() {
        with(service) {
            dorveRenUseCase.pauseLogging()
            foregroundActive.set(false)
            updateRunningNotification(update = false)
        }
    }
}
