/*
 * Creates car route sections and applies the given mode value as the section's force-straight
 * setting.
 */
package app.navi.guidance2;

import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.NTRouteSection;

public final class CarSectionFactory implements SectionFactoryRegistry.SectionFactory {
    @Override
    public final NTRouteSection create() {
        return new NTCarSection();
    }

    /**
     * The cast expects a section made by create(); a section of any other type throws
     * ClassCastException.
     */
    @Override
    public final void configure(NTRouteSection section, int mode) {
        ((NTCarSection)section).setForceStraight(mode);
    }
}
