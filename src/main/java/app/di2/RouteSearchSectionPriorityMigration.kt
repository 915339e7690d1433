package app.di2

// Adds the section priority column to the route search spot table.
class RouteSearchSectionPriorityMigration(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    override fun migrate(database: androidx.sqlite.db.SupportSQLiteDatabase) {
        // The column has no default, so rows that already exist get NULL, and a second run fails
        // because the column is already present.
        database.execSQL("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN section_priority_id INTEGER")
    }
}
