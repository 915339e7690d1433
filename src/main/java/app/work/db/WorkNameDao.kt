/*
 * Holds the insert adapter for work names, built on the given database.
 */
package app.work.db

import androidx.work.impl.WorkDatabase_Impl

class WorkNameDao(val database: WorkDatabase_Impl) {
  val insertAdapter = WorkNameInsertAdapter(database)
}
