/*
 * Binds a view model and URL into a Kotlin one-argument function: invoke casts its argument to
 * Throwable and returns UserLocationStoreViewModel.onDownloadError called with all three.
 */
package com.sysazo.local.bike.presentation.userlocaiton.store;

import kotlin.jvm.functions.Function1;

public final class StoreErrorHandler implements Function1 {
    public final String url;
    public final UserLocationStoreViewModel viewModel;

    public StoreErrorHandler(UserLocationStoreViewModel viewModel, String url) {
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return UserLocationStoreViewModel.onDownloadError(this.viewModel, this.url, (Throwable) obj);
    }
}
