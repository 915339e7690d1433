package command

import com.sysazo.components.positioning2.location.PositioningHandler
import com.sysazo.components.positioning2.location.RouteController

/**
 * Cancels the "passed nearby the via spot" check of the positioning engine: the rider declined
 * to count the via spot as passed, so the engine's via-spot check starts over. It runs on the
 * positioning handler's looper (PositioningHandler's execute-command message); the sender hands
 * it the engine's route controller before posting it.
 */
class CancelPassedNearbyViaCommand : PositioningHandler.Command {

    var routeController: RouteController? = null

    override fun execute() {
        routeController?.resetViaSpotCheck()
    }
}
