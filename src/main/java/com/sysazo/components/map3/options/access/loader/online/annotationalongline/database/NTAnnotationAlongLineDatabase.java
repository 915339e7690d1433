/*
 * Creates and maintains an SQLite database with two tables: a meta table that holds a required
 * serial string and optional JSON text, and a main table that holds rows of mesh text and blob
 * data, each stamped with its insertion time. Android calls onCreate the first time the file is
 * opened. Both onUpgrade and onDowngrade drop the two tables and rebuild them, so any version
 * change discards every stored row. Column names come from the nested interfaces, which Meta and
 * Main combine with the _ID column from BaseColumns.
 */
package com.sysazo.components.map3.options.access.loader.online.annotationalongline.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class NTAnnotationAlongLineDatabase extends SQLiteOpenHelper {

    public interface Tables {
        String META = "meta";
        String MAIN = "main";
    }

    public interface MetaColumns {
        String SERIAL = "serial";
        String META_JSON = "meta_json";
    }

    public interface MainColumns {
        String TIMESTAMP = "timestamp";
        String MESH = "mesh";
        String DATA = "data";
    }

    /**
     * Changing this number makes the helper run onUpgrade or onDowngrade on the next open, which
     * wipes both tables.
     */
    private static final int DB_VERSION = 1;
    private static final String DATABASE_NAME = "annotation_along_line.db";

    public static class Meta implements MetaColumns, BaseColumns {
    }

    public static class Main implements MainColumns, BaseColumns {
    }

    public NTAnnotationAlongLineDatabase(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // meta
        final StringBuilder metaSql = new StringBuilder();
        metaSql.append("CREATE TABLE ").append(Tables.META).append(" (");
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite rowid, so a row inserted without an
        // id gets one assigned automatically.
        metaSql.append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,");
        metaSql.append(MetaColumns.SERIAL).append(" TEXT NOT NULL,");
        metaSql.append(MetaColumns.META_JSON).append(" TEXT");
        metaSql.append(")");
        db.execSQL(metaSql.toString());

        // main
        final StringBuilder mainSql = new StringBuilder();
        mainSql.append("CREATE TABLE ").append(Tables.MAIN).append(" (");
        mainSql.append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,");
        // A row inserted without a timestamp gets the current UTC time from SQLite, and NOT NULL
        // rejects an explicit null.
        mainSql.append(MainColumns.TIMESTAMP).append(" TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,");
        mainSql.append(MainColumns.MESH).append(" TEXT,");
        mainSql.append(MainColumns.DATA).append(" BLOB");
        mainSql.append(")");
        db.execSQL(mainSql.toString());
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the rebuild succeed even when a table is already missing, and onCreate
        // then recreates both tables empty.
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Tables.META);
        db.execSQL("DROP TABLE IF EXISTS " + Tables.MAIN);
        onCreate(db);
    }
}
