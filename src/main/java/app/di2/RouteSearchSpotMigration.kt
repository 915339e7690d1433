package app.di2

import e7.b_2

class RouteSearchSpotMigration(
  startVersion: Int,
  endVersion: Int
) : y6.a_2(startVersion, endVersion) {
  /**
   * The columns have no defaults, so existing rows read NULL. Running this twice fails on
   * duplicate column names.
   */
  public override fun a(database: b_2): Unit {
    database.u("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN touring_road_id TEXT")
    database.u("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN end_lat INTEGER")
    database.u("ALTER TABLE ROUTE_SEARCH_SPOT_T ADD COLUMN end_lon INTEGER")
  }
}
