package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootLaunchTask implements Function0 {
    public final RootViewModel viewModel;

    public RootLaunchTask(RootViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Starts a DorveRenDiscarder for this view model in its scope. Invoke then returns Unit
        // without a result from it.
        new DorveRenDiscarder(viewModel).launch();
        return Unit.INSTANCE;
    }
}
