/*
 * Holds one point of a saved route, such as a start, goal or via point.
 * convertRouteCreateSpotValue copies it into a new SpotValue on each call for route creation. Most
 * fields are nullable, so unset values pass through as null.
 */
package com.sysazo.value.ridersroute.myroute

import com.sysazo.value.Coordinate
import com.sysazo.value.SpotValue

import java.io.Serializable

class MyRouteNodeValue : Serializable {


    /** スポットのID. */
    var id: Int? = null

    /** ノードID. */
    var nodeid: String? = null

    /** スポットの座標 緯度. */
    var lat: Int? = null

    /** スポットの座標 経度. */
    var lon: Int? = null

    /** スポットの名前. */
    var name: String? = null

    /** 郵便番号. */
    var postalCode: String? = null

    /** スポットのコード. */
    var spotCode: String? = null

    /** 交差点ID. */
    var intersectionId: String? = null

    /** 道タイプ. */
    var roadCategory: String? = null

    /**
     * スポットバリューに変換
     * */
    fun convertRouteCreateSpotValue(): SpotValue {
        val spot = SpotValue()
        spot.name = this.name
        // Each coordinate is assigned only when its field here is non-null, so a missing lat or
        // lon keeps the default of Coordinate.
        spot.coord = Coordinate().apply {
            this@MyRouteNodeValue.lat?.let {
                this.lat = it
            }
            this@MyRouteNodeValue.lon?.let {
                this.lon = it
            }
        }
        spot.privateSpotCode = this.spotCode
        spot.nodeId = this.nodeid

        spot.postalCode = this.postalCode
        spot.intersectionId = this.intersectionId
        // The road category is passed through a setter as is, null included.
        spot.setRoadCategory(this.roadCategory)
        return spot
    }

}
