/*
 * Shows a car-screen message asking the user to accept the terms of use, titled with the app name
 * and headed by the app icon. Its single action is labelled with the close string, and its
 * callback runs a CarContextAction on this screen's context.
 */
package auto.terms

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import app.car.util.addActionsToMessage
import app.car2.CarContextAction
import app.car2.IntRangeCallback
import com.sysazo.local.bike.R

class TermsOfUseScreen(
    carContext: CarContext
) : Screen(carContext) {
    override fun onGetTemplate(): Template {
        val paneBuilder = MessageTemplate
            .Builder(carContext.getString(R.string.auto_confirm_accept_terms_of_use_message))
            .setTitle(carContext.getString(R.string.app_name))
            .setHeaderAction(Action.APP_ICON)
        // The second constructor parameter keeps its default value
        paneBuilder.addActionsToMessage(
            carContext,
            IntRangeCallback(R.string.close, callback = { CarContextAction(carContext).invoke() })
        )
        // A new template is built on every onGetTemplate call, so the screen keeps no state
        // between refreshes.
        return paneBuilder.build()
    }
}
