/*
 * Contract for an item drawn on the map with GL: its size, opacity, an offset for an anchor
 * position, drawing under a camera and view matrix, and release. SpriteTexture implements it.
 */
package app.mapicon;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import map.traffic.AnchorPosition;
import app.geometry.Matrix4;
import map.render.gl.GraphicContext;

public interface Overlay {

    void setOpacity(float opacity);

    int getWidth();

    int getHeight();

    void dispose();

    @Nullable PointF getAnchorOffset(@NonNull AnchorPosition position);

    void draw(GraphicContext gc, NTNvProjectionCamera camera, Matrix4 viewMatrix);
}
