/*
 * Room migration that adds a NOT NULL integer is_exclude_tunnel column. SQLite needs the default 0
 * to fill the column in existing rows.
 */
package app.di2

class Migration_ADD_TUNNEL_EXCLUDE(
    startVersion: Int,
    endVersion: Int
) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN is_exclude_tunnel INTEGER NOT NULL default 0")
    }
}
