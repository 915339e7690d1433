/*
 * Carries a CurrentLocation and a GuideStatus together and, when onStateReady receives a
 * GuidanceState, passes both, in that order, to its onRouteMatched, so the state gets a location
 * and its status in one call.
 */
package app.carlocation;

import app.guidance2.GuidanceState;
import app.guidepoint.CurrentLocation;
import app.navi.guidance2.GuideStatus;

public final class RouteSearchResultEvent implements LibraStateManager.StateCallback {

	public final CurrentLocation parameters;
	public final GuideStatus positionSource;

	public RouteSearchResultEvent(CurrentLocation parameters, GuideStatus positionSource) {
		this.parameters = parameters;
		this.positionSource = positionSource;
	}

	@Override
	public void onStateReady(GuidanceState state) {
		state.onRouteMatched(parameters, positionSource);
	}

}
