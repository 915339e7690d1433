/*
 * Mutable holder for one overlay's placement and look: offset, anchor point, geographic location,
 * named colour maps for attributes and layers, visibility, alpha and per-axis scale. It starts
 * visible, with alpha 0.4 and every scale at 1.
 */
package app.bike.map;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.LinkedHashMap;

import app.util4.FloatColor;

import org.jetbrains.annotations.NotNull;

public final class OverlayState {
    public float offsetX;
    public float offsetY;
    @NotNull
    public final PointF anchor = new PointF();
    @NotNull
    public final LinkedHashMap<String, FloatColor> attributes = new LinkedHashMap<>();
    @NotNull
    public final LinkedHashMap<String, FloatColor> layers = new LinkedHashMap<>();
    @NotNull
    public final NTGeoLocation location = new NTGeoLocation();
    public boolean visible = true;
    public float alpha = 0.4f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float scaleZ = 1.0f;
}
