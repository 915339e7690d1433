/*
 * Wraps a remote binder as a callback; asBinder returns it, null until remote is assigned.
 */
package app.obtator;

import android.os.IBinder;

public final class UnusedAppRestrictionsBackportProxy implements UnusedAppRestrictionsBackportCallback {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
