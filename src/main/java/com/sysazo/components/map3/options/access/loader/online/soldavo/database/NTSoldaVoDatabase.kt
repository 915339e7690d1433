/*
 * Defines the SQLite schema for a local cache on the device. The meta table holds a serial and a
 * JSON text. The main table holds one data blob per combination of vehicle parameters and mesh,
 * stamped with the time it was written. The helper creates both tables on first open, and on any
 * version change, up or down, it drops and recreates them, discarding every stored row.
 */
package com.sysazo.components.map3.options.access.loader.online.soldavo.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

/**
 * SQLiteOpenHelper opens the file lazily, on the first readable or writable access, and compares
 * VERSION with the stored version to choose onCreate, onUpgrade or onDowngrade.
 */
class NTSoldaVoDatabase(context: Context?) : SQLiteOpenHelper(context, Companion.DATABASE_NAME, null, Companion.VERSION) {

    interface Tables {
        companion object {
            const val META = "meta"
            const val MAIN = "main"
        }
    }

    object Meta : BaseColumns {
        const val SERIAL = "serial"
        const val META_JSON = "meta_json"
    }

    object Main : BaseColumns {
        /**
         * Filled with CURRENT_TIMESTAMP on insert and refreshed by the provider's updates; pruning
         * deletes the rows with the earliest values first.
         */
        const val TIMESTAMP = "timestamp"
        const val CAR_TYPE = "car_type"
        const val TOLL_TYPE = "toll_type"
        const val LENGTH = "length"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val WEIGHT = "weight"
        /**
         * Holds the vehicle's maxLoad value, as written by the provider.
         */
        const val MAX_ROAD = "max_road"
        const val HAS_DANGEROUS_GOODS = "has_dangerous_goods"
        const val MESH = "mesh"
        const val DATA = "data"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // メタ情報保存テーブル
        db.execSQL(
            "CREATE TABLE " + Tables.META + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY," +
                    Meta.SERIAL + " TEXT NOT NULL," +
                    Meta.META_JSON + " TEXT" +
                    ")"
        )
        // メイン情報保存テーブル
        db.execSQL(
            "CREATE TABLE " + Tables.MAIN + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY," +
                    Main.TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL," +
                    Main.CAR_TYPE + " INTEGER NOT NULL," +
                    Main.TOLL_TYPE + " INTEGER NOT NULL," +
                    Main.LENGTH + " INTEGER NOT NULL," +
                    Main.WIDTH + " INTEGER NOT NULL," +
                    Main.HEIGHT + " INTEGER NOT NULL," +
                    Main.WEIGHT + " INTEGER NOT NULL," +
                    Main.MAX_ROAD + " INTEGER NOT NULL," +
                    Main.HAS_DANGEROUS_GOODS + " TEXT NOT NULL," +
                    Main.MESH + " TEXT," +
                    Main.DATA + " BLOB" +
                    ")"
        )
    }

    /**
     * Dropping both tables and calling onCreate makes every version change a full reset, so cached
     * rows are not migrated.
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
        private const val DATABASE_NAME = "road_regulation.db"
        /**
         * Raising this number triggers onUpgrade on existing installs, which empties both tables.
         */
        private const val VERSION = 2
    }
}
