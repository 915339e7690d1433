/*
 * Two-argument function that captures the settings of one spot icon item. On each invoke it passes
 * them, with the received Composer and int, to
 * MapMenuSpotIconSelectableItemKt.MapMenuSpotIconSelectableItemWithState and returns that result.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapMenuSpotIconSelectableItemUpdater implements Function2 {
    public final int labelId;
    public final float alpha;
    public final boolean enabled;
    public final Function0 onClick;
    public final Integer badgeCount;
    public final boolean selected;
    public final int width;
    public final int height;

    /**
     * The constructor order (alpha, labelId, width, height, badgeCount, onClick, enabled,
     * selected) differs from the delegate's order (labelId, alpha, enabled, onClick, badgeCount,
     * selected, width, height).
     */
    public MapMenuSpotIconSelectableItemUpdater(float alpha, int labelId, int width, int height, Integer badgeCount, Function0 onClick, boolean enabled, boolean selected) { 
        this.labelId = labelId;
        this.alpha = alpha;
        this.enabled = enabled;
        this.onClick = onClick;
        this.badgeCount = badgeCount;
        this.selected = selected;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) { 
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
        // A null or non-Integer second argument throws while it is being unboxed.
        final int intValue = (Integer)p1;
         return MapMenuSpotIconSelectableItemKt.MapMenuSpotIconSelectableItemWithState(labelId, alpha, enabled, onClick, badgeCount, selected, width, height, composer, intValue);
    }
}
