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
        int i = RootViewModel.INITIAL_VALUE;
        RootViewModel viewModel2 = viewModel;
        // Builds a DorveRenDiscarder for this view model and hands it to kotlinx.coroutines.BuildersKt.c. Invoke then
        // returns Unit without a result from it.
        kotlinx.coroutines.BuildersKt.c(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), null, new DorveRenDiscarder(viewModel2, null), 3);
        return Unit.INSTANCE;
    }
}
