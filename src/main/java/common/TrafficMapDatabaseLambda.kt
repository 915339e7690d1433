package common

import android.content.Context
import androidx.room.Room
import com.sysazo.local.bike.infra.database.trafficMap.TrafficMapDatabase

/**
 * Builds a new Room instance for TrafficMapDatabase.db on every call, with [context] as the
 * Context, as its siblings (CategoryTreeDatabaseLambda, MyDataDatabaseLambda, ...) build theirs. The
 * room module binds it as a singleton.
 */
class TrafficMapDatabaseLambda(
    val context: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any =
        Room.databaseBuilder(context as Context, TrafficMapDatabase::class.java, "TrafficMapDatabase.db").build()
}
