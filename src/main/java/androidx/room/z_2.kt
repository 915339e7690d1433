/*
 * A function object switched on c: 0 stores the argument as a SqliteDatabase in field g of i;
 * otherwise it builds a ContextKeeper from i.
 */
package androidx.room

import android.content.Context
import app.settings.ContextKeeper
import di.binding.Binder2
import sqlitedb.SqliteDatabase

class z_2(val i: Any, val c: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = when (c) {
        0 -> {
            (i as a0_2).g = (p1) as SqliteDatabase
        }
        else -> {
            // The cast only enforces the argument type; its value is unused.
            p1 as Binder2
            ContextKeeper(i as Context)
        }
    }
}
