/*
 * Pairs a fixed map position vector with horizontal and vertical scale factors that stay mutable
 * after construction.
 */
package app.geometry;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

public final class MapVertex {
    public final NTVector2 position;
    public float scaleX;
    public float scaleY;

    public MapVertex(float positionX, float positionY, float scaleX, float scaleY) {
        position = new NTVector2(positionX, positionY);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
