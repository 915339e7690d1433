/*
 * Bundles one set of annotation objects with the request id, mesh palette level and region it
 * belongs to. All four fields are final and assigned once in the constructor, and the getters
 * return those same references. The lists inside the NTMapAnnotationObjects can still be replaced
 * through its setters after this object is built.
 */
package com.sysazo.components.map3.render.manager.annotation.type;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import app.util4.MeshPaletteLevel;

public class NTMapAnnotationObjectsData {

    private final NTMapAnnotationObjects mAnnotationObjects;
    private final MeshPaletteLevel mMeshPaletteLevel;
    private final NTMapRegion mRegion;
    private final long mRequestId;

    /**
     * No argument is checked, so any of the three object references may be null.
     */
    public NTMapAnnotationObjectsData(long requestId, NTMapAnnotationObjects annotationObjects,
            MeshPaletteLevel meshLevel, NTMapRegion region) {
        mRequestId = requestId;
        mAnnotationObjects = annotationObjects;
        mMeshPaletteLevel = meshLevel;
        mRegion = region;
    }

    public NTMapAnnotationObjects getAnnotationObjects() {
        return mAnnotationObjects;
    }

    public MeshPaletteLevel getMeshPaletteLevel() {
        return mMeshPaletteLevel;
    }

    public NTMapRegion getRegion() {
        return mRegion;
    }

    public long getRequestId() {
        return mRequestId;
    }
}
