/*
 * Extension helpers for Android for Cars code that look up the NavigationManager car service,
 * allow Session access only once its lifecycle has reached CREATED, and wrap a drawable resource
 * as a CarIcon.
 */
package com.sysazo.auto.ext

import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.car.app.Session
import androidx.car.app.model.CarIcon
import androidx.car.app.navigation.NavigationManager
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle

val CarContext.navigationManager get() = getCarService(NavigationManager::class.java)

/**
 * Throws IllegalStateException while the session is INITIALIZED or DESTROYED, since both are below
 * CREATED.
 */
val Session.navigationManager get() = unsafeCall { carContext.navigationManager }

/**
 * Same lifecycle check, but gives null instead of throwing.
 */
fun Session.navigationManagerOrNull(): NavigationManager? = safeCall { navigationManager }

fun CarContext.getCarIcon(@DrawableRes resId: Int): CarIcon {
    return CarIcon.Builder(IconCompat.createWithResource(this, resId)).build()
}

private fun <R> Session.unsafeCall(block: Session.() -> R): R {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        return block()
    } else {
        throw IllegalStateException("the session state needs to be created at least but be not yet.")
    }
}

private fun <R> Session.safeCall(block: Session.() -> R): R? {
    return if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        block()
    } else null
}
