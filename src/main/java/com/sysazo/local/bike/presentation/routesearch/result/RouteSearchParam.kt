/*
 * Declares a sealed, parcelable base type for route search parameters, kept from code shrinking.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class RouteSearchParam : Parcelable
