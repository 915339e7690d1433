/*
 * Turns a sync failure into one fixed string resource and hands it to the listener of the
 * CheckInRallySync it was built with.
 */
package app.checkin.rally;

import com.sysazo.local.bike.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Reports a failed data sync to the listener, if one is set. */
public final class SyncErrorHandler implements Function1 {
    public final CheckInRallySync sync;

    public SyncErrorHandler(CheckInRallySync sync) {
        this.sync = sync;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable error = (Throwable) p0;
        // The listener is read from the sync object on each call, so a listener set after this
        // handler was built is still used.
        CheckInRallySync.OnSyncCompleteListener listener = this.sync.getSyncListener();
        // With no listener set, the failure is dropped and Unit is still returned.
        if (listener != null) {
            listener.onCompleteSync(R.string.check_in_rally_error_message_sync_data);
        }
        return Unit.INSTANCE;
    }
}
