/*
 * Two regulation zone kinds, each with a lowercase string label.
 */
package map.traffic;

public enum RegulationZoneType {
    ZONE30("zone30"),
    PARK("park");

    public final String label;

    RegulationZoneType(String label) {
        this.label = label;
    }
}
