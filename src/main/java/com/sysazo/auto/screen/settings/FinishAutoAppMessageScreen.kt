/*
 * Asks for confirmation before closing the car app. Cancel pops back to the previous screen, and
 * yes ends the whole car app, not just this screen.
 */
package com.sysazo.auto.screen.settings

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template

/**
 * 車載アプリを終了する
 */
class FinishAutoAppMessageScreen(
    carContext: CarContext,
) : Screen(carContext) {

    private val finishAction: Action = Action.Builder()
        .setTitle(carContext.getString(R.string.auto_navi_yes))
        .setOnClickListener {
            // finishCarApp ends the car app session rather than popping a screen.
            carContext.finishCarApp()
        }
        .build()

    private val cancelAction: Action = Action.Builder()
        .setTitle(carContext.getString(R.string.auto_navi_cancel))
        .setOnClickListener {
            screenManager.pop()
        }
        .build()

    override fun onGetTemplate(): Template =
        MessageTemplate.Builder(carContext.getString(R.string.auto_navi_finish_alert)).run {
            setHeaderAction(Action.BACK)
            addAction(cancelAction)
            addAction(finishAction)
            build()
        }
}
