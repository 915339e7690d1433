package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import java.util.List;

/**
 * Loads MapCapture data for the map; written from its implementation NTMapOnlineCaptureLoader and its callers.
 */
public interface INTMapCaptureLoader {

    /**
     * Told when a capture's palette has been loaded and when its vector meshes have arrived.
     */
    interface NTMapVFormatRequestListener {

        void onPaletteSuccess(INTNvPalette palette);

        void onVFormatSuccess();
    }

    INTNvMeshLoader getHeapLoader();

    boolean updateCapture(String serial, List<String> meshCodes);

    void cancelAll();

    void onDestroy();

    void setNTMapVFormatRequestListener(INTMapCaptureLoader.NTMapVFormatRequestListener listener);
}
