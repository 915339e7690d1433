/*
 * Holds the view model, index, spot, location, label and spot list of a via-spot move, then passes
 * them with a later error to RouteArrangeViewModel.onMoveViaSpotError. ConsumerDispatchA kind 0
 * receives this handler.
 */
package com.sysazo.local.bike.presentation.routearrange;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SpotLoadFailureHandler implements Function1 {
    public final RouteArrangeViewModel viewModel;
    public final NTGeoLocation location;
    public final String label;
    public final RouteArrangeSpotData spot;
    public final int index;
    public final List spots;

    /**
     * The constructor takes index second, while invoke passes location, label, spot, index and
     * spots in that order.
     */
    public SpotLoadFailureHandler(RouteArrangeViewModel viewModel, int index, RouteArrangeSpotData spot, NTGeoLocation location, String label, List spots) {
        this.viewModel = viewModel;
        this.location = location;
        this.label = label;
        this.spot = spot;
        this.index = index;
        this.spots = spots;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable, and any other type makes the cast throw
        // ClassCastException.
        return RouteArrangeViewModel.onMoveViaSpotError(this.viewModel, this.location, this.label, this.spot, this.index, this.spots, (Throwable) obj);
    }
}
