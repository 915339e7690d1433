/*
 * Defines the SQLite cache file used by the annotation POI provider. The meta table holds a JSON
 * text and a serial per language. The main table holds binary data keyed by language and mesh,
 * along with a last-touched timestamp. Any version change, up or down, drops both tables and
 * rebuilds them empty, so no cached rows survive a schema change.
 */
package com.sysazo.components.map3.options.access.loader.online.annotationpoi.domestic.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

internal class NTDomesticAnnotationPOIDatabase(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DB_VERSION) {
    companion object {
        private const val DATABASE_NAME = "annotation_poi.db"
        private const val DB_VERSION = 1
    }

    interface Tables {
        companion object {
            const val META = "meta"
            const val MAIN = "main"
        }
    }

    object Meta : BaseColumns {
        const val SERIAL = "serial"
        const val LANGUAGE = "language"
        const val META_JSON = "meta_json"
    }

    object Main : BaseColumns {
        const val LANGUAGE = "language"
        const val MESH = "mesh"
        const val TIMESTAMP = "timestamp"
        const val DATA = "data"
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE ${Tables.META} (_id INTEGER PRIMARY KEY,${Meta.LANGUAGE} TEXT NOT NULL,${Meta.SERIAL} TEXT NOT NULL,${Meta.META_JSON} TEXT)")
        // The timestamp defaults to CURRENT_TIMESTAMP, a UTC 'YYYY-MM-DD HH:MM:SS' text, so
        // sorting it as text puts the oldest rows first; the provider's eviction depends on this
        // ordering.
        db.execSQL("CREATE TABLE ${Tables.MAIN} (_id INTEGER PRIMARY KEY,${Main.TIMESTAMP} TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,${Main.LANGUAGE} TEXT,${Main.MESH} TEXT,${Main.DATA} BLOB)")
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
