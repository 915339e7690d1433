/*
 * Passes each entry evicted from a capacity-bounded LRU cache to
 * NTStationPointLoadHelper.disposeEntryItem. It also has a static helper that opens two nested
 * replace groups and then reads the drive color composition local.
 */
package com.sysazo.components.map3.render.manager.stationpoint;

import java.util.Map;

import androidx.compose.runtime.Composer;

import app.drive.theme.DriveTheme;

import maps.util.CapacityLruCache;

public final class StationPointLeaveListener implements CapacityLruCache.EvictionListener {
    /**
     * グループを開始し、ドライブ配色の CompositionLocal の値を取得する.
     */
    public static Object consumeLocalDriveColors(int outerKey, Composer composer, int innerKey) {
        // Both groups are opened here and none are closed, so the caller must end them afterwards.
        composer.startReplaceGroup(outerKey);
        composer.startReplaceGroup(innerKey);
        return composer.consume(DriveTheme.access$getLocalDriveColors$p());
    }

    @Override
    public void onLeavedEntry(Map.Entry eldest) {
        NTStationPointLoadHelper.disposeEntryItem(eldest);
    }
}
