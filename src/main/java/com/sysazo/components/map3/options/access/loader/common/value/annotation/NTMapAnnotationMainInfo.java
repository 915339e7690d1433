package com.sysazo.components.map3.options.access.loader.common.value.annotation;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.parse.NTMapAnnotationRootData;

/**
 * The note data of one mesh and region, read by the native renderer from the (decrypted) mesh data.
 */
public class NTMapAnnotationMainInfo {

    private final NTMapAnnotationRootData mAnnotationRoot;

    public NTMapAnnotationMainInfo(NTMapAnnotationRootData annotationRoot) {
        mAnnotationRoot = annotationRoot;
    }

    /**
     * The note data of a mesh, or null when the data is missing or can't be read.
     */
    public static NTMapAnnotationMainInfo createFromData(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        final NTMapAnnotationRootData root = ndkParseAnnotationData(data);
        return root != null ? new NTMapAnnotationMainInfo(root) : null;
    }

    public NTMapAnnotationRootData getAnnotationRoot() {
        return mAnnotationRoot;
    }

    private static native NTMapAnnotationRootData ndkParseAnnotationData(byte[] data);
}
