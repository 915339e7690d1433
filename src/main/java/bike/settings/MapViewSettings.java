/*
 * Mutable map view state: centre, zoom, direction, layer mode, day/night mode and font size. The
 * floats start at 0, and the @NotNull enum fields have no initializer, so they stay null until
 * they are assigned.
 */
package bike.settings;

import com.sysazo.local.bike.data.MapDirection;
import com.sysazo.local.bike.data.setting.MapFontSize;

import map.traffic.DayNightMode;
import map.traffic.RenderMode;

import org.jetbrains.annotations.NotNull;

public final class MapViewSettings {
    public float latitude;
    public float longitude;
    public float zoom;
    @NotNull public MapDirection direction;
    @NotNull public RenderMode mapLayer;
    @NotNull public DayNightMode cameraPosition;
    @NotNull public MapFontSize fontSize;
}
