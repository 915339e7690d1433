/*
 * Read-only holder pairing a spot, its style and the bitmaps pre-rendered from its view-sourced
 * labels, passed from the renderer to the objects-data batch for texture creation.
 */
package com.sysazo.components.map3.render.manager.elnorix.type;

import android.graphics.Bitmap;

import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;

import java.util.Map;

import map.traffic.LabelPosition;

public class NTElnoRixLetteringObject {

    private final NTElnoRixData mElnoRixData;
    private final NTElnoRixLetteringStyleInfo mStyleInfo;
    /**
     * Keyed by label position; values may be null when a view measured empty, and the bitmaps are
     * recycled once turned into textures.
     */
    private Map<LabelPosition, Bitmap> mViewBitmapMap;

    public NTElnoRixLetteringObject(NTElnoRixData elnoRixData,
                                    NTElnoRixLetteringStyleInfo styleInfo,
                                    Map<LabelPosition, Bitmap> viewBitmapMap) {
        mElnoRixData = elnoRixData;
        mStyleInfo = styleInfo;
        mViewBitmapMap = viewBitmapMap;
    }

    public NTElnoRixData getElnoRix() {
        return mElnoRixData;
    }

    public NTElnoRixLetteringStyleInfo getStyleInfo() {
        return mStyleInfo;
    }

    public Map<LabelPosition, Bitmap> getViewBitmapMap() {
        return mViewBitmapMap;
    }
}
