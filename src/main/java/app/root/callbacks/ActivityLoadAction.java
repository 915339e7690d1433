/*
 * Callback that builds a new DorveRenPauser around the stored RootViewModel and calls its launch
 * method, returning Unit; each invocation creates a fresh DorveRenPauser instance.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLoadAction implements Function0<Unit> {

    public final RootViewModel activity;

    public ActivityLoadAction(RootViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        RootViewModel vm = activity;
        new DorveRenPauser(vm).launch();
        return Unit.INSTANCE;
    }
}
