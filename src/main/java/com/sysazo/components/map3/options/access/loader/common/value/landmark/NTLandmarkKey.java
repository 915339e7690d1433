package com.sysazo.components.map3.options.access.loader.common.value.landmark;

import android.text.TextUtils;

/**
 * The model version a landmark request asks for. Models are glb files, so the extension is
 * always "glb" (the main data comes as a zip of ".glb" parts).
 */
public class NTLandmarkKey {

    private static final String EXTENSION_GLB = "glb";

    private final String mVersion;

    public NTLandmarkKey(String version) {
        mVersion = version;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getExtension() {
        return EXTENSION_GLB;
    }

    @Override
    public int hashCode() {
        return mVersion != null ? mVersion.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTLandmarkKey)) {
            return false;
        }
        return TextUtils.equals(mVersion, ((NTLandmarkKey) o).mVersion);
    }
}
