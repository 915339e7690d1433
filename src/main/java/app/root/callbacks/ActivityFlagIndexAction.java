/*
 * Callback that sets the view model's showTrafficTutorial flag and then shows startup content at
 * the index fixed at construction.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFlagIndexAction implements Function0<Unit> {

    public final RootViewModel activity;

    public final int index;

    public ActivityFlagIndexAction(RootViewModel activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        RootViewModel vm = activity;
        // The flag is assigned before showStartUpContentAt runs, so it is already true during that
        // call.
        vm.showTrafficTutorial = true;
        vm.showStartUpContentAt(index);
        return Unit.INSTANCE;
    }
}
