/*
 * Reads, inserts and removes SystemIdInfo rows keyed by work spec id through Room. The read uses a
 * pooled query and returns the first matching row or null. Insert and remove each run in their own
 * transaction, and the delete statement is acquired from and returned to a shared holder.
 */
package app.work.db

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.work.impl.WorkDatabase_Impl

class SystemIdInfoDao(val database: WorkDatabase_Impl) {
  val insertAdapter = SystemIdInfoInsertAdapter(database)
  val deleteStatement = SystemIdInfoDeleteStatement(database)

  fun getSystemIdInfo(id: String?): SystemIdInfo? {
    val query = RoomSQLiteQuery.acquire(
      "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?",
      1
    )
    // A null id binds NULL, which matches no row, so the method returns null.
    if (id == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, id)
    }
    val db: RoomDatabase = database
    db.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(db, query, false, null)
    try {
      // Indices are looked up by name, so a missing column throws instead of reading the wrong
      // one.
      val workSpecIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id")
      val systemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "system_id")
      // Only the first row is read, even if several match.
      return if (cursor.moveToFirst()) {
        SystemIdInfo(cursor.getString(workSpecIdIndex), cursor.getInt(systemIdIndex))
      } else {
        null
      }
    } finally {
      cursor.close()
      query.release()
    }
  }

  fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
    val db: RoomDatabase = database
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      insertAdapter.insert(systemIdInfo)
      // If insert throws, this line is skipped and endTransaction rolls the insert back.
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  fun removeSystemIdInfo(workSpecId: String?) {
    val db: RoomDatabase = database
    db.assertNotSuspendingTransaction()
    val statementHolder: SharedSQLiteStatement = deleteStatement
    val statement = statementHolder.acquire()
    if (workSpecId == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, workSpecId)
    }
    db.beginTransaction()
    try {
      statement.executeUpdateDelete()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
      // Released after the transaction ends, even on failure, so the shared statement can be
      // acquired again.
      statementHolder.release(statement)
    }
  }
}
