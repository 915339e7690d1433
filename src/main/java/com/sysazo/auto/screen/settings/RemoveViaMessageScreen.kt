/*
 * Confirmation screen for dropping the next via point. Its message names the spot returned by
 * getNextViaSpot. Cancel pops back one screen, and Remove asks libra to remove that via by
 * rerouting, then returns to the navigation screen.
 */
package com.sysazo.auto.screen.settings

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.utils.ScreenManagerExt
import app.analytics.AnalyticsLogger

class RemoveViaMessageScreen(carContext: CarContext, private val manager: AutoManager) :
    Screen(carContext) {

    private val removeAction = Action.Builder().setTitle(carContext.getString(R.string.remove))
        .setOnClickListener {
            // The removal request is issued before the screen stack is unwound, and the event is
            // logged last.
            manager.libra.startRemoveNextViaReroute()
            with(ScreenManagerExt) { screenManager.popToNavigation(manager) }
            AnalyticsLogger.logEvent("AA_Delete_Via")
        }.build()

    private val cancelAction = Action.Builder().setTitle(carContext.getString(R.string.cancel))
        .setOnClickListener { screenManager.pop() }.build()

    override fun onGetTemplate(): Template {
        // This is read on every template build, so the title follows whatever via is next at that
        // moment.
        val title = manager.libra.getNextViaSpot().let {
            carContext.getString(R.string.post_remove_via_confirmation, it?.spotName)
        }
        return MessageTemplate.Builder(title).setHeaderAction(Action.BACK).addAction(cancelAction)
            .addAction(removeAction).build()
    }
}
