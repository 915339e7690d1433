/*
 * Relays string events within the app over LocalBroadcastManager. send wraps an event in an intent
 * with a fixed action, and each receiver built by register listens for that action and passes the
 * string to its Callback. Registration happens in the constructor, so a receiver listens from
 * creation until unregister is called.
 */
package com.sysazo.auto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Local Broadcast Receiver for in-app events
 */
class BikeAppReceiver private constructor(
    context: Context,
    private val callback: Callback
) : BroadcastReceiver() {

    private val manager: LocalBroadcastManager

    init {
        // Both send and this receiver get the manager from the application context, so they reach
        // the same process-wide instance.
        manager = LocalBroadcastManager.getInstance(context.applicationContext)
        val filter = IntentFilter().apply {
            addAction(ACTION_INVOKED)
        }
        manager.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Intents with another action, or a null action, are ignored.
        if (!intent.action.equals(ACTION_INVOKED)) {
            return
        }
        // An intent without the event extra is dropped and not passed on.
        val key: String = intent.getStringExtra(ACTION_KEY) ?: return
        callback.onBroadCastEvent(key)
    }

    /**
     * Call this when the owner is finished, or the manager keeps this receiver and its callback
     * registered.
     */
    fun unregister() {
        manager.unregisterReceiver(this)
    }

    interface Callback {
        /**
         * Receiving call back
         */
        fun onBroadCastEvent(event: String)
    }

    companion object {
        /** Action Key */
        private const val ACTION_KEY = "ACTION_KEY"

        /**
         * Once on startup Key
         * */
        const val ACTION_ANDROID_AUTO_STARTUP = "ACTION_ANDROID_AUTO_STARTUP"

        private const val ACTION_INVOKED = "com.sysazo.auto.CarBroadcastReceiver.ACTION_INVOKED"

        /**
         * Send Action Broadcast
         */
        fun send(context: Context, event: String) {
            val sendingIntent = Intent(ACTION_INVOKED).apply {
                putExtra(ACTION_KEY, event)
            }
            LocalBroadcastManager.getInstance(context.applicationContext)
                .sendBroadcast(sendingIntent)
        }

        /**
         * register receiver instance
         */
        fun register(
            context: Context,
            callback: Callback
        ): BikeAppReceiver {
            return BikeAppReceiver(context, callback)
        }
    }
}
