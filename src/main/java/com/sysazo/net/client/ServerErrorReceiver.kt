/*
 * Receives local broadcasts about a server stop or a forced update and passes them to the subclass
 * hooks; the companion's sendStopInfo posts the stop case under the action "action_server_error".
 */
package com.sysazo.net.client

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class ServerErrorReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        // A ServerStopInfo extra takes precedence, and the force-update flag is read only when
        // that extra is missing or has another type.
        when (val stopInfo = intent.getSerializableExtra("ServerErrorReceiver.STOP_INFO")) {
            is ServerStopInfo -> onServerStopped(stopInfo)
            else -> {
                if (intent.getBooleanExtra("ServerErrorReceiver.FORCE_UPDATE", false)) {
                    onForceUpdate()
                }
            }
        }
    }

    protected abstract fun onServerStopped(stopInfo: ServerStopInfo)
    protected abstract fun onForceUpdate()

    companion object {

        fun sendStopInfo(context: Context?, stopInfo: ServerStopInfo?) {
            if (context == null) {
                return
            }

            val intent = Intent("action_server_error")
            // A null stopInfo is still sent, and the receiver then skips onServerStopped and
            // checks only the force-update flag, which defaults to false.
            intent.putExtra("ServerErrorReceiver.STOP_INFO", stopInfo)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
