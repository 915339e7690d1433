/*
 * BaseMarker built only from an icon id, with no Bitmap constructor, and nothing else added.
 */
package com.sysazo.map.manager.marker;

import android.content.Context;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * アイコンを使用したマーカー.
 */
public final class IconIdMarker extends BaseMarker {

    public IconIdMarker(Context context, MarkerType markerType, int iconId, NTGeoLocation location) {
        super(context, markerType, iconId, location);
    }
}
