/*
 * Holds the route search conditions for the top of the route result screen and writes them to an
 * Android Parcel and reads them back. Origin, goal and via points sit in a SimpleRouteSearchParam,
 * and the class exposes its location accessors by delegation. writeToParcel and
 * Creator.createFromParcel must treat fields in the same order: locations, date, time basis, my
 * route, flags, optional priority, then two counted lists. A field added or moved on one side only
 * shifts every later read onto the wrong bytes.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteTimeBasis
import java.util.Date

/**
 * 経路結果画面トップの経路検索項目。
 */
data class RouteSearchTop(
    private val locations: SimpleRouteSearchParam,
    /** 出発/到着時刻。 */
    val date: Date,
    /** 時刻基準。 */
    val timeBasis: RouteTimeBasis,
    /** マイルートから検索されたときのみ意味のある値。 */
    val myRoute: MyRoute? = null,
    /** マイルートから検索されたときのみ意味のある値。*/
    val isRegisteredMyRoute: Boolean = false,
    /** 強制的に指定された優先条件。*/
    val forcePriority: RoutePriority? = null,
    /** マイルートを編集済みかどうか。マイルートから検索されたときのみ意味のある値。*/
    val isSavedRouteEdited: Boolean = false,
    /** 区間利用を指定して経路検索したか。 */
    val isSectionRouteTypeSpecified : Boolean,
    /** 優先する観光道路区間。 */
    val preferredTourismRoadSections: List<PreferredTourismRoadSection> = emptyList(),
    /** 経路検索で指定したツーリング道路。 */
    val touringRoadRows: List<TouringRoadSearchRow> = listOf()
) : RouteSearchParam(), RouteResultLocationProvider by locations {

    /**
     * Android reaches this reader through CREATOR below, and it reads values in the exact order
     * writeToParcel wrote them.
     */
    class Creator: Parcelable.Creator<RouteSearchTop> {
        override fun createFromParcel(parcel: Parcel): RouteSearchTop {
            return RouteSearchTop(
                locations = SimpleRouteSearchParam.CREATOR.createFromParcel(parcel),
                date = parcel.readSerializable() as Date,
                timeBasis = RouteTimeBasis.valueOf(parcel.readString()!!),
                myRoute = parcel.readParcelable(RouteSearchTop::class.java.classLoader),
                isRegisteredMyRoute = parcel.readInt() != 0,
                forcePriority = if (parcel.readInt() == 0) {
                    // Marker 0 means no priority was written, so no name string follows; any other
                    // marker means the enum name comes next.
                    null
                } else {
                    RoutePriority.valueOf(parcel.readString()!!)
                },
                isSavedRouteEdited = parcel.readInt() != 0,
                isSectionRouteTypeSpecified = parcel.readInt() != 0,
                preferredTourismRoadSections = parcel.readInt().let { count ->
                    buildList(count) {
                        // The count was written just before the items, so a count of 0 reads
                        // nothing and gives an empty list.
                        repeat(count) {
                            PreferredTourismRoadSection.CREATOR.createFromParcel(parcel).let(::add)
                        }
                    }
                },
                touringRoadRows = parcel.readInt().let { count ->
                    buildList(count) {
                        // Touring rows follow the tourism sections in the stream and are read the
                        // same way.
                        repeat(count) {
                            TouringRoadSearchRow.CREATOR.createFromParcel(parcel).let(::add)
                        }
                    }
                }
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<RouteSearchTop?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Locations go first because createFromParcel reads them before anything else.
        locations.writeToParcel(parcel, flags)
        parcel.writeSerializable(date)
        // The enum is stored by name, so reading it back with valueOf fails if that name no longer
        // matches a constant.
        parcel.writeString(timeBasis.name)
        parcel.writeParcelable(myRoute, flags)
        parcel.writeInt(if (isRegisteredMyRoute) 1 else 0)
        // Writes the marker 1 followed by the name when a priority is set, and only 0 when it is
        // null.
        parcel.writeInt(forcePriority?.let { 1 } ?: 0)
        forcePriority?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (isSavedRouteEdited) 1 else 0)
        parcel.writeInt(if (isSectionRouteTypeSpecified) 1 else 0)
        // The size prefix tells the reader how many sections to read before the touring rows
        // start.
        parcel.writeInt(preferredTourismRoadSections.size)
        preferredTourismRoadSections.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(touringRoadRows.size)
        touringRoadRows.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * Builds the location holder from separate origin, goal and via values, so callers need not
     * create SimpleRouteSearchParam themselves.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation,
        viaList: List<RouteResultLocation>?,
        date: Date,
        timeBasis: RouteTimeBasis,
        isSectionRouteTypeSpecified: Boolean,
        myRoute: MyRoute? = null,
        isRegisteredMyRoute: Boolean = false,
        forcePriority: RoutePriority? = null,
        isSavedRouteEdited: Boolean = false,
        preferredTourismRoadSections: List<PreferredTourismRoadSection> = emptyList(),
        touringRoadRows: List<TouringRoadSearchRow> = emptyList(),
    ) : this(
        locations = SimpleRouteSearchParam(
            origin = origin,
            goal = goal,
            viaList = viaList
        ),
        date = date,
        timeBasis = timeBasis,
        myRoute = myRoute,
        isRegisteredMyRoute = isRegisteredMyRoute,
        forcePriority = forcePriority,
        isSavedRouteEdited = isSavedRouteEdited,
        isSectionRouteTypeSpecified = isSectionRouteTypeSpecified,
        preferredTourismRoadSections = preferredTourismRoadSections,
        touringRoadRows = touringRoadRows
    )

    companion object {
        // @JvmField makes CREATOR a static field, which is where Android looks for a Parcelable
        // creator.
        @JvmField
        val CREATOR: Parcelable.Creator<RouteSearchTop> = Creator()
    }
}
