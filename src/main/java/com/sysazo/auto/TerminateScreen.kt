/*
 * Shows a message-only screen with the app name and icon in the header and a single action that
 * closes the car app. BikeSession returns it when the EULA is not accepted or location permission
 * is missing.
 */
package com.sysazo.auto

import androidx.annotation.StringRes
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template

internal class TerminateScreen(
    @param:StringRes private val message: Int,
    context: CarContext,
) : Screen(context) {
    override fun onGetTemplate(): Template {
        // message is a string resource id, resolved each time the host asks for the template.
        return MessageTemplate.Builder(carContext.getString(message))
            .setTitle(carContext.getString(R.string.app_name))
            .setHeaderAction(Action.APP_ICON)
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.auto_finish_app_action_title))
                    .setOnClickListener {
                        // Ends the whole car app instead of popping this screen.
                        carContext.finishCarApp()
                    }
                    .build()
            )
            .build()
    }
}
