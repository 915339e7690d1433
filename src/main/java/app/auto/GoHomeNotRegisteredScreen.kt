/*
 * Shows the auto_go_home_not_registered message under the auto_go_home_title title. No action
 * buttons are added, so the back header action is the only control.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.sysazo.local.bike.R

class GoHomeNotRegisteredScreen(
    carContext: CarContext
) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(carContext.getString(R.string.auto_go_home_not_registered)).apply {
            setTitle(carContext.getString(R.string.auto_go_home_title))
            setHeaderAction(Action.BACK)
        }.build()
    }
}
