/*
 * Captures a view model, an index, spot data, a location, a tag and a spot list when it is
 * constructed. When invoked with a response, it forwards all of these together with that response
 * to RouteArrangeViewModel.onMoveAddressResponse and returns that call's result. The argument is
 * cast without a check, so any object other than a ContentsResponse fails with ClassCastException.
 */
package com.sysazo.local.bike.presentation.routearrange;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.data.ContentsResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentsResponseHandler implements Function1 {
    public final String tag;
    public final RouteArrangeSpotData spotData;
    public final NTGeoLocation location;
    public final RouteArrangeViewModel viewModel;
    public final int index;
    public final List spots;

    public ContentsResponseHandler(RouteArrangeViewModel viewModel, int index, RouteArrangeSpotData spotData, NTGeoLocation location, String tag, List spots) {
        this.tag = tag;
        this.spotData = spotData;
        this.location = location;
        this.viewModel = viewModel;
        this.index = index;
        this.spots = spots;
    }

    @Override
    public final Object invoke(Object response) {
        List list = this.spots;
        // A null response passes this cast and reaches onMoveAddressResponse as null.
        ContentsResponse contentsResponse = (ContentsResponse) response;
        return RouteArrangeViewModel.onMoveAddressResponse(tag, spotData, location, viewModel, index, list, contentsResponse);
    }
}
