/*
 * Handler for Unit events that starts emergency-call handling. Each invocation builds a new
 * EmergencyCallStartHandler for the stored RootActivity and MapController and runs it in a
 * coroutine tied to the activity's lifecycle.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

import app.map.control.MapController;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RootEventHandler implements Function1<Unit, Unit> {

    public final RootActivity rootActivity;

    public final MapController eventSource;

    public RootEventHandler(RootActivity rootActivity, MapController eventSource) {
        this.rootActivity = rootActivity;
        this.eventSource = eventSource;
    }

    @Override
    public Unit invoke(Unit item) {
        RootActivity.Companion companion = RootActivity.Companion;
        RootActivity act = rootActivity;
        EmergencyCallStartHandler handler = new EmergencyCallStartHandler(act, eventSource);
        // The coroutine is launched in the activity's lifecycleScope with default start, so invoke
        // returns at once, and the work is cancelled when that scope ends, for example when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> handler.invoke(continuation));
        return Unit.INSTANCE;
    }
}
