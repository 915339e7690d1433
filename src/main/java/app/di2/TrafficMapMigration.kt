/*
 * Room migration that adds a path_code column to three traffic map shape tables and creates the
 * highway gateway table. It then empties the shape tables and the version table. The constructor's
 * version pair decides which upgrade it serves.
 */
package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class TrafficMapMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    /**
     * SQLite requires a non-null default when adding a NOT NULL column, so '[]' fills existing
     * rows. Room runs migrations in a transaction and then checks the schema against its entities,
     * so the new table must match its entity exactly.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // 交通規制図形情報ラインテーブルにpath_codeカラムを追加
        database.execSQL("ALTER TABLE TRAFFIC_MAP_SHAPE_LINE_T ADD COLUMN path_code TEXT default '[]' NOT NULL")

        // 交通規制図形情報円テーブルにpath_codeカラムを追加
        database.execSQL("ALTER TABLE TRAFFIC_MAP_SHAPE_CIRCLE_T ADD COLUMN path_code TEXT default '[]' NOT NULL")

        // 交通規制図形情報ポリラインテーブルにpath_codeカラムを追加
        database.execSQL("ALTER TABLE TRAFFIC_MAP_SHAPE_POLYLINE_T ADD COLUMN path_code TEXT default '[]' NOT NULL")

        // 高速入口出口情報テーブルの追加
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS TRAFFIC_MAP_HIGHWAY_GATEWAY_T ( unique_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ic_id TEXT NOT NULL, circle_path_code TEXT NOT NULL, ic_name TEXT default '[]' NOT NULL, ic_name_en TEXT default '[]' NOT NULL, ic_ruby TEXT default '[]' NOT NULL, is_ic_in TEXT default '[]' NOT NULL, is_ic_out TEXT default '[]' NOT NULL, lat TEXT default '[]' NOT NULL, lon TEXT default '[]' NOT NULL, road_name TEXT default '[]' NOT NULL, road_name_en TEXT default '[]' NOT NULL)"
        )

        // 既存の交通規制図形データとバージョン情報を削除
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_CIRCLE_T")
        // The info table gets no new column but is emptied with the others.
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_INFO_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_LINE_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_POLYLINE_T")
        // The color table is also emptied without any schema change.
        database.execSQL("DELETE FROM TRAFFIC_MAP_SHAPE_COLOR_T")
        database.execSQL("DELETE FROM TRAFFIC_MAP_VERSION_T")
    }
}
