/*
 * Carries a list of spots plus the options for a route search through those spots, and moves them
 * between Android components as a Parcelable. writeToParcel writes every field as ints, strings or
 * nested parcelables, and CREATOR reads them back in exactly the same order. Adding, removing or
 * reordering a field on one side without the other shifts every later read. Lists are prefixed
 * with their size, and nullable values get a 0/1 marker before any payload. RoutePriority entries
 * travel as enum names and are restored with valueOf.
 */
package com.sysazo.local.bike.data.route.search

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RouteDateCondition
import com.sysazo.local.bike.data.route.RoutePriority

/**
 * 指定地経由ルート検索 スポットデータ
 *
 * @param spotList スポット一覧
 * @param myRoute マイルート仕様の場合に対象となるマイルート
 * @param isRegisteredMyRoute スポットからのルートは登録するかどうかのフラグ
 * @param isFirstSpotStart 出発地なしの場合に1番目のスポットを出発とするフラグ
 * @param showTouringNoteRouteCreateAlert 走行メモに登録する・しないの確認を行うかどうか
 *
 * @param isSavedRouteEdited マイルートの編集かどうか
 * @param sectionPriorityList 区間毎のルートタイプの一覧
 * @param dateCondition ルートを生成する日時の指定
 * @param isSectionRouteTypeSpecified 区間毎のルートタイプが指定されているかどうか
 *
 * @param preferredTourismRoadIds 優先する観光道路のID
 * @param appendToSavedSpots 他マイルートへのスポット追加の場合、true
 * @param isDesignatedRouteSearch 指定地経由ルート検索として開く場合、true (ルート結果画面から)
 * @param isPreCache 保存済みルートの詳細から開く場合、true
 * */
@Keep
data class DesignatedRouteSearchSpotData(
    val spotList: List<Spot>,
    val myRoute: MyRoute? = null,
    val isRegisteredMyRoute: Boolean = false,
    val isFirstSpotStart: Boolean = false,
    val showTouringNoteRouteCreateAlert: Boolean = false,
    val isSavedRouteEdited: Boolean = false,
    val sectionPriorityList: List<RoutePriority?>? = null,
    val isSectionRouteTypeSpecified: Boolean = false,
    val dateCondition: RouteDateCondition? = null,
    /** 指定されたツーリング道路の一覧 */
    val touringRoadList: List<DesignatedTouringRoad?>? = null,
    val preferredTourismRoadIds: List<Int> = emptyList(),
    val appendToSavedSpots: Boolean = false,
    val isDesignatedRouteSearch: Boolean = false,
    val isPreCache: Boolean = false,
) : Parcelable {

    /**
     * Returns 0 because no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The size goes first so the reader can build a list of that length; an empty list
            // writes only 0.
            writeInt(spotList.size)
            spotList.forEach { spot -> spot.writeToParcel(this, flags) }

            // Presence marker: 0 means null and nothing follows, 1 means the MyRoute payload
            // follows.
            if (myRoute == null) {
                writeInt(0)
            } else {
                writeInt(1)
                myRoute.writeToParcel(this, flags)
            }
            // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (isRegisteredMyRoute) 1 else 0)
            writeInt(if (isFirstSpotStart) 1 else 0)
            writeInt(if (showTouringNoteRouteCreateAlert) 1 else 0)
            writeInt(if (isSavedRouteEdited) 1 else 0)
            // Three levels of prefix: a list marker, then the size, then a marker per item. For
            // example, [P, null] writes 1, 2, 1, P.name, 0, and null writes just 0.
            if (sectionPriorityList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sectionPriorityList.size)
                sectionPriorityList.forEach { listItem ->
                    if (listItem == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // Stored by constant name, so renaming a RoutePriority constant makes
                        // valueOf throw when a parcel holding the old name is read.
                        writeString(listItem.name)
                    }
                }
            }
            writeInt(if (isSectionRouteTypeSpecified) 1 else 0)
            if (dateCondition == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dateCondition.writeToParcel(this, flags)
            }
            // Same marker, size and per-item marker scheme as sectionPriorityList; each present
            // item's payload is written by DesignatedTouringRoad.writeToParcel.
            if (touringRoadList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(touringRoadList.size)
                touringRoadList.forEach { listItem ->
                    if (listItem == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        listItem.writeToParcel(this, flags)
                    }
                }
            }
            // The list is non-nullable and holds non-null Ints, so only the size and the raw ids
            // are written, with no markers.
            writeInt(preferredTourismRoadIds.size)
            preferredTourismRoadIds.forEach { id -> writeInt(id) }
            writeInt(if (appendToSavedSpots) 1 else 0)
            writeInt(if (isDesignatedRouteSearch) 1 else 0)
            writeInt(if (isPreCache) 1 else 0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android's Parcel finds a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DesignatedRouteSearchSpotData> {
            // Kotlin evaluates arguments in the order they are written, so the order of these
            // arguments is the read order and must match writeToParcel.
            override fun createFromParcel(parcel: Parcel) = DesignatedRouteSearchSpotData(
                spotList = List(parcel.readInt()) {
                    // parcelableCreator resolves Spot's Parcelable.Creator; each Spot is read one
                    // after another, as many times as the size read just before.
                    parcelableCreator<Spot>().createFromParcel(parcel)
                },
                myRoute = if (parcel.readInt() == 0) {
                    null
                } else {
                    MyRoute.CREATOR.createFromParcel(parcel)
                },
                isRegisteredMyRoute = parcel.readInt() != 0,
                isFirstSpotStart = parcel.readInt() != 0,
                showTouringNoteRouteCreateAlert = parcel.readInt() != 0,
                isSavedRouteEdited = parcel.readInt() != 0,
                sectionPriorityList = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) {
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Throws if the string read is null or is not the name of a
                            // RoutePriority constant.
                            RoutePriority.valueOf(parcel.readString()!!)
                        }
                    }
                } else {
                    null
                },
                isSectionRouteTypeSpecified = parcel.readInt() != 0,
                dateCondition = if (parcel.readInt() != 0) {
                    parcelableCreator<RouteDateCondition>().createFromParcel(parcel)
                } else {
                    null
                },
                touringRoadList = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) {
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            DesignatedTouringRoad.CREATOR.createFromParcel(parcel)
                        }
                    }
                } else {
                    null
                },
                List(parcel.readInt()) {
                    parcel.readInt()
                },
                appendToSavedSpots = parcel.readInt() != 0,
                isDesignatedRouteSearch = parcel.readInt() != 0,
                isPreCache = parcel.readInt() != 0,
            )

            // Required by Parcelable.Creator; returns an array of nulls with the requested length.
            override fun newArray(size: Int) = arrayOfNulls<DesignatedRouteSearchSpotData>(size)
        }
    }
}
