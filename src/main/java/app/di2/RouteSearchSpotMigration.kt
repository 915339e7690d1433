/*
 * Room migration that adds three nullable columns to ROUTE_SEARCH_SPOT_T; existing rows keep their
 * data and get NULL in each new column.
 */
package app.di2

import androidx.sqlite.db.SupportSQLiteDatabase

class RouteSearchSpotMigration(
  startVersion: Int,
  endVersion: Int
) : androidx.room.migration.Migration(startVersion, endVersion) {
  public override fun migrate(database: SupportSQLiteDatabase): Unit {
    // SQLite's ALTER TABLE adds one column per statement, so three statements are needed.
    database.execSQL("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN touring_road_id TEXT")
    database.execSQL("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN end_lat INTEGER")
    database.execSQL("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN end_lon INTEGER")
  }
}
