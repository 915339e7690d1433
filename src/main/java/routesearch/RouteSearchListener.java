/*
 * Four callbacks: route selection, road type change with index, road type selection, and error.
 */
package routesearch;

import app.carlocation.RoadType;

import app.guidepoint.CurrentLocation;

public interface RouteSearchListener {

	void onRouteSelected(CurrentLocation item);

	void onItemChanged(RoadType item, int index);

	void onItemSelected(RoadType item);

	void onError(String message);

}
