/*
 * Route search callbacks for one NTRouteSection that forward completion and failure to the owning
 * ConnectionTask's searchService and ignore start.
 */
package app.navigation.guidance;

import com.sysazo.components.routesearch.search.NTRouteSection;

import app.routesearch.RouteSearchSession;
import app.routesearch.SectionRouteSearchTask;

public final class RouteSectionListener extends SectionRouteSearchTask {

    public final ConnectionTask owner;

    public RouteSectionListener(ConnectionTask owner, NTRouteSection section) {
        super(section);
        this.owner = owner;
    }

    /**
     * owner.searchService is dereferenced unchecked, so it must be assigned before a search
     * completes or fails.
     */
    @Override
    public final void onCompletedRouteSearch(RouteSearchSession session) {
        owner.searchService.restartRouteSearch(session);
    }

    @Override
    public final void onFailedRouteSearch(NTRouteSection section, int search) {
        owner.searchService.handleSectionFailure(section, search);
    }

    @Override
    public final void onStartedRouteSearch(NTRouteSection section) {
        // no-op
    }
}
