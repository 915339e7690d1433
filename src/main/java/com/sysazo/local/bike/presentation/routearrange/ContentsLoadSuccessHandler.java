/*
 * Holds the label, view model, location, spot list and index so that a later ContentsResponse can
 * be passed along with them to RouteArrangeViewModel.onContentsLoaded. ConsumerDispatchB kind 0
 * receives this handler.
 */
package com.sysazo.local.bike.presentation.routearrange;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.data.ContentsResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentsLoadSuccessHandler implements Function1 {
    public final String label;
    public final RouteArrangeViewModel viewModel;
    public final NTGeoLocation location;
    public final List spots;
    public final Integer index;

    public ContentsLoadSuccessHandler(RouteArrangeViewModel viewModel, NTGeoLocation location, String label, List spots, Integer index) {
        this.label = label;
        this.viewModel = viewModel;
        this.location = location;
        this.spots = spots;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Label goes first here, unlike the constructor order, and a non-ContentsResponse argument
        // makes the cast throw.
        return RouteArrangeViewModel.onContentsLoaded(this.label, this.viewModel, this.location, this.spots, this.index, (ContentsResponse) obj);
    }
}
