/*
 * Message screen whose single action finishes this car app and, once this screen is destroyed,
 * starts a navigation app through the standard navigate intent.
 */
package com.sysazo.auto.screen.message

import android.content.Intent
import android.net.Uri

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TakeOverScreen(carContext : CarContext): Screen(carContext) {
    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(carContext.getString(R.string.take_over_screen_content))
            .setTitle(carContext.getString(R.string.take_over_screen_title))
            .setHeaderAction(Action.APP_ICON)
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.take_over_screen_show_navigation))
                    .setOnClickListener {
                        // The close must come before startCarApp; navigation starts once this
                        // screen is destroyed by the close.
                        lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                        // ACTION_NAVIGATE with a geo URI is the Car App Library's intent for
                        // starting a navigation app.
                        val intent = Intent(
                            CarContext.ACTION_NAVIGATE,
                            // Placeholder location
                            Uri.parse("geo:0,0")
                        )
                        carContext.startCarApp(intent)
                        }
                        })
                        // The observer has to be registered before this call, otherwise the
                        // destroy event caused by finishing would be missed and no intent would be
                        // sent.
                        carContext.finishCarApp()
                    }
                    .build()
            )
            .build()
    }

}
