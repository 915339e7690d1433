/*
 * Abstract map marker that fixes location, icon and drawing priority at construction and remembers
 * its MarkerType. Its two constructors differ only in taking an icon id or a Bitmap.
 */
package com.sysazo.map.manager.marker;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.marker.Marker;

/**
 * 地図に表示するマーカーの基底クラス.
 */
public abstract class BaseMarker extends Marker {

    /**
     * マーカーのタイプ.
     */
    protected final MarkerType mMarkerType;

    /**
     * コンストラクタ.
     *
     * @param iconId マーカーのアイコンID
     */
    public BaseMarker(Context context, MarkerType markerType, int iconId, NTGeoLocation location) {
        super(context);
        setLocation(location);
        setIconId(iconId);
        // markerType is dereferenced here, so it must not be null. For example, HOOK_TURN gives
        // priority 6.
        setPriority(markerType.priority);
        mMarkerType = markerType;
    }

    /**
     * コンストラクタ.
     *
     * @param bitmap マーカーのアイコンビットマップ
     */
    public BaseMarker(Context context, MarkerType markerType, Bitmap bitmap,  NTGeoLocation location) {
        super(context);
        setLocation(location);
        setIconBitmap(bitmap);
        setPriority(markerType.priority);
        mMarkerType = markerType;
    }

    /**
     * マーカーのタイプを取得する.
     */
    public MarkerType getMarkerType() {
        return mMarkerType;
    }
}
