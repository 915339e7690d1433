/*
 * Holds a view model and a kind that selects one of two actions, each returning Unit. Kind 0 calls
 * onNaviVolumeAlertDialogRequested$bike on a RouteResultViewModel. Any other kind asks a
 * RootViewModel's DataSettingUseCase to call setSelroRixEnabled(true).
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.usecase.DataSettingUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelroRixAction implements Function0 {
    public final int kind;
    public final ViewModel viewModel;

    public SelroRixAction(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((RouteResultViewModel) this.viewModel).onNaviVolumeAlertDialogRequested$bike();
                return Unit.INSTANCE;
            default:
                RootViewModel rootViewModel = (RootViewModel) this.viewModel;
                DataSettingUseCase dataSettingUseCase = rootViewModel.getDataSettingUseCase();
                // Without a use case the step is skipped and Unit is still returned.
                if (dataSettingUseCase != null) {
                    // subscribe() is called without handlers. The returned Disposable goes into
                    // the root view model's CompositeDisposable, so it is disposed along with that
                    // model's other subscriptions.
                    rootViewModel.getCompositeDisposable().add(dataSettingUseCase.setSelroRixEnabled(true).subscribe());
                }
                return Unit.INSTANCE;
        }
    }
}
