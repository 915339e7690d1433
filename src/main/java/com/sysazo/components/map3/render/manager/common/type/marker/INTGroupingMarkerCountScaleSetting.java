package com.sysazo.components.map3.render.manager.common.type.marker;

/**
 * The scale of a grouping marker by the number of markers it groups.
 */
public interface INTGroupingMarkerCountScaleSetting {

    float getScale(int count);
}
