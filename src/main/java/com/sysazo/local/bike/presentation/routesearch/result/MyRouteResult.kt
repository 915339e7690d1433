/*
 * Carries the search conditions for a route search started from a saved route, delegating origin,
 * goal and via access to the wrapped SimpleRouteSearchParam. It serializes through a Parcel, and
 * writeToParcel and Creator.createFromParcel must use the same order: locations, myRoute, the
 * registered flag as an int, a presence int followed by the priority name, then dateCondition.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.route.RouteDateCondition
import com.sysazo.local.bike.data.route.RoutePriority

/**
 * マイルートによるルート検索の場合に使用する生成元の検索条件
 *
 * @property myRoute 検索してきたマイルート
 * @property isRegisteredMyRoute 登録済みのマイルートか
 * @property forcePriority 強制的に指定された検索優先度
 * @property dateCondition 日時指定
 */
data class MyRouteResult(
    private val locations: SimpleRouteSearchParam,
    val myRoute: MyRoute,
    val isRegisteredMyRoute: Boolean = true,
    val forcePriority: RoutePriority? = null,
    val dateCondition: RouteDateCondition? = null,
) : RouteSearchParam(), RouteResultLocationProvider by locations {
    /**
     * Builds the wrapped SimpleRouteSearchParam from separate points, so callers can pass origin,
     * goal and via points directly.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation,
        viaList: List<RouteResultLocation>?,
        myRoute: MyRoute,
        isRegisteredMyRoute: Boolean = true,
        forcePriority: RoutePriority? = null,
        dateCondition: RouteDateCondition? = null,
    ) : this(
        SimpleRouteSearchParam(origin, goal, viaList),
        myRoute,
        isRegisteredMyRoute,
        forcePriority,
        dateCondition
    )

    fun hasSectionPriority(): Boolean {
        // The origin is not checked, and a null viaList counts as having no via points.
        return goal.sectionPriority != null || viaList?.any { it.sectionPriority != null } == true
    }

    class Creator : Parcelable.Creator<MyRouteResult> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): MyRouteResult {
            // Reads fields in the order writeToParcel wrote them; myRoute is asserted non-null, so
            // a parcel holding null there throws.
            return MyRouteResult(
                SimpleRouteSearchParam.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(MyRouteResult::class.java.classLoader)!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else RoutePriority.valueOf(parcel.readString()!!),
                parcel.readParcelable(MyRouteResult::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MyRouteResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyRouteResult> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        locations.writeToParcel(dest, flags)
        dest.writeParcelable(myRoute, flags)
        dest.writeInt(if (isRegisteredMyRoute) 1 else 0)
        // Writes a 0/1 marker, then the name only when present; reading uses valueOf, which throws
        // if the name matches no RoutePriority constant.
        if (forcePriority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(forcePriority.name)
        }
        // A null dateCondition is written as null and read back as null.
        dest.writeParcelable(dateCondition, flags)
    }
}
