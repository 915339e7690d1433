/*
 * Holds one factory each for car, walk and bicycle route sections, plus a current factory that
 * starts as the car one.
 */
package app.navi.guidance2;

import com.sysazo.components.routesearch.search.NTRouteSection;

public final class SectionFactoryRegistry {
    public final CarSectionFactory carFactory;
    public final WalkSectionFactory walkFactory;
    public final BicycleSectionFactory bicycleFactory;
    public SectionFactory currentFactory;

    public SectionFactoryRegistry() {
        this.carFactory = new CarSectionFactory();
        this.walkFactory = new WalkSectionFactory();
        this.bicycleFactory = new BicycleSectionFactory();
        this.currentFactory = carFactory;
    }

    /**
     * Creates a route section for one travel mode and applies a mode value to it; of the three
     * factories, only the car one uses that value.
     */
    public interface SectionFactory {
        NTRouteSection create();

        void configure(NTRouteSection section, int mode);
    }
}
