/*
 * Two compile-time int identifiers, copied by javac into any class that reads them.
 */
package app.resource4;

public final class MapResourceIds
{

    public MapResourceIds()
    {
    }

    public static final int map_traffic_direction = 0x7f030004;
    public static final int week_name = 0x7f03000b;
}
