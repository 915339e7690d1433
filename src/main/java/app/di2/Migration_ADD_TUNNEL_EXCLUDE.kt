package app.di2

class Migration_ADD_TUNNEL_EXCLUDE(
    startVersion: Int,
    endVersion: Int
) : y6.a_2(startVersion, endVersion) {
    override fun a(database: e7.b_2) {
        // SQLite refuses an added NOT NULL column without a default, so existing rows read 0.
        database.u("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN is_exclude_tunnel INTEGER NOT NULL default 0")
    }
}
