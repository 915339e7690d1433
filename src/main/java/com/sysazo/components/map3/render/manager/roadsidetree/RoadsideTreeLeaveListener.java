/*
 * Eviction listener that passes each entry leaving a CapacityLruCache to
 * NTRoadsideTreeManager.destroyEntryMultiSegment, plus a static unsigned multiply helper.
 */
package com.sysazo.components.map3.render.manager.roadsidetree;

import java.util.Map;

import kotlin.ULong;

import maps.util.CapacityLruCache;

public final class RoadsideTreeLeaveListener implements CapacityLruCache.EvictionListener {

    // Multiplies the value as an unsigned 64-bit number
    public static long unsignedTimes(long value, long multiplier) {
        // The product wraps modulo 2^64, so unsignedTimes(-1, 2) returns -2, which read as
        // unsigned is 2^64 - 2.
        return ULong.constructor_impl(ULong.constructor_impl(value) * multiplier);
    }

    @Override
    public final void onLeavedEntry(Map.Entry entry) {
        NTRoadsideTreeManager.destroyEntryMultiSegment(entry);
    }
}
