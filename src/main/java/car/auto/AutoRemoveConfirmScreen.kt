/*
 * Car app screen that asks the driver to confirm removing the next via spot, named in its message.
 * Cancel just pops the screen. Confirm requests a reroute from the current position, passing a
 * failure action bound to this screen, and then pops.
 */
package car.auto

import app.car2.IntRangeCallback
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.sysazo.local.bike.R
import app.mapnavi.NaviApi
import app.car.util.addActionsToMessage

class AutoRemoveConfirmScreen(
    carContext: CarContext,
    private val naviApi: NaviApi,
) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        // A null spot name becomes an empty string, so the message is still formatted.
        val viaName = naviApi.getViaSpotName().orEmpty()
        val builder = MessageTemplate.Builder(
            carContext.getString(R.string.auto_remove_next_via_confirm_message, viaName),
        )
            .setHeaderAction(Action.BACK)
        builder.addActionsToMessage(
            carContext,
            IntRangeCallback(R.string.common_cancel) {
                screenManager.pop()
            },
            IntRangeCallback(R.string.auto_remove_next_via_action_button) {
                // The reroute is requested before the pop, so the failure action receives this
                // screen while it is still on the stack.
                naviApi.rerouteFromCurrentPosition(RemoveViaFailureAction(this@AutoRemoveConfirmScreen))
                screenManager.pop()
            },
        )
        return builder.build()
    }
}
