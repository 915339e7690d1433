package app.sqlite

import android.database.SQLException
import androidx.sqlite.SQLiteConnection

/**
 * Compiles the given SQL statement, executes it once and closes it.
 */
fun execute(sql: String, db: SQLiteConnection) {
    db.prepare(sql).use { it.step() }
}

/**
 * Never returns. With code 1 and a null message, the text is just "Error code: 1".
 */
fun throwError(code: Int, message: String?): Nothing {
    val messageBuilder = StringBuilder()
    messageBuilder.append("Error code: $code")
    if (message != null) {
        messageBuilder.append(", message: $message")
    }
    throw SQLException(messageBuilder.toString())
}
