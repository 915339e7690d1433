/*
 * Runnable that works only while the connection is in FENVADEX_CONNECTED. It re-attaches the
 * connection to its current activity, or refreshes it when there is none, and then reports the
 * activity's canonical class name, window id and bundle through the service client.
 */
package app.pelreza;

import android.app.Activity;

import com.bosch.myspin.serversdk.FenvaDexConnection;
import com.bosch.myspin.serversdk.service.client.FenvaDexServiceClient;

/**
 * Refresh task for the connection.
 */
public final class ConnectionRefreshTask implements Runnable {

    public final FenvaDexConnection connection;

    public ConnectionRefreshTask(FenvaDexConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // In any other state the task returns immediately, so a run after the state has changed
        // does nothing.
        if (connection.state.get() != ConnectionState2.FENVADEX_CONNECTED) {
            return;
        }

        final Activity activity1 = connection.activity;
        if (activity1 != null) {
            connection.attachToActivity(activity1);
        } else {
            connection.refresh(true);
        }

        // The activity is read again after the attach or refresh step instead of reusing
        // activity1, and nothing is reported when it is null.
        final Activity activity2 = connection.activity;
        // sender must be a FenvaDexServiceClient here, or the cast throws ClassCastException.
        if (activity2 != null) {
            ((FenvaDexServiceClient) connection.sender).activitySelected2(
                activity2.getClass().getCanonicalName(), connection.windowId, connection.createBundle());
        }
    }
}
