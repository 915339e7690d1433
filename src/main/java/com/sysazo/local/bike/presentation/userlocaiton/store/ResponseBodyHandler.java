/*
 * Turns a view model, URL and callback into a Kotlin one-argument function: invoke casts its
 * argument to an OkHttp ResponseBody and returns UserLocationStoreViewModel.createDownloadStream
 * called with all four.
 */
package com.sysazo.local.bike.presentation.userlocaiton.store;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class ResponseBodyHandler implements Function1 {
    public final Function1 callback;
    public final String url;
    public final UserLocationStoreViewModel viewModel;

    public ResponseBodyHandler(UserLocationStoreViewModel viewModel, String url, Function1 callback) {
        this.viewModel = viewModel;
        this.url = url;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return UserLocationStoreViewModel.createDownloadStream(this.viewModel, this.url, this.callback, (ResponseBody) obj);
    }
}
