/*
 * Concrete BaseMarker that adds no behaviour of its own. Its two constructors pass an icon id or a
 * Bitmap, together with the type and location, straight to BaseMarker.
 */
package com.sysazo.map.manager.marker;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * ビットマップマーカーのクラス.
 */
public final class BitmapMarker2  extends BaseMarker {

    public BitmapMarker2(Context context, MarkerType markerType, int iconId, NTGeoLocation location) {
        super(context, markerType, iconId, location);
    }

    public BitmapMarker2(Context context, MarkerType markerType, Bitmap bitmap, NTGeoLocation location) {
        super(context, markerType, bitmap, location);
    }
}
