package app.map.view;

import android.graphics.Color;

import app.map.sky.SkyCondition;
import app.map.sky.SkyLayer;

import map.traffic.DayNightMode;

public final class BackgroundColorUpdater {

    /** The engine whose sky and background this sets. */
    public final MapContext2 viewHolder;
    /** The map's day/night mode; the map's controller sets it with the sky condition. */
    public DayNightMode overlay;
    public SkyCondition renderer;
    /** The background colour as red, green, blue and alpha, from 0 to 1. */
    public final float[] backgroundColor = {1.0f, 1.0f, 1.0f, 1.0f};

    public BackgroundColorUpdater(MapContext2 mapContext) {
        this.viewHolder = mapContext;
    }

    public final void applyBackgroundColor() {
        float[] backgroundColor = this.backgroundColor;
        // Nothing changes until both are set. The array is read before this check but written only
        // after it.
        if (renderer == null || overlay == null) {
            return;
        }
        // Color -1 is 0xFFFFFFFF, so each channel is 255 / 255 = 1.0f, which is white. The array
        // needs at least three entries.
        backgroundColor[0] = Color.red(-1) / 255.0f;
        backgroundColor[1] = Color.green(-1) / 255.0f;
        backgroundColor[2] = Color.blue(-1) / 255.0f;
        MapContext2 mapContext = viewHolder;
        SkyLayer skyLayer = mapContext.skyLayer;
        // Reset the sky resource only when it changes, then redraw the map.
        if (skyLayer.skyResId != -1) {
            skyLayer.skyResId = -1;
            skyLayer.redrawNeeded = true;
        }
        mapContext.requestRender();
    }
}
