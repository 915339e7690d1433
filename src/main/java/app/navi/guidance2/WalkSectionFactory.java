/*
 * Supplies walk route sections to the section registry; configure leaves the section untouched, so
 * the mode value has no effect here.
 */
package app.navi.guidance2;

import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.NTWalkSection;

public final class WalkSectionFactory implements SectionFactoryRegistry.SectionFactory {
    @Override
    public final NTRouteSection create() {
        return new NTWalkSection();
    }

    @Override
    public final void configure(NTRouteSection section, int mode) {
    }
}
