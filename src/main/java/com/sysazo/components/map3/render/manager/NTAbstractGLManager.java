/*
 * Base for render managers that share one NTMapGLContext. Subclasses must supply init() and can
 * override the empty lifecycle hooks, the per-frame updateCamera and the handler-event callback as
 * needed. The three getters and invalidate all reach through the context's mapCamera, so they
 * always see its current routeHolder, guideState and zoomConverter instead of cached copies.
 */
package com.sysazo.components.map3.render.manager;

import android.content.Intent;

import com.sysazo.components.map3.render.NTMapGLContext;

import app.map.view.RenderEnvironment;

import app.route.model.GuideState;
import app.route.model.RouteHolder;
import app.route.model.ZoomConverter;

import blink.HandlerType;

import map.render.gl.GraphicContext;

public abstract class NTAbstractGLManager {
    protected final NTMapGLContext mMapGLContext;

    public NTAbstractGLManager(NTMapGLContext mapGLContext) {
        mMapGLContext = mapGLContext;
    }

    public RouteHolder getGLLayerHelper() {
        return mMapGLContext.mapCamera.routeHolder;
    }

    public GuideState getMapGLRendererHelper() {
        return mMapGLContext.mapCamera.guideState;
    }

    public ZoomConverter getMapStatusHelper() {
        return mMapGLContext.mapCamera.zoomConverter;
    }

    /**
     * Asks the camera for a redraw. Subclasses call this after changing state that must appear on
     * screen.
     */
    public void invalidate() {
        mMapGLContext.mapCamera.requestRender();
    }

    public abstract void init();

    public void onStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onUnload() {
    }

    public void onDestroy() {
    }

    public void updateCamera(GraphicContext g, RenderEnvironment env) {
    }

    public void notifyHandlerEvent(HandlerType type, Intent intent) {
    }
}
