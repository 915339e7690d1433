/*
 * Invoking this Function0 calls showStartUpContentAt on the stored RootViewModel with the index
 * captured at construction and returns Unit; nothing else in the view model is changed here.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityIndexTwoAction implements Function0<Unit> {

    public final RootViewModel activity;

    public final int index;

    public ActivityIndexTwoAction(RootViewModel activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        activity.showStartUpContentAt(index);
        return Unit.INSTANCE;
    }
}
