/*
 * Abstract marker that passes its optional icon bitmap and location unchanged to BaseMarker's
 * constructor.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.graphics.Bitmap
import com.sysazo.components.common.location.NTGeoLocation

abstract class BitmapMarker(
    context: Context,
    markerType: MarkerType,
    location: NTGeoLocation,
    icon: Bitmap?,
) : BaseMarker(context, markerType, icon, location)
