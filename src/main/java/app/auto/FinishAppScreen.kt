/*
 * Builds the car-screen message that asks the user to confirm finishing the app, with a back
 * header action and two buttons. The cancel button runs RouteSearchTopActionFunction with this
 * screen and 2, and the confirm button is handled by FinishAppConfirmCallback.
 */
package app.auto

import app.car2.IntRangeCallback
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopActionFunction
import app.car.util.addActionsToMessage

class FinishAppScreen(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        // Captured as the Screen because inside apply below, this refers to the MessageTemplate
        // builder, and the callbacks need the screen.
        val screen = this
        return MessageTemplate.Builder(carContext.getString(R.string.auto_finish_app_message)).apply {
            setTitle(carContext.getString(R.string.finish_app))
            setHeaderAction(Action.BACK)
            addActionsToMessage(
                carContext,
                IntRangeCallback(
                    minValue = R.string.common_cancel,
                    callback = { RouteSearchTopActionFunction(screen, 2).invoke() }
                ),
                IntRangeCallback(
                    minValue = R.string.auto_finish_app_action_button,
                    callback = FinishAppConfirmCallback(screen)
                )
            )
        }.build()
    }
}
