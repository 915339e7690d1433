/*
 * Holds two receiver objects, each built with this registrar, plus the reference passed in.
 * register builds one filter containing both the connect and the disconnect broadcast actions and
 * registers disconnectedReceiver for it.
 */
package app.pelreza;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.bosch.myspin.serversdk.service.client.c_2;
import com.bosch.myspin.serversdk.y0_2;
import com.bosch.myspin.serversdk.z0_2;

public final class ConnectionReceiverRegistrar {
    public final y0_2 connectedReceiver;
    public final z0_2 disconnectedReceiver;
    public final c_2 manager;

    public ConnectionReceiverRegistrar(c_2 proxyReference) {
        this.connectedReceiver = new y0_2(this);
        this.disconnectedReceiver = new z0_2(this);
        this.manager = proxyReference;
    }

    public final void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bosch.myspin.action.ACTION_ON_FENVADEX_CONNECTED");
        intentFilter.addAction("com.bosch.myspin.action.ACTION_ON_FENVADEX_DISCONNECTED");
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps broadcasts from other apps away from
        // the receiver; older releases use the overload without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this.disconnectedReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this.disconnectedReceiver, intentFilter);
        }
    }
}
