/*
 * Single-constant enum naming the residential road category.
 */
package map.traffic;

public enum HousingRoadType {
    /**
     * 住宅街
     */
    HOUSING_ROAD;
}
