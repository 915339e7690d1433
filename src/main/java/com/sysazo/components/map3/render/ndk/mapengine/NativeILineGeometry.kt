package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoRect

/**
 * ジオメトリ
 */
interface NativeILineGeometry : NativeIGeometry {

    /**
     * バウンディングボックスを取得する
     */
    val bbox: NTGeoRect
}
