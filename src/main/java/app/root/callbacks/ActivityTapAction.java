/*
 * Invoking this Function0 calls stopAndSendDorveRen on the RootViewModel captured at construction
 * and then returns Unit; it keeps no other state.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityTapAction implements Function0<Unit> {

    public final RootViewModel activity;

    public ActivityTapAction(RootViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.stopAndSendDorveRen();
        return Unit.INSTANCE;
    }
}
