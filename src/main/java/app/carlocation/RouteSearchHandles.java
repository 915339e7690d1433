/*
 * Bundles a GpsLogController and a DispatcherHolder3 as two final references, set at construction.
 */
package app.carlocation;

public final class RouteSearchHandles {

	public final GpsLogController searchSettings;
	public final DispatcherHolder3 routeOptions;

	public RouteSearchHandles(GpsLogController searchSettings, DispatcherHolder3 routeOptions) {
		this.searchSettings = searchSettings;
		this.routeOptions = routeOptions;
	}

}
