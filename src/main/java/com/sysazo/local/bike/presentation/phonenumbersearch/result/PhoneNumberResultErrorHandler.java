/*
 * Binds a view model and a flag to a search-error callback. invoke casts its argument to Throwable
 * and returns what PhoneNumberResultViewModel.handleSearchError gives for them.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result;

import kotlin.jvm.functions.Function1;

public final class PhoneNumberResultErrorHandler implements Function1 {
    public final boolean flag;
    public final PhoneNumberResultViewModel viewModel;
    public PhoneNumberResultErrorHandler(PhoneNumberResultViewModel viewModel, boolean flag) {
        this.flag = flag;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(Object error) {
        PhoneNumberResultViewModel viewModel = this.viewModel;
        Throwable throwable = (Throwable) error;
        // The flag goes first here, whereas the success handler passes the view model first.
        return PhoneNumberResultViewModel.handleSearchError(this.flag, viewModel, throwable);
    }
}
