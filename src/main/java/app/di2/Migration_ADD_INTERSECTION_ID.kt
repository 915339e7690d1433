/*
 * Room migration for the supplied versions that adds a TEXT intersection_id column to
 * ROUTE_SEARCH_SPOT_T. Existing rows take the column default.
 */
package app.di2

class Migration_ADD_INTERSECTION_ID(
    startVersion: Int,
    endVersion: Int
) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN intersection_id TEXT default ''")
    }
}
