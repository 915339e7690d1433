/*
 * Wraps one GpsLogController in a final field, set at construction.
 */
package app.carlocation;

public final class RouteDataHolder {

	public final GpsLogController settings;

	public RouteDataHolder(GpsLogController settings) {
		this.settings = settings;
	}

}
