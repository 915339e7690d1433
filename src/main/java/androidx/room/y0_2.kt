/*
 * A function object whose case is picked by c: 0 collects rows from a SQLiteStatement, 1 calls
 * negateExitOffset, and any other value calls q on a Screen.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import androidx.car.app.Screen
import com.sysazo.local.bike.presentation.routesearch.result.compose.negateExitOffset

class y0_2(val c: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = when (c) {
        0 -> (p1 as SQLiteStatement).run {
            buildSet {
                while (step()) {
                    // Rows are read until step returns false; duplicates collapse in the set.
                    add(getLong(0).toInt())
                }
            }
        }
        1 -> negateExitOffset((p1 as Int))
        else -> (p1 as Screen).q()
    }
}
