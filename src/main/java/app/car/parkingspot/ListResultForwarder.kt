/*
 * Invoking this object calls the wrapped list callback directly.
 */
package app.car.parkingspot

import com.sysazo.local.bike.data.Spot

internal class ListResultForwarder(
    private val callback: (result: List<Spot>) -> Unit,
) : (List<Spot>) -> Unit by callback
