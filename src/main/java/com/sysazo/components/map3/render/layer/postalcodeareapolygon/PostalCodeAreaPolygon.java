/*
 * Base class for postal-code area figures backed by a native GL polygon. It keeps a fill colour, a
 * line colour and a line width. Each setter stores the value, passes it to the polygon when one
 * exists, and calls update(). Rendering and intersection tests both depend on the polygon and its
 * geo rectangle. Synchronized methods guard access to the polygon.
 */
package com.sysazo.components.map3.render.layer.postalcodeareapolygon;

import android.content.Context;
import android.graphics.Color;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLPolygon;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

public abstract class PostalCodeAreaPolygon extends PostalCodeAreaFigure {
    /**
     * ARGB colours: the fill has alpha 64, so it is translucent, and the outline has alpha 255, so
     * it is opaque.
     */
    private static final int DEFAUL_CENTER_COLOR = Color.argb(64, 255, 0, 64);
    private static final int DEFAUL_OUTSIDE_OLOR = Color.argb(255, 255, 0, 64);
    protected NTGeoRect mGeoRect;
    protected NTNvGLPolygon mNvGlPolygon;
    protected int mColor = DEFAUL_CENTER_COLOR;
    protected int mLineColor = DEFAUL_OUTSIDE_OLOR;
    protected float mLineWidth = 0.0f;

    public PostalCodeAreaPolygon(Context context, boolean enabled) {
        super(context, enabled);
    }

    @Override
    void destroy() {
        destroyGLPolygon();
    }

    /**
     * The rectangle is cleared along with the polygon, so after this call isInGeoRect returns
     * false and onRender draws nothing.
     */
    public synchronized void destroyGLPolygon() {
        if (this.mNvGlPolygon != null) {
            this.mNvGlPolygon.destroy();
            this.mNvGlPolygon = null;
            this.mGeoRect = null;
        }
    }

    @Override
    public void dispose(GraphicContext graphicContext) {
    }

    public int getColor() {
        return this.mColor;
    }

    public NTGeoRect getGeoRect() {
        return this.mGeoRect;
    }

    public int getLineColor() {
        return this.mLineColor;
    }

    public float getLineWidth() {
        return this.mLineWidth;
    }

    @Override
    public boolean isInGeoRect(NTGeoRect rect) {
        NTGeoRect geoRect = this.mGeoRect;
        // With no rectangle, meaning no polygon or a destroyed one, the figure is never treated as
        // intersecting.
        if (geoRect == null) {
            return false;
        }
        return geoRect.intersects(rect);
    }

    @Override
    public synchronized void onRender(GraphicContext graphicContext, RenderEnvironment renderEnvironment) {
        if (this.mNvGlPolygon == null) {
            return;
        }
        // Expects the render environment to be a MapContext2; any other type throws
        // ClassCastException.
        this.mNvGlPolygon.render(graphicContext, ((MapContext2) renderEnvironment).camera);
    }

    @Override
    public void onUnload() {
    }

    public synchronized void setColor(int color) {
        this.mColor = color;
        // The value is stored even when there is no polygon yet, so the getters still report it.
        if (this.mNvGlPolygon != null) {
            this.mNvGlPolygon.setColor(this.mColor);
        }
        update();
    }

    public synchronized void setLineColor(int lineColor) {
        this.mLineColor = lineColor;
        if (this.mNvGlPolygon != null) {
            this.mNvGlPolygon.setLineColor(this.mLineColor);
        }
        update();
    }

    public synchronized void setLineWidth(float lineWidth) {
        this.mLineWidth = lineWidth;
        if (this.mNvGlPolygon != null) {
            this.mNvGlPolygon.setLineWidth(this.mLineWidth);
        }
        update();
    }
}
