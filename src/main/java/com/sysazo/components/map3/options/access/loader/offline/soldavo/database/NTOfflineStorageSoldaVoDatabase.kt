package com.sysazo.components.map3.options.access.loader.offline.soldavo.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * 規制情報のSqlite版のデータベース.
 *
 */
internal class NTOfflineStorageSoldaVoDatabase(
        context: Context, path: String
) : SQLiteOpenHelper(
        context, path, null, DB_VERSION
) {

    companion object {
        private const val DB_VERSION = 1

        const val DB_FILE_NAME = "road_regulation.db"

        /**
         * The FROM clause in NTSoldaVoSQLBuilder writes this same name out again, so the
         * two must be kept in step.
         */
        const val DB_TABLE_NAME = "v_road_regulation_mars"

        /** 路面規制メッシュID. */
        const val COLUMN_MESH = "mesh"

        /**
         * Each COLUMN_INDEX_* is the position of its column in the SELECT list built by
         * NTSoldaVoSQLBuilder, from mesh at 0 to icons at 18. Reordering that list means
         * renumbering these to match.
         */
        const val COLUMN_INDEX_MESH = 0

        /** 規制ID. */
        const val COLUMN_ID = "id"

        const val COLUMN_INDEX_ID = 1

        /** 規制分類. */
        const val COLUMN_REGTYPE = "regtype"

        const val COLUMN_INDEX_REGTYPE = 2

        /** 規制内容. */
        const val COLUMN_REGNAME = "regname"

        const val COLUMN_INDEX_REGNAME = 3

        /** 対象車種. */
        const val COLUMN_CARTYPE = "cartype"

        const val COLUMN_INDEX_CARTYPE = 4

        /** 車高制限. */
        const val COLUMN_HEIGHT = "height"

        const val COLUMN_INDEX_HEIGHT = 5

        /** 車幅制限. */
        const val COLUMN_WIDTH = "width"

        const val COLUMN_INDEX_WIDTH = 6

        /** 車重制限. */
        const val COLUMN_WEIGHT = "weight"

        const val COLUMN_INDEX_WEIGHT = 7

        /** 車長制限. */
        const val COLUMN_LENGTH = "length"

        const val COLUMN_INDEX_LENGTH = 8

        /** 最大積載量制限. */
        const val COLUMN_MAX_LOAD = "max_load"

        const val COLUMN_INDEX_MAX_LOAD = 9

        /** 規制 開始日. */
        const val COLUMN_START_DAY = "startday"

        const val COLUMN_INDEX_START_DAY = 10

        /** 規制終了日. */
        const val COLUMN_END_DAY = "endday"

        const val COLUMN_INDEX_END_DAY = 11

        /** 曜日条件. */
        const val COLUMN_DAYS_OF_WEEK = "daysofweek"

        const val COLUMN_INDEX_DAYS_OF_WEEK = 12

        /** 当日内の規制開始時刻. */
        const val COLUMN_START_TIME = "starttime"

        const val COLUMN_INDEX_START_TIME = 13

        /** 当日内規制終了時刻. */
        const val COLUMN_END_TIME = "endtime"

        const val COLUMN_INDEX_END_TIME = 14

        /** 前開始時刻. */
        const val COLUMN_PREV_START_TIME = "prev_starttime"

        const val COLUMN_INDEX_PREV_START_TIME = 15

        /** 後終了時刻. */
        const val COLUMN_NEXT_END_TIME = "next_endtime"

        const val COLUMN_INDEX_NEXT_END_TIME = 16

        /** 形状データ. */
        const val COLUMN_LINES = "lines"

        const val COLUMN_INDEX_LINES = 17

        /** アイコン. */
        const val COLUMN_ICONS = "icons"

        const val COLUMN_INDEX_ICONS = 18
    }

    /**
     * No tables are created here, so the file at path must already contain v_road_regulation_mars
     * or every query against it fails.
     */
    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * This empty override replaces SQLiteOpenHelper's default, which throws on a downgrade, so a
     * file with a higher version than DB_VERSION still opens unchanged.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

}
