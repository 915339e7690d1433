package app.lanrazo

import androidx.sqlite.SQLiteConnection
import com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryDao_Impl

// The id selects which callback this instance runs.
class DispatchFunction(
        private val id: Int
) : Function1<Any?, Any?> {
    /**
     * Any id but 0 casts value to SQLiteConnection, throwing ClassCastException on another type.
     */
    override fun invoke(value: Any?): Any? {
        return when (id) {
            // Error callback that ignores the error.
            0 -> Unit
            else -> EmergencyHistoryDao_Impl.runOnConnection(value as SQLiteConnection)
        }
    }
}
