/*
 * Room migration between the versions passed to its constructor; it adds nullable REAL columns
 * fuel_efficiency and fuel_capacity to GARAGE_T.
 */
package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class GarageTableMigration(fromVersion: Int, toVersion: Int) : Migration(fromVersion, toVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite adds one column per ALTER TABLE statement, so two statements are needed; existing
        // rows get NULL in both columns.
        database.execSQL("ALTER TABLE GARAGE_T ADD COLUMN fuel_efficiency REAL")
        database.execSQL("ALTER TABLE GARAGE_T ADD COLUMN fuel_capacity REAL")
    }
}
