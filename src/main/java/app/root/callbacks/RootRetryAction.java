/*
 * Kotlin function that calls the view model's onPageShown and returns Unit, the same call
 * PageShownAction makes.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RootRetryAction implements Function0 {
    public final RootViewModel viewModel;

    public RootRetryAction(RootViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.onPageShown();
        return Unit.INSTANCE;
    }
}
