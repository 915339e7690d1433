package com.sysazo.components.map3.render.manager.clustermarker.type;

import android.graphics.Bitmap;

/**
 * The image a cluster's leader marker shows, set on NTClusterMarkerCondition.
 */
public interface INTClusterMarkerImage {

    /**
     * The leader marker's image for a cluster of the given number of elements, or null for the
     * marker's default image.
     */
    Bitmap createClusterMarkerImage(int clusterSize);
}
