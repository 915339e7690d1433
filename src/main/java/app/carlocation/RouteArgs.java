package app.carlocation;

import app.routesearch.RouteSearchSession;

/**
 * Arguments for starting navigation on a searched route: the route search result to guide along,
 * whether the navigation resumes an earlier one, whether it starts without voice guidance, and
 * whether it is an auto drive (the car host's demo drive along the route).
 */
public final class RouteArgs {

	public final RouteSearchSession routeResult;

	public boolean resume;

	public boolean silent;

	public boolean autoDrive;

	public RouteArgs(RouteSearchSession routeResult) {
		this.routeResult = routeResult;
	}
}
