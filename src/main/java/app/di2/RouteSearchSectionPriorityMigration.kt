package app.di2

// Adds the section priority column to the route search spot table.
class RouteSearchSectionPriorityMigration(startVersion: Int, endVersion: Int) : y6.a_2(startVersion, endVersion) {
    override fun a(database: e7.b_2) {
        // The column has no default, so rows that already exist get NULL, and a second run fails
        // because the column is already present.
        database.u("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN section_priority_id INTEGER")
    }
}
