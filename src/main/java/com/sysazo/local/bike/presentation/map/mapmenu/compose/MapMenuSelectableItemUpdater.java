/*
 * Two-argument function that captures the settings of one selectable item. On each invoke it hands
 * them, with the received Composer and int, to
 * MapMenuSelectableItemKt.MapMenuSelectableItemWithState and returns that result.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapMenuSelectableItemUpdater implements Function2 {
    public final int labelId;
    public final Integer badgeCount;
    public final boolean enabled;
    public final float alpha;
    public final boolean selected;
    public final Function0 onClick;
    public final int width;
    public final int height;

    /**
     * The constructor takes alpha, labelId, width, height, badgeCount, onClick, enabled, selected.
     * The delegate takes labelId, alpha, enabled, onClick, badgeCount, selected, width, height, so
     * keep both orders in mind when editing.
     */
    public MapMenuSelectableItemUpdater(float alpha, int labelId, int width, int height, Integer badgeCount, Function0 onClick, boolean enabled, boolean selected) { 
        this.labelId = labelId;
        this.badgeCount = badgeCount;
        this.enabled = enabled;
        this.alpha = alpha;
        this.selected = selected;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) { 
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
        final int intValue = (Integer)p1;
         return MapMenuSelectableItemKt.MapMenuSelectableItemWithState(labelId, alpha, enabled, onClick, badgeCount, selected, width, height, composer, intValue);
    }
}
