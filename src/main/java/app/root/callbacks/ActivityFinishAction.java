/*
 * Kotlin no-argument callback that finishes the RootActivity given at construction when it is
 * invoked, then returns Unit, so it fits anywhere a Function0 returning Unit is expected.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinishAction implements Function0<Unit> {

    public final RootActivity rootActivity;

    public ActivityFinishAction(RootActivity rootActivity) {
        this.rootActivity = rootActivity;
    }

    @Override
    public Unit invoke() {
        RootActivity.Companion companion = RootActivity.Companion;
        rootActivity.finish();
        return Unit.INSTANCE;
    }
}
