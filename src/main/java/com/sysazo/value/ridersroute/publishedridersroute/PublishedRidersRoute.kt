/*
 * Models a published route read from JSON, with SerializedName mapping snake_case keys onto the
 * properties. It keeps updateTime as text, and getUpdateTimeByDate turns that text into a Date
 * when it is needed.
 */
package com.sysazo.value.ridersroute.publishedridersroute

import util.TimeFormatter

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * ライダーズルート.
 */
data class PublishedRidersRoute(

    /** パブリック ルート ID. */
    @SerializedName("public_route_id") val publicRouteId: String,

    /** サムネイル. */
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,

    /** ルートタイトル. */
    val title: String,

    /** ルート概要. */
    val description: String?,

    /** 距離. */
    val distance: Double,

    /** [時間][Time]. */
    val time: Time,

    /** 料金. */
    val fare: Int,

    /** 出発地点表示用テキスト. */
    @SerializedName("start_name") val startName: String,

    /** 到着地点表示用テキスト. */
    @SerializedName("goal_name") val goalName: String,

    /** ニックネーム. */
    val nickname: String,

    /** アイコン画像. */
    @SerializedName("icon_url") val iconUrl: String?,

    /** 排気量. */
    val displacement: Displacement,

    /** お気に入りされた数. */
    @SerializedName("favorite_count") val favoriteCount: Int?,

    /** 登録・更新日付. */
    @SerializedName("update_time") val updateTime: String,

    /** お気に入り済みか. */
    @SerializedName("is_favorite") val isFavorite: Boolean

) : Serializable {

    /**
     * 実際の日付に変換.
     *
     * @return 変換された日付
     */
    fun getUpdateTimeByDate(): Date {
        // updateTime is read as an RFC 3339 date-time. The text is parsed again on every call
        // instead of keeping the resulting Date.
        return TimeFormatter.convertToDate(updateTime, TimeFormatter.TimeFormat.DATETIME_RFC3339)
    }

}
