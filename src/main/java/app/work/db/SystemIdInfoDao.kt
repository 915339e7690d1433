package app.work.db

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl

class SystemIdInfoDao(val database: WorkDatabase_Impl) {
  val insertAdapter = SystemIdInfoInsertAdapter(database)
  val deleteStatement = SystemIdInfoDeleteStatement(database)

  /**
   * Only the first matching row is read. The result is null when nothing matches, which is always
   * the case for a null id.
   */
  fun getSystemIdInfo(id: String?): SystemIdInfo? {
    val query = RoomSQLiteQuery.t(
      1,
      "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
    )
    if (id == null) {
      query.n(1)
    } else {
      query.K0(1, id)
    }
    val db: RoomDatabase = database
    db.assertNotSuspendingTransaction()
    val cursor = a7.b_2.e(db, query)
    try {
      // Column indexes are looked up by name, not assumed from their order in the SELECT.
      val workSpecIdIndex = a7.a_2.a(cursor, "work_spec_id")
      val systemIdIndex = a7.a_2.a(cursor, "system_id")
      return if (cursor.moveToFirst()) {
        SystemIdInfo(cursor.getString(workSpecIdIndex), cursor.getInt(systemIdIndex))
      } else {
        null
      }
    } finally {
      cursor.close()
      query.v()
    }
  }

  fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
    val db: RoomDatabase = database
    db.assertNotSuspendingTransaction()
    // Committed only if the adapter returns without throwing. Otherwise endTransaction rolls the
    // insert back.
    db.beginTransaction()
    try {
      insertAdapter.e(systemIdInfo)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  fun removeSystemIdInfo(workSpecId: String?) {
    val db: RoomDatabase = database
    db.assertNotSuspendingTransaction()
    val statementHolder: SharedSQLiteStatement = deleteStatement
    val statement = statementHolder.a()
    if (workSpecId == null) {
      statement.n(1)
    } else {
      statement.K0(1, workSpecId)
    }
    // The statement is bound before the transaction begins. The finally block returns it to the
    // holder even when execution throws.
    db.beginTransaction()
    try {
      statement.y()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
      statementHolder.c(statement)
    }
  }
}
