/*
 * SQLiteOpenHelper that keeps a two-table SQLite schema: a meta table of serial and JSON text, and
 * a main table of timestamp, zip entry name and blob. Both upgrade and downgrade drop and recreate
 * both tables, so any change of version discards all stored rows. The nested objects hold the
 * table and column names used by the provider's queries.
 */
package com.sysazo.components.map3.options.access.loader.online.lannono.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

class NTLannoNoDatabase(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(
                "CREATE TABLE ${Meta.TABLE_NAME} (" +
                        "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                        "${Meta.COLUMN_SERIAL} TEXT NOT NULL," +
                        "${Meta.COLUMN_JSON} TEXT)"
        )
        // The timestamp column is filled by SQLite when an insert leaves it out, as the provider's
        // inserts do.
        db?.execSQL(
                "CREATE TABLE ${Main.TABLE_NAME} (" +
                        "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                        "${Main.COLUMN_TIMESTAMP} TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL," +
                        "${Main.COLUMN_ZIP_ENTRY_NAME} TEXT," +
                        "${Main.COLUMN_DATA} BLOB)"
        )
    }

    /**
     * Dropping before onCreate is needed, since CREATE TABLE without IF NOT EXISTS fails on a
     * table that already exists.
     */
    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL("DROP TABLE IF EXISTS ${Meta.TABLE_NAME}")
        db?.execSQL("DROP TABLE IF EXISTS ${Main.TABLE_NAME}")
        onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL("DROP TABLE IF EXISTS ${Meta.TABLE_NAME}")
        db?.execSQL("DROP TABLE IF EXISTS ${Main.TABLE_NAME}")
        onCreate(db)
    }

    companion object {
        private const val DATABASE_NAME = "railway_shape.db"
        /**
         * Raising this number runs onUpgrade, which wipes both tables.
         */
        private const val DATABASE_VERSION = 1

        /**
         * Any _ID is the BaseColumns column, created as INTEGER PRIMARY KEY.
         */
        object Meta : BaseColumns {

            const val TABLE_NAME = "meta"

            const val COLUMN_SERIAL = "serial"

            const val COLUMN_JSON = "meta_json"

        }

        object Main : BaseColumns {

            const val TABLE_NAME = "main"

            const val COLUMN_TIMESTAMP = "timestamp"

            const val COLUMN_ZIP_ENTRY_NAME = "zip_entry_name"

            const val COLUMN_DATA = "data"

        }
    }

}
