/*
 * Supplies bicycle route sections to the section registry; configure leaves the section untouched,
 * so the mode value has no effect here.
 */
package app.navi.guidance2;

import com.sysazo.components.routesearch.search.NTBicycleSection;
import com.sysazo.components.routesearch.search.NTRouteSection;

public final class BicycleSectionFactory implements SectionFactoryRegistry.SectionFactory {
    @Override
    public final NTRouteSection create() {
        return new NTBicycleSection();
    }

    @Override
    public final void configure(NTRouteSection section, int mode) {
    }
}
