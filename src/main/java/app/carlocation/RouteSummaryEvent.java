/*
 * Carries a RouteMatchStatus and, in onStateReady, passes it to the GuidanceState's
 * onRouteAssigned.
 */
package app.carlocation;

import app.guidance2.GuidanceState;

public final class RouteSummaryEvent implements LibraStateManager.StateCallback {

	public final RouteMatchStatus summary;

	public RouteSummaryEvent(RouteMatchStatus summary) {
		this.summary = summary;
	}

	@Override
	public void onStateReady(GuidanceState state) {
		state.onRouteAssigned(summary);
	}

}
