package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoRect

/**
 * ジオメトリ
 */
internal interface NativeILineGeometry : NativeIGeometry {

    /**
     * バウンディングボックスを取得する
     */
    val bbox: NTGeoRect
}
