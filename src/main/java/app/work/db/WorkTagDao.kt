/*
 * Returns the tags stored for one work spec id, read with a pooled Room query that is released
 * after the cursor closes.
 */
package app.work.db

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.work.impl.WorkDatabase_Impl

class WorkTagDao(val database: WorkDatabase_Impl) {
  val insertAdapter = WorkTagInsertAdapter(database)

  fun getTagsForWorkSpecId(workSpecId: String?): ArrayList<String> {
    // DISTINCT returns each tag once, even when the same tag was stored twice for a spec; a null
    // id binds NULL and yields an empty list.
    val query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
    if (workSpecId == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, workSpecId)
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
