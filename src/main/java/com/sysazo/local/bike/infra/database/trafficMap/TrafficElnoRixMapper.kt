/*
 * Acts as a one-argument function whose behavior is fixed by branch: 0 returns the result of
 * TrafficMapVersionDao_Impl.querySerial for the given SQLiteConnection, and any other value turns
 * an address response into a list of Spot values.
 */
package com.sysazo.local.bike.infra.database.trafficMap

import androidx.sqlite.SQLiteConnection
import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem

class TrafficElnoRixMapper(val branch: Int) : Function1<Any?, Any?> {
    public override operator fun invoke(arg: Any?): Any? {
        return when (branch) {
            0 -> TrafficMapVersionDao_Impl.querySerial(arg as SQLiteConnection)
            else -> {
                // Only the second component, the item list, is used; each AddressItem becomes a
                // Spot with the same code, name and coord, so the result keeps the order and size
                // of the input.
                val (_, items) = arg as ContentsResponse<AddressItem>
                items.map { item ->
                    Spot(
                        code = item.code,
                        name = item.name,
                        coord = item.coord
                    )
                }
            }
        }
    }
}
