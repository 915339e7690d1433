/*
 * Invoking this Function0 calls onPageShown on the RootViewModel captured at construction and
 * returns Unit; the view model reference is its only state.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityRefreshFourAction implements Function0<Unit> {

    public final RootViewModel activity;

    public ActivityRefreshFourAction(RootViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.onPageShown();
        return Unit.INSTANCE;
    }
}
