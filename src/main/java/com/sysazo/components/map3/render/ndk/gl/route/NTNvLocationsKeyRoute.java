/*
 * A route whose points each carry an integer key, drawn once per PainterCache selector, with
 * per-key painters created on demand. setRoutePaintSelectorList only records a pending list.
 * render swaps that list in and lets dispose destroy the old list's painters. Then, for each
 * selector, it sets mCurrentSelector, preRenders the selector's painters and calls the superclass
 * render. During that render, ndkCallbackChangeKey can look up or create the painter for a key.
 * The synchronized methods guard the two list fields shared between these steps.
 */
package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import map.render.gl.GraphicContext;

import route.PainterCache;

public class NTNvLocationsKeyRoute extends NTNvRoute {

    /**
     * Selector list in use by render; mNextSelectorList is the pending one. When they are
     * different objects, the next render swaps them.
     */
    private List<PainterCache> mSelectorList;
    private List<PainterCache> mNextSelectorList;
    /**
     * Assigned only inside render's loop and reset to null after it, so it names the selector
     * currently drawing.
     */
    private PainterCache mCurrentSelector;

    public NTNvLocationsKeyRoute(List<PainterCache> selectorList) {
        super(ndkCreate());
        // Registers the callback on the native route, using the handle the superclass holds.
        ndkSetCallbackMethod(super.getNative());
        mNextSelectorList = selectorList;
    }

    @Override
    public synchronized void destroy() {
        super.destroy();
        // Only the pending list is dropped here; painters of the list in use are destroyed by
        // dispose.
        if (mNextSelectorList != null) {
            mNextSelectorList = null;
        }
    }

    public synchronized void dispose(GraphicContext gc) {
        if (mSelectorList == null) {
            return;
        }
        // Destroys every painter of each selector and empties its map, so a PainterCache reused
        // later starts without stale painters.
        for (PainterCache selector : mSelectorList) {
            HashMap<Integer, INTNvGLStrokePainter> painters = selector.painters;
            for (HashMap.Entry<Integer, INTNvGLStrokePainter> painterCacheEntry : painters.entrySet()) {
                INTNvGLStrokePainter painter = painterCacheEntry.getValue();
                painter.destroy();
            }
            painters.clear();
        }
        mSelectorList = null;
    }

    public void addLocation(NTGeoLocation geoLocation, int key) {
        if (geoLocation == null) {
            return;
        }
        // The point's key is stored natively with the point, longitude first.
        ndkAddLocation(super.getNative(), geoLocation.getLongitudeMillSec(), geoLocation.getLatitudeMillSec(), key);
    }

    public void clearLocation() {
        ndkClearLocation(super.getNative());
    }

    /**
     * Returns the native handle of the current selector's painter for key index. A missing painter
     * is created and cached under that key, so the first call for key 3 creates one and later
     * calls reuse it. It returns 0 when no selector is current or createPainter returns null.
     */
    public long ndkCallbackChangeKey(int index) {
        if (mCurrentSelector == null) {
            return 0;
        }
        HashMap<Integer, INTNvGLStrokePainter> painters = mCurrentSelector.painters;
        INTNvGLStrokePainter result;
        if (painters.get(index) != null) {
            result = painters.get(index);
        } else {
            INTNvGLStrokePainter painter = mCurrentSelector.createPainter();
            if (painter != null) {
                painters.put(index, painter);
                result = painter;
            } else {
                result = null;
            }
        }

        if (result != null) {
            return result.getNative();
        }
        return 0;
    }

    /**
     * Calls onUnload on every cached painter without destroying or removing it, unlike dispose.
     */
    public void onUnLoad() {
        if (mSelectorList == null) {
            return;
        }
        Iterator<PainterCache> selectorIt = mSelectorList.iterator();
        while (selectorIt.hasNext()) {
            PainterCache selector = selectorIt.next();
            HashMap<Integer, INTNvGLStrokePainter> painters = selector.painters;
            Iterator<HashMap.Entry<Integer, INTNvGLStrokePainter>> painterIt = painters.entrySet().iterator();
            while (painterIt.hasNext()) {
                INTNvGLStrokePainter painter = painterIt.next().getValue();
                painter.onUnload();
            }
        }
    }

    @Override
    public synchronized boolean render(GraphicContext gc, NTNvProjectionCamera camera) {
        // Compares references, so setting the same list object again does not dispose its
        // painters.
        if (mSelectorList != mNextSelectorList) {
            dispose(gc);
            mSelectorList = mNextSelectorList;
        }
        if (mSelectorList != null) {
            // The whole route is drawn once per selector, each time with that selector's painters
            // prepared.
            for (PainterCache selector : mSelectorList) {
                mCurrentSelector = selector;
                HashMap<Integer, INTNvGLStrokePainter> painters = selector.painters;
                for (Map.Entry<Integer, INTNvGLStrokePainter> painter : painters.entrySet()) {
                    painter.getValue().preRender(gc);
                }
                super.render(gc, camera);
            }
        }
        // Cleared after the loop so a key callback outside render returns 0.
        mCurrentSelector = null;
        return true;
    }

    public synchronized void setRoutePaintSelectorList(List<PainterCache> selectorList) {
        mNextSelectorList = selectorList;
    }

    private static native long ndkCreate();

    private native boolean ndkAddLocation(long instance, int longitude, int latitude, int key);

    private native boolean ndkClearLocation(long instance);

    private native boolean ndkSetCallbackMethod(long instance);
}
