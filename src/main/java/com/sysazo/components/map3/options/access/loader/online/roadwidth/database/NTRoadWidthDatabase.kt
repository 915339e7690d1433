/*
 * Defines the SQLite schema for a local road-width cache with two tables. The meta table holds a
 * serial string alongside a JSON text, and the main table holds one blob per mesh stamped with a
 * time. Android's SQLiteOpenHelper calls onCreate when road_width.db is first opened, and calls
 * onUpgrade or onDowngrade when the stored version differs from DB_VERSION.
 */
package com.sysazo.components.map3.options.access.loader.online.roadwidth.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

internal class NTRoadWidthDatabase(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DB_VERSION) {

    interface Tables {
        companion object {
            const val META = "meta"
            const val MAIN = "main"
        }
    }

    object Meta: BaseColumns
    {
        const val SERIAL = "serial"
        const val META_JSON = "meta_json"
    }

    object Main: BaseColumns
    {
        const val TIMESTAMP = "timestamp"
        const val MESH = "mesh"
        const val DATA = "data"
    }

    override fun onCreate(db: SQLiteDatabase) {
        var sql: String
        sql = ("CREATE TABLE " + Tables.META
                + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY," + Meta.SERIAL + " TEXT NOT NULL," + Meta.META_JSON + " TEXT)")
        db.execSQL(sql)
        // The timestamp column defaults to CURRENT_TIMESTAMP, so inserts need not set it;
        // NTRoadWidthProvider orders by this column to pick rows to evict.
        sql = ("CREATE TABLE " + Tables.MAIN
                + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY," + Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,"
                + Main.MESH + " TEXT," + Main.DATA + " BLOB)")
        db.execSQL(sql)
    }

    /**
     * Any version change in either direction drops both tables and rebuilds them empty, discarding
     * all cached rows rather than migrating them.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META)
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN)
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META)
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN)
        onCreate(db)
    }

    companion object {
        private const val DATABASE_NAME = "road_width.db"
        /**
         * Changing this value makes existing installs run onUpgrade or onDowngrade on next open,
         * which clears the cache.
         */
        private const val DB_VERSION = 1
    }
}
