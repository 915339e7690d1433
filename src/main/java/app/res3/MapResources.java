/*
 * Exposes one integer resource id, map_traffic_direction, as a compile-time constant.
 */
package app.res3;

public final class MapResources {
  public static final int map_traffic_direction = 2130903044;
}
