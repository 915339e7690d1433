/*
 * Shared state for one part of a spot label. SpotLetteringItem sets alpha, offset and visible on
 * it and calls draw; subclasses supply drawing and release.
 */
package app.elnorix;

import android.graphics.RectF;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfoModifier;

import map.traffic.AnchorPosition;

import app.map.view.MapContext2;

import map.render.gl.GraphicContext;

public abstract class LetteringBase {

    public float alpha;

    /**
     * Negative values draw beneath the anchor and billboard; others draw above them.
     */
    public int priority = 0;
    public boolean visible = true;

    public AnchorPosition anchor = AnchorPosition.CENTER;
    public NTVector2 offset;
    public float scale;

    public abstract void dispose(final GraphicContext gc);

    /**
     * The default null makes resolveCollisions skip the space test and leave visible unchanged.
     */
    public RectF getBounds() {
        return null;
    }

    public void setOffset(final NTVector2 offset) {
        this.offset = offset;
    }

    public abstract void draw(final GraphicContext gc, MapContext2 context, final NTElnoRixLetteringStyleInfoModifier modifier);

}
