/*
 * Holds one group-touring member as parsed by Moshi's generated adapter, with @Json renaming
 * snake_case keys such as member_id. Every field is a nullable string except ttlTime, which
 * defaults to 0 when absent. Computed getters turn the raw strings into usable values each time
 * they are read.
 */
package com.sysazo.value.masstouring

import android.net.Uri

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * 集団ツーリングメンバー情報
 */
@JsonClass(generateAdapter = true)
data class MassTouringMemberInfo(
        @Json(name = "group_id")
        val groupId: String?,
        /** キー */
        @Json(name = "member_id")
        val memberId: String?,
        /** 名前 */
        val name: String?,
        /** コメントエンコード済 */
        @Json(name = "comment")
        val encodedComment: String?,
        /** サービスの種類 */
        @Json(name = "service_type")
        val serviceType: String?,
        /** アイコン */
        @Json(name = "icon_color")
        val iconColor: String?,
        @Json(name = "spot_id")
        val spotId: String?,
        @Json(name = "route_status")
        val routeStatus: String?,
        /** 経度 */
        val longitude: String?,
        /** 緯度 */
        val latitude: String?,
        /** アイコンの向き */
        @Json(name = "angle")
        val iconAngle: String?,
        /** 登録日時 */
        @Json(name = "register_time")
        val registerTime: String?,
        /** 更新日時 */
        @Json(name = "update_time")
        val updateTime: String?,
        /** 秒 */
        @Json(name = "ttl_time")
        val ttlTime: Int = 0,
        /** 位置情報を共有するか */
        @Json(name = "share_status")
        val shareStatus: String?
) : Serializable {

    /**
     * Percent-decodes encodedComment on every access; the stored value stays encoded.
     */
    val comment: String?
        get() = Uri.decode(encodedComment)

    /**
     * For example "90.5" gives 90.5f, while a missing or non-numeric angle gives null.
     */
    val iconAngleFloat: Float?
        get() = iconAngle?.toFloatOrNull()

    /**
     * An unknown or null colour resolves to COLOR_MY_LOCATION.
     */
    val memberIcon: MassTouringMemberIcon
        get() = MassTouringMemberIcon.fromIconColorHex(iconColor)

    /**
     * Converts the raw share_status string through MassTouringShareStatus.fromStrVal.
     */
    val massTouringShareStatus
            get() = MassTouringShareStatus.fromStrVal(shareStatus)
}
