package com.sysazo.components.map3.render.manager.elnorix;

import com.sysazo.components.map3.render.manager.common.type.marker.INTGroupingMarkerImage;
import com.sysazo.components.map3.type.NTZoomRange;

/**
 * ラベルスポットのグルーピング設定.
 *
 * <p>Spots whose style carries the same option (the same object) are grouped into one marker
 * drawn with the option's image, within the option's zoom range.</p>
 */
public class NTElnoRixLetteringGroupingOption {

    private final INTGroupingMarkerImage mMarkerImage;

    private final NTZoomRange mEnableZoomRange;

    /**
     * @param markerImage     グルーピングマーカーの画像
     * @param enableZoomRange グルーピングを行うズーム範囲
     */
    public NTElnoRixLetteringGroupingOption(INTGroupingMarkerImage markerImage, NTZoomRange enableZoomRange) {
        mMarkerImage = markerImage;
        mEnableZoomRange = enableZoomRange;
    }

    public INTGroupingMarkerImage getMarkerImage() {
        return mMarkerImage;
    }

    public NTZoomRange getEnableZoomRange() {
        return mEnableZoomRange;
    }
}
