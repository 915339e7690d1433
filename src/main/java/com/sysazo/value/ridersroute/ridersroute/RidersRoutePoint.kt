package com.sysazo.value.ridersroute.ridersroute

import com.google.gson.annotations.SerializedName
import com.sysazo.value.Coordinate

import java.io.Serializable

/**
 * ライダーズルートAPIで使用する経由地バリュークラス
 *
 */
data class RidersRoutePoint(
    /**
     * 地点名
     */
    val name: String,
    /**
     * 座標
     */
    val coordinate: Coordinate,
    /**
     * スポットコード
     */
    val spot: String?,
    /**
     * ノードID
     */
    val node: String?,
    /**
     * IC
     */
    val ic: String? = null,
    /**
     * ICの通過タイプ
     */
    @SerializedName("ic_passing_type")
    val icPassingType: String? = null,
    /**
     * SA/PA
     */
    val sapa: String? = null,
    /**
     * 住所コード
     */
    @SerializedName("address_code")
    val addressCode: String? = null,
    /**
     * 道路種別
     */
    @SerializedName("road_category")
    val roadCategory: Int? = null,
    /**
     * 停車時間
     */
    @SerializedName("stay_time")
    val stayTime: Int? = null,
    /**
     * 音声ガイドの有無
     */
    @SerializedName("voice_guidance")
    val voiceGuidance: Boolean? = null,
    /**
     * 交差点ID
     */
    @SerializedName("intersection_id")
    val intersectionId: String? = null,
    /**
     * 個別優先設定
     */
    @SerializedName("individual_priority")
    val individualPriority: Int? = null
): Serializable
