/*
 * Gathers spot names and car route-search settings for a route opinion, and carries them between
 * Android components as a Parcelable. The secondary constructor takes values from a search
 * session. It swaps the encrypted home and office names for display names through createSpotName.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package com.sysazo.local.bike.data.opinion

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.routesearch.RouteSearchSession
import com.sysazo.components.routesearch.route.NTCarRouteSummary
import com.sysazo.components.routesearch.search.NTRouteSection
import com.sysazo.local.bike.data.route.RouteSpotName
import parcel.ParcelIntegerWriter

/**
 * ルートオピニオンに必要なデータのセットです。
 */
@Keep
data class RouteOpinionData(
    /** 出発地点名 */
    val originSpotName: String?,
    /** 目的地名 */
    val destinationSpotName: String?,
    /** 経由地点名リスト */
    val viaSpotNameList: List<String>?,
    /** ルートの探索優先度 */
    val routePriority: Int?,
    /** ルート探索の深さ */
    val routeDepth: Int,
    /** 渋滞回避の設定 */
    val jamAvoidance: Int,
    /** ルートのセクション */
    val section: NTRouteSection?
) : Parcelable {

    /**
     * RouteSearchSession を使用してコンストラクターを構築します。
     *
     * @param route ルート探索で得られたルート
     */
    constructor(route: RouteSearchSession) : this(
        createSpotName(route.section.originSpot.spotName),
        createSpotName(route.section.destinationSpot.spotName),
        route.section.viaSpotList.mapNotNull { viaSpot -> createSpotName(viaSpot.spotName) },
        route.searchIdentifier?.priority,
        (route.searchIdentifier as NTCarRouteSummary.CarSearchIdentifier).depth,
        (route.searchIdentifier as NTCarRouteSummary.CarSearchIdentifier).jamAvoidance,
        route.section
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originSpotName)
        dest.writeString(destinationSpotName)
        dest.writeStringList(viaSpotNameList)
        // A leading 0 flag marks a null priority, so the reader can tell whether a value follows.
        if (routePriority == null) {
            dest.writeInt(0)
        } else {
            ParcelIntegerWriter.write(dest, 1, routePriority)
        }
        dest.writeInt(routeDepth)
        dest.writeInt(jamAvoidance)
        // Java serialization is used here, so the section object must be Serializable.
        dest.writeSerializable(section)
    }

    class Creator : Parcelable.Creator<RouteOpinionData> {
        override fun createFromParcel(parcel: Parcel): RouteOpinionData {
            // Arguments are read in the exact write order: with a flag of 0 the priority is null,
            // and the next int becomes routeDepth.
            return RouteOpinionData(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as NTRouteSection?
            )
        }

        override fun newArray(size: Int): Array<RouteOpinionData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteOpinionData> = Creator()

        /**
         * スポット名を作成します。
         * 自宅・職場の暗号化された名前は表示用の名前に置き換えます。
         */
        private fun createSpotName(spotName: String?): String? {
            // Only exact matches with the encrypted names are replaced; every other name,
            // including null, passes through unchanged.
            return when (spotName) {
                RouteSpotName.MyHome.encryptedName -> RouteSpotName.MyHome.name
                RouteSpotName.MyOffice.encryptedName -> RouteSpotName.MyOffice.name
                else -> spotName
            }
        }
    }
}
