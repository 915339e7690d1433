/*
 * Reads from the dependency table the ids of work specs that list a given id as their
 * prerequisite, using a pooled Room query that is released after the cursor is closed.
 */
package app.work.db

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.work.impl.WorkDatabase_Impl

class DependencyDao(val database: WorkDatabase_Impl) {
  val insertAdapter = DependencyInsertAdapter(database)

  fun getDependentWorkIds(id: String?): ArrayList<String> {
    val query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
    // A null id binds NULL, and prerequisite_id=NULL is never true in SQL, so the result is an
    // empty list.
    if (id == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, id)
    }
    val db: RoomDatabase = database
    db.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(db, query, false, null)
    try {
      val list = ArrayList<String>(cursor.count)
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0))
      }
      return list
    } finally {
      cursor.close()
      query.release()
    }
  }
}
