/*
 * Base of a self-typed builder. T names the concrete subclass so its setters can return that type
 * for chaining. The route match state is fixed at construction. The positioning, route match and
 * route search results are mutable fields that stay null until set.
 */
package app.guidepoint;

import app.navi.guidance2.RouteMatchState;

import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.route.RouteResultStore;

public abstract class ResultBuilder<T extends ResultBuilder<T>> {

    public final RouteMatchState source;

    /**
     * 測位結果.
     */
    public NTPositioningResult positioningResult;

    /**
     * マップマッピング後の測位結果.
     */
    public NTRouteMatchResult routeMatchResult;

    /**
     * 経路結果.
     */
    public RouteResultStore searchResult;

    /**
     * コンストラクタ.
     * @param source 位置情報ソース
     */
    public ResultBuilder(RouteMatchState source) {
        this.source = source;
    }

}
