/*
 * Defines the SQLite schema for a local store with two tables. The meta table holds a serial
 * string and a JSON text per row. The main table holds a mesh key, a binary payload and a
 * timestamp that SQLite fills in on insert. Any version change, up or down, drops both tables and
 * recreates them empty, so stored rows never survive a version change.
 */
package com.sysazo.components.map3.options.access.loader.online.roadimpassable.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

internal class NTRoadImpassableDatabase(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase?) {
        // The db parameter is nullable here, so each statement is skipped on null; declaring _ID
        // as INTEGER PRIMARY KEY makes it the rowid alias.
        db?.execSQL(
            "CREATE TABLE ${Meta.TABLE_NAME} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${Meta.COLUMN_SERIAL} TEXT NOT NULL," +
                "${Meta.COLUMN_JSON} TEXT)"
        )
        // The timestamp column defaults to CURRENT_TIMESTAMP, SQLite's "YYYY-MM-DD HH:MM:SS" text,
        // so inserts that omit it get the insert time, and the provider orders rows by it.
        db?.execSQL(
            "CREATE TABLE ${Main.TABLE_NAME} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${Main.COLUMN_TIMESTAMP} TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL," +
                "${Main.COLUMN_MESH} TEXT," +
                "${Main.COLUMN_DATA} BLOB)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Both tables are dropped before onCreate because CREATE TABLE would fail on tables that
        // already exist.
        db?.execSQL("DROP TABLE IF EXISTS ${Meta.TABLE_NAME}")
        db?.execSQL("DROP TABLE IF EXISTS ${Main.TABLE_NAME}")
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL("DROP TABLE IF EXISTS ${Meta.TABLE_NAME}")
        db?.execSQL("DROP TABLE IF EXISTS ${Main.TABLE_NAME}")
        onCreate(db)
    }

    companion object {
        /**
         * Changing this value triggers onUpgrade or onDowngrade, and both discard all stored data.
         */
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "road_impassable.db"

        object Meta : BaseColumns {
            const val TABLE_NAME = "meta"
            const val COLUMN_SERIAL = "serial"
            const val COLUMN_JSON = "meta_json"
        }

        object Main : BaseColumns {
            const val TABLE_NAME = "main"
            const val COLUMN_TIMESTAMP = "timestamp"
            const val COLUMN_MESH = "mesh"
            const val COLUMN_DATA = "data"
        }
    }
}
