/*
 * Builds SoldaVo request URLs from a base URL. makeMainUrl adds the mesh names as a single
 * dot-joined parameter, an optional request date and the vehicle fields of the first param, then
 * appends any extra pairs from the WebQueryListener. makeMetaUrl adds only those extra pairs. Each
 * private Uri.Builder extension returns the same builder, so the calls chain.
 */
package com.sysazo.components.map3.options.access.loader.online.soldavo.internal

import android.net.Uri
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestParam
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoVehicleParam
import web.WebQueryListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class NTSoldaVoUriBuilder(
    val baseURL: String,
    private val userQuery: WebQueryListener
) {
    companion object {
        private const val QUERY_KEY_CAR_TYPE: String = "car-type"
        private const val QUERY_KEY_DATE: String = "date"
        private const val QUERY_KEY_TOLL_TYPE: String = "toll-type"
        private const val QUERY_KEY_LENGTH: String = "length"
        private const val QUERY_KEY_WIDTH: String = "width"
        private const val QUERY_KEY_HEIGHT: String = "height"
        private const val QUERY_KEY_WEIGHT: String = "weight"
        private const val QUERY_KEY_MAX_LOAD: String = "max-load"
        private const val QUERY_KEY_DANGEROUS_GOODS: String = "dangerous-goods"
        private const val DEFAULT_QUERY_KEY_MESH: String = "mesh"
        private val REQUEST_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo")
        /**
         * Dates are formatted as yyyy-MM-dd in the Asia/Tokyo zone, whatever the device zone is;
         * for example, an instant at 20:00 UTC formats as the following calendar day.
         */
        private val REQUEST_DATE_FORMATTER =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = REQUEST_TIME_ZONE
            }
    }

    private fun Uri.Builder.appendQueryMeshList(meshList: List<String>): Uri.Builder {
        // An empty list adds no mesh parameter at all; ["a", "b"] adds mesh=a.b, and
        // appendQueryParameter encodes the value.
        if (meshList.isEmpty()) return this

        return apply {
            appendQueryParameter(
                DEFAULT_QUERY_KEY_MESH,
                meshList.joinToString(separator = ".")
            )
        }
    }

    /**
     * The companion formatter is shared, and SimpleDateFormat keeps mutable state while
     * formatting, so formatting runs under the formatter's own lock.
     */
    @Synchronized
    private fun Uri.Builder.appendQueryRequestDateParam(requestDate: Date?): Uri.Builder {
        // A null date leaves the date parameter out.
        if (requestDate == null) return this

        return apply {
            appendQueryParameter(
                QUERY_KEY_DATE,
                synchronized(REQUEST_DATE_FORMATTER) { REQUEST_DATE_FORMATTER.format(requestDate) }
            )
        }
    }

    private fun Uri.Builder.appendQueryVehicleParam(vehicleParam: NTSoldaVoVehicleParam): Uri.Builder {

        // All eight vehicle fields are always appended, each written with its toString().
        return apply {
            appendQueryParameter(
                QUERY_KEY_CAR_TYPE,
                vehicleParam.carType.toString()
            )
            appendQueryParameter(
                QUERY_KEY_TOLL_TYPE,
                vehicleParam.tollType.toString()
            )
            appendQueryParameter(
                QUERY_KEY_LENGTH,
                vehicleParam.length.toString()
            )
            appendQueryParameter(
                QUERY_KEY_WIDTH,
                vehicleParam.width.toString()
            )
            appendQueryParameter(
                QUERY_KEY_HEIGHT,
                vehicleParam.height.toString()
            )
            appendQueryParameter(
                QUERY_KEY_WEIGHT,
                vehicleParam.weight.toString()
            )
            appendQueryParameter(
                QUERY_KEY_MAX_LOAD,
                vehicleParam.maxLoad.toString()
            )
            appendQueryParameter(
                QUERY_KEY_DANGEROUS_GOODS,
                vehicleParam.hasDangerousGoods.toString()
            )
        }
    }

    /**
     * paramList must not be empty: the date and vehicle values come only from element 0, and an
     * empty list throws IndexOutOfBoundsException.
     */
    fun makeMainUrl(
        meshList: List<String>,
        paramList: List<NTSoldaVoMainRequestParam>
    ): String {
        return Uri.parse(baseURL).buildUpon()
            .appendQueryMeshList(meshList)
            .appendQueryRequestDateParam(paramList[0].key.requestDate)
            .appendQueryVehicleParam(paramList[0].key.vehicleParam)
            .apply {
                // A null map adds nothing; the caller's pairs come after the fixed parameters.
                userQuery.createQueryParams()?.forEach {
                    appendQueryParameter(it.key, it.value)
                }
            }
            .build()
            .toString()
    }

    fun makeMetaUrl(): String {
        return Uri.parse(baseURL).buildUpon()
            .apply {
                userQuery.createQueryParams()?.forEach {
                    appendQueryParameter(it.key, it.value)
                }
            }.build().toString()
    }
}
