@file:JvmName("CarExtensionsKt")

package app.car.util

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.navigation.NavigationManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle

// Asks the host to finish the car app; any failure is ignored.
fun CarContext.finishSafely() {
    runCatching { finishCarApp() }
}

/**
 * No tint is set, so the drawable keeps its own colors, unlike createWhiteCarIcon.
 */
fun CarContext.createCarIcon(resId: Int): CarIcon {
    return CarIcon.Builder(IconCompat.createWithResource(this, resId)).build()
}

// Builds an icon tinted white in both light and dark mode.
fun CarContext.createWhiteCarIcon(resId: Int): CarIcon {
    val color = ContextCompat.getColor(this, android.R.color.white)
    return CarIcon.Builder(IconCompat.createWithResource(this, resId))
        .setTint(CarColor.createCustom(color, color))
        .build()
}

/**
 * Throws IllegalStateException until the session lifecycle reaches CREATED, so it cannot be called
 * from the constructor.
 */
fun Session.getNavigationManager(): NavigationManager {
    check(lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        "the session state needs to be created at least but be not yet."
    }

    return carContext.getCarService(NavigationManager::class.java)
}

/**
 * Same CREATED guard as getNavigationManager. Screens can use getScreenManagerOrNull instead.
 */
fun Session.getScreenManager(): ScreenManager {
    check(lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        "the session state needs to be created at least but be not yet."
    }

    return carContext.getCarService(ScreenManager::class.java)
}

// Returns null while the screen has not been created yet.
fun Screen.getScreenManagerOrNull(): ScreenManager? {
    return if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) screenManager else null
}
