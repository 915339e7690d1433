/*
 * Builds spot detail arguments from the query parameters of a device action URI and has a fallback
 * for each missing piece. The code falls back to the prov and spot ids, the coordinates to
 * Int.MAX_VALUE, and the name to an unknown spot name. A secondary constructor turns a name and
 * coordinate into such a URI, so both entry points share this parsing.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import android.os.Bundle
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

internal class SpotDetailDeviceActionItem(actionUri: Uri) : NativeContentsDeviceActionItem() {

    override val destinationId: Int =
        R.id.fragment_spot_detail

    private val code = actionUri.getQueryParameter(DeviceTagParameter.CODE.parameter)
    private val provId = actionUri.getQueryParameter(DeviceTagParameter.PROV_ID.parameter)
    private val spotId = actionUri.getQueryParameter(DeviceTagParameter.SPOT_ID.parameter)
    private val lat = actionUri.getQueryParameter(DeviceTagParameter.LAT.parameter)
    private val lon = actionUri.getQueryParameter(DeviceTagParameter.LON.parameter)
    /**
     * The first non-blank value wins among the spot name, drive name and plain name parameters; if
     * all are null or blank, the unknown route spot name is used.
     */
    private val spotName = actionUri.getQueryParameter(DeviceTagParameter.SPOT_NAME.parameter)
        .takeUnless { it.isNullOrBlank() }
        ?: actionUri.getQueryParameter(DeviceTagParameter.DRIVE_D_NM.parameter)
            .takeUnless { it.isNullOrBlank() }
        ?: actionUri.getQueryParameter(DeviceTagParameter.NAME.parameter)
            .takeUnless { it.isNullOrBlank() }
        ?: RouteSpotName.Unknown.name

    /**
     * Property initializers run in declaration order, so this must stay below the fields it reads.
     * For example, no code with prov id 13 and spot id 500 gives code "13-500", and a missing lat
     * becomes Int.MAX_VALUE.
     */
    override var args: Bundle? =
        SpotDetailFragmentArgs.Builder(
            Spot(
                code = code ?: "${provId}-${spotId}",
                coord = Coord(lat?.toInt() ?: Int.MAX_VALUE, lon?.toInt() ?: Int.MAX_VALUE),
                name = spotName,
            ),
        ).build().toBundle()

    /** 名称と座標からスポット詳細を開く */
    constructor(name: String?, coord: Coord) : this(
        Uri.parse("device://nativecontents?page=spotDetail&dname=${Uri.encode(name ?: "")}&lat=${coord.lat}&lon=${coord.lon}")
    )
}
