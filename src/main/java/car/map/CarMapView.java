/*
 * Car-screen map view that holds the visible bounds, an optional overlay updater and the screen
 * width. From these it reports how far the bounds' center sits from the screen's horizontal
 * center.
 */
package car.map;

import android.graphics.Rect;

import androidx.car.app.CarContext;

import app.bike.ui2.OverlayOffsetUpdater;

import app.map.render.MapView;

import com.sysazo.components.map3.options.NTMapOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CarMapView extends MapView {
    @NotNull
    public Rect bounds;
    @Nullable
    public OverlayOffsetUpdater overlay;
    public int width;

    /**
     * Returns a signed percent of half the width. With width 800 and bounds.centerX 600, half is
     * 400 and (600-400)/400*100 gives 50; centered bounds give 0. Bounds and width must be
     * assigned before calling.
     */
    public final int centerOffsetPercent() {
        float halfScreenWidth = (width / 2f);
        return (int) (((bounds.centerX() - halfScreenWidth) / halfScreenWidth) * 100);
    }

    public CarMapView(@NotNull CarContext context, @NotNull NTMapOptions options) {
        super(context, options);
    }
}
