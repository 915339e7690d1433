/*
 * Concrete builder. Each setter assigns one inherited result field and returns this, so calls
 * chain, as in new ResultBuilderImpl(state).setPositioningResult(p).setSearchResult(r). A later
 * call to the same setter overwrites the earlier value, and passing null clears it.
 */
package app.guidepoint;

import app.navi.guidance2.RouteMatchState;

import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.route.RouteResultStore;

public final class ResultBuilderImpl extends ResultBuilder<ResultBuilderImpl> {

    public ResultBuilderImpl(RouteMatchState source) {
        super(source);
    }

    public ResultBuilderImpl setPositioningResult(NTPositioningResult result) {
        positioningResult = result;
        return this;
    }

    public ResultBuilderImpl setRouteMatchResult(NTRouteMatchResult result) {
        routeMatchResult = result;
        return this;
    }

    public ResultBuilderImpl setSearchResult(RouteResultStore result) {
        searchResult = result;
        return this;
    }
}
