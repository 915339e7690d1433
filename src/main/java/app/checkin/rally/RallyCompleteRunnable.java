package app.checkin.rally;

import io.reactivex.functions.Action;

public final class RallyCompleteRunnable implements Action {
    /**
     * Only reads CheckInRallySync.NO_SYNC. It has no other effect on completion.
     */
    @Override
    public final void run() {
        int flags = CheckInRallySync.NO_SYNC;
    }
}
