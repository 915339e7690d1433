/*
 * Stops logging in the use case, then stops tracking, and finally stops the service itself.
 */
package app.dorveren

import com.sysazo.local.bike.service.DorveRenService

class StopLoggingAction(private val service: DorveRenService) {

    suspend operator fun invoke() {
        with(service) {
            dorveRenUseCase.stopLogging()
            stopTracking()
            stopSelf()
        }
    }
}
