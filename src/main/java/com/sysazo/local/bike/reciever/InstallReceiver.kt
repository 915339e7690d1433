/*
 * Hands every received broadcast, whatever its action, to a newly created AdjustReferrerReceiver.
 */
package com.sysazo.local.bike.reciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.adjust.sdk.AdjustReferrerReceiver

class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AdjustReferrerReceiver().onReceive(context, intent)
    }
}
