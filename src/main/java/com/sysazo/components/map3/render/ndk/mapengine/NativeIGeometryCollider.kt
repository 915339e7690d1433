package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.ndk.NTNvCamera
import map.render.gl.NearestLocationResult

/**
 * Queries run against the data source given to setDataSource, using the camera to map the client
 * point. They differ only in returning the nearest hit, one intersecting hit, or every hit.
 */
interface NativeIGeometryCollider : NativeICollider {

    /**
     * 指定したカメラ及び客体座標を元に、その地点に最も近いオブジェクトをDataSource内から探し、
     * そのオブジェクトを地理座標とともに返す。
     * ヒットするオブジェクトが無い場合、nullが返る。
     *
     * @param camera カメラ
     * @param clientTarget 客体座標
     */
    fun findNearest(camera: NTNvCamera, clientTarget: NTVector2): NearestLocationResult?

    /**
     * 指定したカメラ及び客体座標を元に、その地点に最も近いオブジェクトをDataSource内から探し、
     * そのオブジェクトを地理座標とともに返す。
     * ヒットするオブジェクトが無い場合、nullが返る。
     * 見つからなかった場合は、nullが返される
     *
     * @param camera カメラ
     * @param clientTarget 客体座標
     */
    fun intersects(camera: NTNvCamera, clientTarget: NTVector2): NearestLocationResult?

    /**
     * 指定したカメラ及び客体座標を元に、その地点に最も近いオブジェクトをDataSource内から探し、
     * ヒットしたオブジェクトを地理座標とともに全て返す。
     * ヒットするオブジェクトが無い場合、空のリストが返る。
     *
     * @param camera カメラ
     * @param clientTarget 客体座標
     */
    fun intersectsAll(camera: NTNvCamera, clientTarget: NTVector2): List<NearestLocationResult>
}
