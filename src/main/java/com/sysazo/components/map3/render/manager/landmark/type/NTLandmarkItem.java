/*
 * Builds a ShadowLandmark from a parsed placement and its model bytes, creating the GLB model from
 * those bytes at construction time. destroy, dispose and unload each forward to the model's method
 * of the same name and do nothing when no model was created.
 */
package com.sysazo.components.map3.render.manager.landmark.type;

import com.sysazo.components.map3.options.access.loader.common.value.landmark.parse.NTLandmarkPlacementParseData;
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb;

import map.render.gl.GraphicContext;

import app.map.shadow.ShadowLandmark;

public class NTLandmarkItem {

    private String mLandmarkName;

    private ShadowLandmark mLandmark;

    public NTLandmarkItem(String landmarkName, NTLandmarkPlacementParseData landmark, byte[] modelData) {
        this.mLandmarkName = landmarkName;

        // Copies the placement fields, mapping appear to minZoomLevel and emphasize to
        // maxZoomLevel.
        ShadowLandmark shadowLandmark = new ShadowLandmark();
        shadowLandmark.position = landmark.getGeoLocation();
        shadowLandmark.bounds = landmark.getLocationRect();
        shadowLandmark.heading = landmark.getRotation();
        shadowLandmark.scale = landmark.getScale();
        shadowLandmark.minZoomLevel = landmark.getAppear();
        shadowLandmark.maxZoomLevel = landmark.getEmphasize();
        shadowLandmark.modelData = modelData;
        // The zoom factor starts at 0.
        shadowLandmark.zoomFactor = 0.0F;
        // The raw bytes are kept in modelData alongside the model built from them.
        shadowLandmark.glbModel = NTNvGlb.Companion.create(modelData);

        this.mLandmark = shadowLandmark;
    }

    public void destroy() {
        NTNvGlb glbModel = mLandmark.glbModel;
        if (glbModel != null) {
            glbModel.destroy();
        }
    }

    /**
     * gfxContext is not used; the call only disposes the model.
     */
    public void dispose(GraphicContext gfxContext) {
        NTNvGlb glbModel = mLandmark.glbModel;
        if (glbModel != null) {
            glbModel.dispose();
        }
    }

    public ShadowLandmark getLandmark() {
        return mLandmark;
    }

    public String getLandmarkName() {
        return mLandmarkName;
    }

    public void unload() {
        NTNvGlb glbModel = mLandmark.glbModel;
        if (glbModel != null) {
            glbModel.unload();
        }
    }
}
