/*
 * Holds only an origin and a goal for a search by phone number, delegating location access to
 * SimpleRouteSearchParam. Its parcel contents are exactly those of the wrapped param, so Creator
 * reads them back with SimpleRouteSearchParam.CREATOR and nothing else.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcel
import android.os.Parcelable

/**
 * 電話番号による検索に使うモデル
 */
data class PhoneNumberResult(
    private val locations: SimpleRouteSearchParam,
) : RouteSearchParam(), RouteResultLocationProvider by locations {
    /**
     * Passes no via list, unlike MyRouteResult.
     */
    constructor(
        origin: RouteResultLocation,
        goal: RouteResultLocation,
    ) : this(SimpleRouteSearchParam(origin, goal))

    class Creator : Parcelable.Creator<PhoneNumberResult> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberResult {
            return PhoneNumberResult(
                SimpleRouteSearchParam.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PhoneNumberResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberResult> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        locations.writeToParcel(dest, flags)
    }
}
