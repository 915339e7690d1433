/*
 * A HashMap from road restriction type to Integer that adds no behavior.
 */
package app.map.overlay;

import java.util.HashMap;

import map.traffic.RoadRestrictionType;

public final class ItemStateMap extends HashMap<RoadRestrictionType, Integer> {
}
