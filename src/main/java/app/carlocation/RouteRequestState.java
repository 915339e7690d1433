/*
 * Holds the state of one route request: the search settings and tag given at construction, plus
 * primary and secondary sessions, an identifier and finished and cancelled flags, which start as
 * null and false.
 */
package app.carlocation;

import app.routesearch.RouteSearchSession;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import logging.ErrorLog;

public final class RouteRequestState {
	static {
		ErrorLog.tagOf(RouteRequestState.class);
	}

	// 経路探索コンテキスト
	public final RouteSearchSettings context;
	// データキー
	public final String requestTag;
	public RouteSearchSession primaryRoute;
	public RouteSearchSession secondaryRoute;
	public NTRouteSummary.RouteSearchIdentifier identifier;
	public boolean finished;
	public boolean cancelled;

	public RouteRequestState(NavigationMode setting, RouteSearchSettings senderState, String clientState) {
		this.context = senderState;
		this.requestTag = clientState;
	}
}
