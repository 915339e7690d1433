/*
 * Single function object dispatching on caseIndex: 0 runs the key-based delete call with the
 * captured key on the given connection, and any other index reports a MOVING group-drive status.
 */
package com.sysazo.local.bike.infra.database.mydata

import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.infra.GroupDriveStatusFunction
import app.map.control.MapResult
import androidx.sqlite.SQLiteConnection

/**
 * Shared function object; [caseIndex] selects which behaviour [invoke] runs.
 */
class SpotHistoryFunction(
    val captured: Any,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> return SpotHistoryDao_Impl.runDeleteFromKey(captured as String, p1 as SQLiteConnection)
            else -> {
                val statusFunction = captured as GroupDriveStatusFunction
                // The cast only checks the argument's type; the result's content does not affect
                // the reported status.
                p1 as MapResult<*, *>
                statusFunction.invoke(GroupDriveRouteStatus.MOVING, null)
                return Unit
            }
        }
    }
}
