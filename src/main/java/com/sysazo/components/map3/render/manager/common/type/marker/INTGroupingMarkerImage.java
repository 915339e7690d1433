package com.sysazo.components.map3.render.manager.common.type.marker;

/**
 * The image of a grouping marker, the marker drawn in place of several markers that overlap: its
 * image for a number of grouped markers, and how that number scales it.
 */
public interface INTGroupingMarkerImage {

    /**
     * The image for a group of count markers; may be null when there is none for that count.
     */
    NTGroupingMarkerImageData getMarkerImageData(int count);

    /**
     * How the marker is scaled by the number it groups; null keeps the scale unchanged.
     */
    INTGroupingMarkerCountScaleSetting getMarkerScaleSetting();
}
