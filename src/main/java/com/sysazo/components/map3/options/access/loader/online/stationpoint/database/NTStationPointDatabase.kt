/*
 * Defines the SQLite schema for a local cache of station point data: a meta table holding a JSON
 * document per datum and serial, and a main table holding one binary blob per datum, serial and
 * mesh, with a timestamp. Table and column names are exposed as constants so that queries
 * elsewhere build their SQL from them. Any version change, up or down, drops both tables and
 * recreates them empty.
 */
package com.sysazo.components.map3.options.access.loader.online.stationpoint.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

internal class NTStationPointDatabase(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DB_VERSION) {

    companion object {
        private const val DATABASE_NAME = "station_point.db"
        private const val DB_VERSION = 1
    }

    interface Tables {
        companion object {
            const val META = "meta"
            const val MAIN = "main"
        }
    }

    object Meta : BaseColumns {
        const val DATUM = "datum"
        const val SERIAL = "serial"
        const val META_JSON = "meta_json"
    }

    object Main : BaseColumns {
        /**
         * Filled automatically on insert; the provider rewrites it on each successful read, and
         * eviction deletes the rows with the oldest values first.
         */
        const val TIMESTAMP = "timestamp"
        const val DATUM = "datum"
        const val SERIAL = "serial"
        const val MESH = "mesh"
        const val DATA = "data"

    }

    /**
     * Only datum and serial are required in both tables; mesh, data and meta_json may be null.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Meta情報を保存するテーブル.
        db.execSQL("CREATE TABLE ${Tables.META} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${Meta.DATUM} TEXT NOT NULL," +
                "${Meta.SERIAL} TEXT NOT NULL," +
                "${Meta.META_JSON} TEXT" +
        ")")
        // 駅ポイントデータを保存するテーブル.
        db.execSQL("CREATE TABLE ${Tables.MAIN} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${Main.TIMESTAMP} TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL," +
                "${Main.DATUM} TEXT NOT NULL," +
                "${Main.SERIAL} TEXT NOT NULL," +
                "${Main.MESH} TEXT," +
                "${Main.DATA} BLOB" +
        ")")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS ${Tables.META}")
        db.execSQL("DROP TABLE IF EXISTS ${Tables.MAIN}")
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS ${Tables.META}")
        db.execSQL("DROP TABLE IF EXISTS ${Tables.MAIN}")
        onCreate(db)
    }
}
