/*
 * Callback that asks the stored RootViewModel to show startup content at the index captured at
 * construction; every invocation uses that same index and returns Unit.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityIndexAction implements Function0<Unit> {

    public final RootViewModel activity;

    public final int index;

    public ActivityIndexAction(RootViewModel activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        activity.showStartUpContentAt(index);
        return Unit.INSTANCE;
    }
}
