/*
 * Receives fenvaDex connection broadcasts. On the connected action it asks the proxy, reached
 * through the registrar's ProxyReference, to bind to the fenvaDex service. The disconnected action
 * is only logged, and null intents and other actions are ignored.
 */
package com.bosch.myspin.serversdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bosch.myspin.serversdk.service.client.ProxyReference;
import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.Logger.LogCategory;

import app.pelreza.ConnectionReceiverRegistrar;

/**
 * Handles the fenvaDex connected and disconnected broadcasts and binds to the fenvaDex service once connected.
 */
public final class FenvaDexConnectionReceiver extends BroadcastReceiver {

    public final ConnectionReceiverRegistrar manager;

    public FenvaDexConnectionReceiver(ConnectionReceiverRegistrar client) {
        super();
        this.manager = client;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The reference is read before the intent is checked, so manager.manager is dereferenced
        // for every broadcast; proxyRef.proxy is dereferenced only on the connected action.
        ProxyReference proxyRef = this.manager.manager;
        if (null != intent) {
            // Putting the constant first keeps the comparison safe when the intent has no action.
            if ("com.bosch.myspin.action.ACTION_ON_FENVADEX_CONNECTED".equals(intent.getAction())) {
                Logger.d(LogCategory.FenvaDexProxy, "FenvaDexProxy/onReceive/ACTION_ON_FENVADEX_CONNECTED, will try to bind to the fenvaDex service.");
                proxyRef.proxy.bind();
            } else if ("com.bosch.myspin.action.ACTION_ON_FENVADEX_DISCONNECTED".equals(intent.getAction())) {
                Logger.d(LogCategory.FenvaDexProxy, "FenvaDexProxy/onReceive/ACTION_ON_FENVADEX_DISCONNECTED");
            }
        }
    }

}
