/*
 * Base for location values. It holds the route match state that subclasses read their position
 * data from.
 */
package app.guidepoint;

import app.navi.guidance2.RouteMatchState;

public abstract class LocationBase {

    public final RouteMatchState source;

    /**
     * コンストラクタ.
     * @param source 位置情報ソース
     */
    public LocationBase(RouteMatchState source) {
        this.source = source;
    }
}
