/*
 * Carries a b_2 value and, when onStateReady receives a GuidanceState, passes it to
 * onRouteSearchResult.
 */
package app.carlocation;

import app.guidance2.GuidanceState;
import com.sysazo.components.routesearch.route.b_2;

public final class RouteOptionsEvent implements LibraStateManager.StateCallback {

	public final b_2 options;

	public RouteOptionsEvent(b_2 options) {
		this.options = options;
	}

	@Override
	public void onStateReady(GuidanceState state) {
		state.onRouteSearchResult(options);
	}

}
