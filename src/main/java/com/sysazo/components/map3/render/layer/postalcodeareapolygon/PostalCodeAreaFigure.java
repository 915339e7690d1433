package com.sysazo.components.map3.render.layer.postalcodeareapolygon;

import android.content.Context;

import com.sysazo.components.common.location.NTGeoRect;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

/**
 * One drawable shape of a postal-code area on the postal-code area layer. The layer draws a
 * figure once it is READY (its GL data is built) and only while it is visible.
 */
public abstract class PostalCodeAreaFigure {

    /** Whether the figure's GL data is built yet. */
    public enum FigureDrawState {
        INIT,
        READY
    }

    protected final Context mContext;
    private boolean mVisible;
    private FigureDrawState mFigureDrawState = FigureDrawState.INIT;

    public PostalCodeAreaFigure(Context context, boolean visible) {
        this.mContext = context;
        this.mVisible = visible;
    }

    public FigureDrawState getFigureDrawState() {
        return mFigureDrawState;
    }

    protected void setFigureDrawState(FigureDrawState state) {
        this.mFigureDrawState = state;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        this.mVisible = visible;
    }

    /** Draws the figure when it is visible. */
    public void render(GraphicContext graphicContext, MapContext2 mapContext) {
        if (!mVisible) {
            return;
        }
        onRender(graphicContext, mapContext);
    }

    /**
     * Called after a drawing attribute changed. The attributes go straight to the GL data, so
     * there is nothing more to do here; a figure that keeps derived data refreshes it.
     */
    protected void update() {
    }

    /** Frees the GL data; the figure is not drawn again. */
    abstract void destroy();

    public abstract void dispose(GraphicContext graphicContext);

    public abstract boolean isInGeoRect(NTGeoRect rect);

    public abstract void onRender(GraphicContext graphicContext, RenderEnvironment renderEnvironment);

    public abstract void onUnload();
}
