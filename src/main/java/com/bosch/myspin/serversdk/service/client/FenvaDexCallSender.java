/*
 * Sends calls to the bound service through the proxy's service interface. Both methods check
 * proxy.isBound first and only log a warning when the proxy is not bound. A RemoteException posts
 * a DisconnectTask to the proxy handler instead of disconnecting inline.
 */
package com.bosch.myspin.serversdk.service.client;

import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;

import app.pelreza.FrameSink;

import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.Logger.LogCategory;

/**
 * Sends calls to the bound fenvadex service.
 */
public final class FenvaDexCallSender implements FrameSink {
    /**
     * Caller.
     */
    public final FenvaDexProxy proxy;

    /**
     * Constructs new instance of {@link FenvaDexCallSender}.
     * @param caller Caller.
     */
    public FenvaDexCallSender(final FenvaDexProxy caller) {
        this.proxy = caller;
    }

    /**
     * The options bundle is modified in place: the caller's bundle gains the package name and PID
     * keys before it is sent with the given call id.
     */
    public final void callMethod(final int method, final Bundle options) {
        Logger.logDebug(
            LogCategory.FenvaDexProxy, "FenvaDexProxy/callMethod called with: method = [" + method + "]");
        if (proxy.isBound) {
            try {
                // Only RemoteException is caught, so a null options bundle throws
                // NullPointerException out of this method.
                options.putString("com.bosch.myspin.KEY_PACKAGE_NAME", proxy.packageName);
                options.putInt("com.bosch.myspin.KEY_PID", Process.myPid());
                proxy.service.sendBundle(method, options);
            } catch (RemoteException ex) {
                proxy.handler.post(new DisconnectTask(proxy));
            }
        } else {
            Logger.logWarning(LogCategory.FenvaDexProxy, "FenvaDexProxy/callMethod failed, not bound ");
        }
    }

    /**
     * Registers the client stub with the service, together with the activity hash, package, class
     * name, SDK version and configurations.
     */
    public final void activitySelected2(String className, int mainActivityHash, Bundle configurations) {
        Logger.logDebug(LogCategory.FenvaDexProxy,
            "FenvaDexProxy/ activitySelected() called with: activityHash = [" + mainActivityHash + "], " +
                "packageName = [" + proxy.packageName +
                "], className = [" + className + "], sdkVersion = [" + proxy.sdkVersion + "]");
        if (proxy.isBound) {
            // The PID is written into the caller's configurations bundle before the remote call is
            // made.
            configurations.putInt("com.bosch.myspin.KEY_PID", Process.myPid());
            try {
                proxy.service.registerClient(proxy.clientStub, mainActivityHash, proxy.packageName, className, proxy.sdkVersion, configurations);
            } catch (final RemoteException e) {
                proxy.handler.post(new DisconnectTask(proxy));
            }
        } else {
            Logger.logWarning(LogCategory.FenvaDexProxy, "FenvaDexProxy/activitySelected failed, not bound");
        }
    }
}
