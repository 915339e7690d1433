/*
 * Kotlin function that calls the view model's stopAndSendDorveRen and returns Unit, as
 * SharedRootAction kind 0 also does.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootStopAction implements Function0 {
    public final RootViewModel viewModel;

    public RootStopAction(RootViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.stopAndSendDorveRen();
        return Unit.INSTANCE;
    }
}
