/*
 * Carries a RouteSearchSession and, in onStateReady, hands it to the GuidanceState's
 * onGuideRouteUpdated as the updated guide route.
 */
package app.carlocation;

import app.guidance2.GuidanceState;
import app.routesearch.RouteSearchSession;

public final class RouteReadyEvent implements LibraStateManager.StateCallback {

	public final RouteSearchSession route;

	public RouteReadyEvent(RouteSearchSession route) {
		this.route = route;
	}

	@Override
	public void onStateReady(GuidanceState state) {
		state.onGuideRouteUpdated(route);
	}

}
