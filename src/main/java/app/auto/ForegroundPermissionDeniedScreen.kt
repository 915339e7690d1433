/*
 * Shows a car-screen message that the foreground service permission was denied, titled with the
 * app name under an app-icon header. Its single close button is an IntRangeCallback that wraps a
 * CarContextAction built from the same carContext.
 */
package app.auto

import app.car2.CarContextAction
import app.car2.IntRangeCallback
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.sysazo.local.bike.R
import templates.addActionsToMessage

class ForegroundPermissionDeniedScreen(carContext: CarContext) : Screen(carContext) {

    @androidx.annotation.StringRes
    val permissionDeniedMessageRes = R.string.auto_foreground_service_permission_denied_message

    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(carContext.getString(permissionDeniedMessageRes)).apply {
            setTitle(carContext.getString(R.string.app_name))
            setHeaderAction(Action.APP_ICON)
            addActionsToMessage(
                carContext,
                IntRangeCallback(R.string.close, onClick = CarContextAction(carContext = carContext))
            )
        }.build()
    }
}
