/*
 * Each invocation of this callback calls stopAndSendDorveRen on the RootViewModel passed to the
 * constructor, then returns Unit to satisfy Function0.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityToggleAction implements Function0<Unit> {

    public final RootViewModel activity;

    public ActivityToggleAction(RootViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.stopAndSendDorveRen();
        return Unit.INSTANCE;
    }
}
