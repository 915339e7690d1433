/*
 * Handles taps on the via-removal row by checking again for a via spot at click time. It pushes a
 * confirmation screen when one exists and otherwise shows a short toast with the not-set message.
 */
package car.auto

import androidx.car.app.CarToast
import androidx.car.app.model.OnClickListener
import com.sysazo.local.bike.R

class RemoveViaClickListener(
    private val screen: AutoSettingsScreen
) : OnClickListener {

    override fun onClick() {
        val naviApi = screen.naviApi
        val carContext = screen.carContext
        if (naviApi.hasViaSpot()) {
            screen.screenManager.push(
                AutoRemoveConfirmScreen(carContext, naviApi)
            )
        } else {
            CarToast.makeText(
                carContext, R.string.auto_via_not_setting_message, CarToast.LENGTH_SHORT
            ).show()
        }
    }
}
