package com.sysazo.components.map3.render.manager.quadetix

import com.sysazo.components.common.location.NTGeoLocation
import com.google.gson.JsonObject

/**
 * このクラスは[keyName]と[propertiesJson]と[touchNearestLocation]の設定を行います。
 *
 * @param keyName MeshClusterの名称.
 * @param propertiesJson MeshClusterのプロパティ(JSON).
 * @param touchNearestLocation 座標候補.
 */
class NTQuadeTixTapResult(
    /**
     * MeshClusterの名称.
     */
    val keyName: String,

    /**
     * MeshClusterのプロパティ(JSON).
     */
    val propertiesJson: JsonObject,

    /**
     * 座標候補.
     */
    val touchNearestLocation: NTGeoLocation
)
