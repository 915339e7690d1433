/*
 * Groups the insert, update and delete adapters for work specs, each built on the same database.
 */
package app.work.db

import androidx.work.impl.WorkDatabase_Impl

class WorkSpecDaoSet(val database: WorkDatabase_Impl) {
  val insertAdapter = WorkSpecInsertAdapter(database)
  val updateAdapter = WorkSpecUpdateAdapter(database)
  val deleteAdapter = WorkSpecDeleteAdapter(database)
}
