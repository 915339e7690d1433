/*
 * Converts its argument depending on kind: kind 0 takes a Throwable and always throws a
 * NavigationError. Any other kind passes a SQLiteConnection to
 * GarageDao_Impl.executeClearAllLocalFields and returns the result.
 */
package app.lanrazo

import androidx.sqlite.SQLiteConnection
import app.lanrazo.NavigationError.Reason
import com.sysazo.local.bike.infra.database.garage.GarageDao_Impl

class ErrorWrappingFunction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p = p1 as Throwable
                // A NullPointerException becomes a missing-home error, an existing NavigationError
                // is rethrown as it is, and anything else is wrapped as ExceptionReason.
                throw when (p) {
                    is NullPointerException -> NavigationError(Reason.HomeAreaNotFoundReason)
                    is NavigationError -> p
                    else -> NavigationError(Reason.ExceptionReason(p))
                }

            }

            else -> {
                val arg = p1 as SQLiteConnection
                GarageDao_Impl.executeClearAllLocalFields(arg)
            }
        }
    }
}
