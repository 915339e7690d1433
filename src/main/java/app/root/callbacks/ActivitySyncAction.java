/*
 * Callback that calls onDorveRenResume on the stored RootViewModel when it is invoked and returns
 * Unit; the view model is its only state.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivitySyncAction implements Function0<Unit> {

    public final RootViewModel activity;

    public ActivitySyncAction(RootViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.onDorveRenResume();
        return Unit.INSTANCE;
    }
}
