package app.auto

import androidx.car.app.Screen

/**
 * The confirm action of [FinishAppScreen]: ends the whole car app session, not just the screen.
 */
class FinishAppConfirmCallback(private val screen: Screen) : () -> Unit {
    override fun invoke() {
        screen.carContext.finishCarApp()
    }
}
