/*
 * Adapts the view model's run method to a Function0, so each invocation runs the view model once
 * and returns Unit.
 */
package app.telriro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshViewModelAction implements Function0<Unit> {
    public final FollowHighwayNaviViewModel viewModel;

    public RefreshViewModelAction(FollowHighwayNaviViewModel viewModel) {

        super();
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        viewModel.run();
        return Unit.INSTANCE;
    }
}
