package app.localstore

import android.database.sqlite.SQLiteDatabase
import animation2.AnimationHolder
import animation2.ValueConverters
import state.ValueHolder

internal class RetryQueueAction : (Any) -> Any? {

    // 0 deletes the retry entry of a file; otherwise the stored callback receives a value pair
    private val mode: Int
    private val target: Any

    constructor(fileName: String) {
        mode = 0
        target = fileName
    }

    /**
     * With this mode, param must be an AnimationHolder whose current value is a ValueHolder.
     */
    constructor(onValue: (Any?, Any?) -> Unit) {
        mode = 1
        target = onValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any): Any? {
        when (mode) {
            0 -> {
                val db = param as SQLiteDatabase
                // Returns true unless delete returns -1. The commit flag is set, so the deletion
                // commits when the caller ends its transaction.
                val result = db.delete(
                    "send_retry_t",
                    "file_name = ?",
                    arrayOf(target as String)
                ) != -1
                db.setTransactionSuccessful()
                return result
            }
            else -> {
                val holder = param as AnimationHolder
                (target as (Any?, Any?) -> Unit)(
                    (holder.current as ValueHolder<*>).value,
                    ValueConverters.DEFAULT.convert(holder.rawValue)
                )
                return Unit
            }
        }
    }


}
