/*
 * Room migration for the supplied versions that adds a TEXT address_code column to
 * ROUTE_SEARCH_SPOT_T. Existing rows take the column default.
 */
package app.di2

class Migration_ADD_ADDRESS_CODE(
    startVersion: Int,
    endVersion: Int
) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN address_code TEXT default ''")
    }
}
