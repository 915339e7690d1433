/*
 * Bridges Java stroke painters to a native traffic paint selector that picks a painter per traffic
 * category. getNative creates the native object lazily and asks the subclass, through
 * onCreatePainter, for one painter per category. It registers each painter's native handle under
 * the category's int code. Registered painters are kept in mPainterList so preRenderPainter,
 * onLoad and destroy can walk them. destroy releases the painters and the native object and resets
 * the handle to 0, so a later getNative builds everything again.
 */
package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import map.render.gl.GraphicContext;

public abstract class NTNvRs6TrafficPaintSelector {

    /**
     * Holds only painters registered with the native selector; a category whose painter was null
     * is absent, so the list can have fewer than eight entries.
     */
    private List<INTNvGLStrokePainter> mPainterList;
    /**
     * Native selector handle; 0 means not created yet or already destroyed, which is what
     * getNative tests.
     */
    private long mInstance;

    /**
     * Codes 0 to 3 are realtime and 4 to 7 are prediction; they are the keys handed to
     * ndkSetPainter, so changing a value changes which native slot a painter fills.
     */
    public enum NTRs6TrafficCategory {
        REALTIME_UNKNOWN(0),
        REALTIME_SMOOTH(1),
        REALTIME_CROWDED(2),
        REALTIME_CONGESTED(3),

        PREDICTION_UNKNOWN(4),
        PREDICTION_SMOOTH(5),
        PREDICTION_CROWDED(6),
        PREDICTION_CONGESTED(7);

        public final int category;

        NTRs6TrafficCategory(int category) {
            this.category = category;
        }
    }

    public NTNvRs6TrafficPaintSelector() {
        mInstance = 0;
        mPainterList = new ArrayList<>(NTRs6TrafficCategory.values().length);
    }

    /**
     * A null painter leaves that category with no native painter and out of the list; otherwise
     * the painter is registered natively before being kept, so the list mirrors the native slots.
     */
    private void createPainter(NTRs6TrafficCategory category) {
        INTNvGLStrokePainter painter = onCreatePainter(category);
        if (painter == null) {
            return;
        }
        ndkSetPainter(mInstance, category.category, painter.getNative());
        mPainterList.add(painter);
    }

    /**
     * Called once per category, in enum order, each time the native selector is created; it may
     * return null to skip a category.
     */
    public abstract INTNvGLStrokePainter onCreatePainter(NTRs6TrafficCategory category);

    /**
     * Painters are destroyed before the native selector that holds their handles; resetting
     * mInstance to 0 lets getNative recreate both the selector and the painters.
     */
    public void destroy(GraphicContext gc) {
        for (INTNvGLStrokePainter painter : mPainterList) {
            painter.destroy();
        }
        mPainterList.clear();
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    public long getNative() {
        if (0 == mInstance) {
            // The handle must be set before createPainter runs, because createPainter passes
            // mInstance to ndkSetPainter.
            mInstance = ndkCreate();
            createPainter(NTRs6TrafficCategory.REALTIME_UNKNOWN);
            createPainter(NTRs6TrafficCategory.REALTIME_SMOOTH);
            createPainter(NTRs6TrafficCategory.REALTIME_CROWDED);
            createPainter(NTRs6TrafficCategory.REALTIME_CONGESTED);
            createPainter(NTRs6TrafficCategory.PREDICTION_UNKNOWN);
            createPainter(NTRs6TrafficCategory.PREDICTION_SMOOTH);
            createPainter(NTRs6TrafficCategory.PREDICTION_CROWDED);
            createPainter(NTRs6TrafficCategory.PREDICTION_CONGESTED);
        }
        return mInstance;
    }

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetPainter(long instance, int category, long painter);

    public void onLoad() {
        for (INTNvGLStrokePainter painter : mPainterList) {
            painter.onUnload();
        }
    }

    public void preRenderPainter(GraphicContext gc) {
        for (INTNvGLStrokePainter painter : mPainterList) {
            painter.preRender(gc);
        }
    }
}
