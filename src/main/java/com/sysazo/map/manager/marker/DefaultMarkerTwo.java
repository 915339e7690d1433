/*
 * Marker subclass whose protected constructor passes nulls and an icon id of zero.
 */
package com.sysazo.map.manager.marker;

/**
 * デフォルトのマーカー（ポイント）のクラス.
 */
public final class DefaultMarkerTwo extends BaseMarker {

    protected DefaultMarkerTwo() {
        super(null, null, 0, null);
    }
}
