package app.di2

class Migration_ADD_ADDRESS_CODE(
    startVersion: Int,
    endVersion: Int
) : y6.a_2(startVersion, endVersion) {
    override fun a(database: e7.b_2) {
        // The added column is nullable TEXT, and rows present before the change receive the
        // declared default.
        database.u("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN address_code TEXT default ''")
    }
}
