/*
 * Stops tracking and then the service, without touching the logging use case.
 */
package app.dorveren

import com.sysazo.local.bike.service.DorveRenService

class StopTrackingAction(private val service: DorveRenService) {

    operator fun invoke() {
        with(service) {
            stopTracking()
            stopSelf()
        }
    }
}
