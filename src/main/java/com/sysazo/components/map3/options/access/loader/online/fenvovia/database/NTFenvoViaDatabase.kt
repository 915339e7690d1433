/*
 * Defines the SQLite schema of the parking_stop.db file: a meta table and a main table, created by
 * onCreate. The nested objects and Tables hold the table and column names that NTFenvoViaProvider
 * builds its queries from, so renaming a constant changes both the schema and those queries. Any
 * version change, up or down, drops both tables and recreates them empty.
 */
package com.sysazo.components.map3.options.access.loader.online.fenvovia.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

/**
 * 駐車場データベース.
 *
 * @constructor
 * @param context コンテキスト
 */
internal class NTFenvoViaDatabase(context: Context?)
    : SQLiteOpenHelper(context, DATABASE_NAME, null, DB_VERSION) {

    /**
     * 各テーブルのカラム情報.
     */
    object Main : BaseColumns {
        /**
         * Filled by a CURRENT_TIMESTAMP default, and the provider evicts rows oldest-first by this
         * column.
         */
        const val TIMESTAMP = "timestamp"
        const val MESH = "mesh"
        const val DATA = "data"
    }

    object Meta : BaseColumns {
        const val SERIAL = "serial"
        const val META_JSON = "meta_json"
    }

    /**
     * テーブル名.
     */
    interface Tables {
        companion object {
            const val META = "meta"
            const val MAIN = "main"
        }
    }

    companion object {
        private const val DATABASE_NAME = "parking_stop.db"
        /**
         * Raising this runs onUpgrade on an existing file, which throws away every cached row.
         */
        private const val DB_VERSION = 1
    }

    /**
     * データベース作成.
     * 
     * @param db SQLiteDatabase
     */
    override fun onCreate(db: SQLiteDatabase) {
        // An INTEGER PRIMARY KEY aliases the SQLite rowid, so inserts that omit _id get a new id.
        db.execSQL("CREATE TABLE ${Tables.META} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${Meta.SERIAL} TEXT NOT NULL," +
                "${Meta.META_JSON} TEXT" +
                ")")
        // Mesh has no unique constraint, so repeated inserts for one mesh add duplicate rows.
        db.execSQL("CREATE TABLE ${Tables.MAIN} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY," +
                "${Main.TIMESTAMP} TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL," +
                "${Main.MESH} TEXT," +
                "${Main.DATA} BLOB" +
                ")")
    }

    /**
     * データベースのダウングレード.
     *
     * @param db SQLiteDatabase
     * @param oldVersion 前のバージョン
     * @param newVersion 新しいバージョン
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS ${Tables.META}")
        db.execSQL("DROP TABLE IF EXISTS ${Tables.MAIN}")
        onCreate(db)
    }

    /**
     * データベースのアップグレード.
     *
     * @param db SQLiteDatabase
     * @param oldVersion 前のバージョン
     * @param newVersion 新しいバージョン
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS ${Tables.META}")
        db.execSQL("DROP TABLE IF EXISTS ${Tables.MAIN}")
        onCreate(db)
    }
}
