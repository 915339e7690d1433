/*
 * Opens a FinishAppScreen on top of the settings screen when the finish-app strip action is
 * tapped.
 */
package car.auto

import androidx.car.app.model.OnClickListener
import app.auto.FinishAppScreen

class FinishAppClickListener(private val screen: AutoSettingsScreen) : OnClickListener {
    override fun onClick() {
        screen.screenManager.push(FinishAppScreen(screen.carContext))
    }
}
