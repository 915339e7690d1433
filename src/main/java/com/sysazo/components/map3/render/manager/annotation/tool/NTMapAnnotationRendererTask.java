/*
 * Bundles the inputs for one annotation build: the mesh palette level, the loaded request result,
 * and the mesh scale and zoom that NTMapAnnotationRenderer applies to the draw palette. The
 * constructor sets the fields once and the getters only read them. getMainInfoGroup asks the
 * stored result for its info group on every call rather than keeping a copy.
 */
package com.sysazo.components.map3.render.manager.annotation.tool;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult;

import app.util4.MeshPaletteLevel;

public class NTMapAnnotationRendererTask {

    private NTMapAnnotationMainRequestResult mResult;
    private MeshPaletteLevel mMeshPaletteLevel;
    private int mMeshScale;
    private float mMeshZoom;

    public NTMapAnnotationRendererTask(MeshPaletteLevel meshPaletteLevel, NTMapAnnotationMainRequestResult renique,
            int meshScale, float meshZoom) {
        mMeshPaletteLevel = meshPaletteLevel;
        mResult = renique;
        mMeshScale = meshScale;
        mMeshZoom = meshZoom;
    }

    public NTMapAnnotationMainInfoGroup getMainInfoGroup() {
        return mResult.getMainInfoGroup();
    }

    public MeshPaletteLevel getMeshPaletteLevel() {
        return mMeshPaletteLevel;
    }

    public int getMeshScale() {
        return mMeshScale;
    }

    public float getMeshZoom() {
        return mMeshZoom;
    }
}
