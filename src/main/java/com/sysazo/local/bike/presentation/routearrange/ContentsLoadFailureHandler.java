/*
 * Holds the view model, location, label, spot list and index so that a later error can be passed
 * along with them to RouteArrangeViewModel.onContentsLoadError. ResultClearConsumer kind 0
 * receives this handler as its target.
 */
package com.sysazo.local.bike.presentation.routearrange;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentsLoadFailureHandler implements Function1 {
    public final RouteArrangeViewModel viewModel;
    public final NTGeoLocation location;
    public final String label;
    public final List spots;
    public final Integer index;

    public ContentsLoadFailureHandler(RouteArrangeViewModel viewModel, NTGeoLocation location, String label, List spots, Integer index) {
        this.viewModel = viewModel;
        this.location = location;
        this.label = label;
        this.spots = spots;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable or the cast throws, and the static call's result is
        // returned unchanged.
        return RouteArrangeViewModel.onContentsLoadError(this.viewModel, this.location, this.label, this.spots, this.index, (Throwable) obj);
    }
}
