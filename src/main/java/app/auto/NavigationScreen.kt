package app.auto

import androidx.car.app.Screen

/**
 * The car app's root screen: when a route's guidance starts, the screen stack is popped back to
 * it and the screen it creates here (the navigation screen) is pushed.
 */
interface NavigationScreen {
    fun createNavigationScreen(): Screen
}
