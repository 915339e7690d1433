package app.map.view;

import android.graphics.Color;

import app.map.sky.SkyCondition;
import app.map.sky.SkyLayer;

import map.traffic.DayNightMode;

public final class BackgroundColorUpdater {

    public OverlayHelper viewHolder;
    public DayNightMode overlay;
    public SkyCondition renderer;
    public float[] backgroundColor;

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
        MapContext mapContext = viewHolder.owner;
        SkyLayer skyLayer = mapContext.skyLayer;
        // Reset the sky resource only when it changes, then redraw the map.
        if (skyLayer.resId != -1) {
            skyLayer.resId = -1;
            skyLayer.needsUpdate = true;
            skyLayer.refresh();
        }
        mapContext.requestRedraw();
    }
}
