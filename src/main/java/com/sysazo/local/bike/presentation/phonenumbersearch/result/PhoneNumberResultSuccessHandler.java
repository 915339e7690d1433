/*
 * Binds a view model and a flag to a search-success callback. invoke casts its argument to
 * SpotResponse and returns what PhoneNumberResultViewModel.handleSearchResponse produces for the
 * three.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result;

import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse;

import kotlin.jvm.functions.Function1;

public final class PhoneNumberResultSuccessHandler implements Function1 {
    public final PhoneNumberResultViewModel viewModel;
    public final boolean flag;
    public PhoneNumberResultSuccessHandler(PhoneNumberResultViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }
    @Override
    public final Object invoke(Object response) {
        boolean flag = this.flag;
        SpotResponse spotResponse = (SpotResponse) response;
        // The view model goes first here, unlike the argument order in the error handler.
        return PhoneNumberResultViewModel.handleSearchResponse(viewModel, flag, spotResponse);
    }
}
