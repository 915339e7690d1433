package app.checkin.rally;

import io.reactivex.functions.Action;

public final class RallyCompleteRunnable implements Action {
    /**
     * Only reads CheckInRallySync.FLAGS. It has no other effect on completion.
     */
    @Override
    public final void run() {
        int flags = CheckInRallySync.FLAGS;
    }
}
