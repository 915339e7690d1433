package app.carlocation;

import app.routesearch.RouteSearchSession;

/**
 * Arguments for starting navigation on a searched route: the route search result to guide along,
 * whether the navigation resumes an earlier one, and whether it starts without voice guidance.
 */
public final class RouteArgs {

	public final RouteSearchSession routeResult;

	public boolean resume;

	public boolean silent;

	public RouteArgs(RouteSearchSession routeResult) {
		this.routeResult = routeResult;
	}
}
