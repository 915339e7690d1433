/*
 * Exposes two SQLite tables of GPS log data, a header table and a per-point data table, through an
 * Android content provider. Each request arrives as a content URI whose path the UriMatcher maps
 * to a code: codes of 100 and up select the data table and codes 0 to 99 the header table. insert,
 * delete and update run each write in its own transaction on the lazily created GpsLogDbHelper.
 * query chooses between plain selects and count queries built by SqlQueries. The static AUTHORITY
 * gets its suffix in the constructor and the package name in onCreate, so getContentUri and the
 * URI patterns depend on that order.
 */
package com.sysazo.components.jaltator;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import app.sqlite2.SqlQueries;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * NaviLogのSQLiteデータベースへアクセスするためのコンテントプロバイダ.
 */
public class NTGPSLogDatabaseProvider extends ContentProvider {

    /**
     * These names are used by every read, write, create and upgrade statement in this file, and
     * the upgrade also builds a temporary name by prefixing tmp_ to DATA_TABLE_NAME.
     */
    private static final String HEADER_TABLE_NAME = "gps_log_header_t";
    private static final String DATA_TABLE_NAME = "gps_log_data_t";
    /**
     * Database file opened by GpsLogDbHelper; its stored version, compared with DATABASE_VERSION,
     * decides whether onCreate or onUpgrade runs on first open.
     */
    private static final String DB_NAME = "jaltator_components.db";

    // データベースバージョン
    private static final int DATABASE_VERSION = 2;

    // ProviderのAuthority
    // onCreateでパッケージ名を先頭に付加する
    public static String AUTHORITY;

    /**
     * Column names of the header table, the same ten that createHeaderTableSql defines; query
     * passes this set to SqlQueries.buildCountQuery for the header count URIs. It is wrapped as
     * unmodifiable so holders of this public field cannot alter it, and as a HashSet it has no
     * defined iteration order.
     */
    public static final Set<String> HEADER_COLUMNS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            Columns.VERSION,
            Columns.UNIQ_ID,
            Columns.INTERVAL_TIME,
            Columns.INTERVAL_DISTANCE,
            Columns.START_TIME_STAMP,
            Columns.DATUM,
            Columns.DEVICE_TYPE,
            Columns.POST_NUMBER,
            Columns.LOG_TYPE,
            Columns.RESERVE)));

    /**
     * Column names of the data table, matching the twenty-six columns of createDataTableSql
     * including unix_time; query passes this set to SqlQueries.buildCountQuery for the data count
     * URIs. start_time_stamp appears here and in HEADER_COLUMNS because both tables carry it.
     */
    public static final Set<String> DATA_COLUMNS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            Columns._ID,
            Columns.START_TIME_STAMP,
            Columns.TIME,
            Columns.LONGITUDE,
            Columns.LATITUDE,
            Columns.ALTITUDE,
            Columns.ROUTE_MATCH_TYPE,
            Columns.ACCURACY,
            Columns.RSSI,
            Columns.SENSOR_LONGITUDE,
            Columns.SENSOR_LATITUDE,
            Columns.POSITION_TYPE,
            Columns.ROAD_TYPE,
            Columns.DISTANCE,
            Columns.DIRECTION,
            Columns.POSITION_ERROR,
            Columns.MF_PROVIDER,
            Columns.MF_UPDATE_MONTH,
            Columns.MF_RELEASE_NUMBER,
            Columns.MF_CONVERT_NUMBER,
            Columns.M_BINARY_MESH_CODE,
            Columns.M_LINK_ID,
            Columns.ROUTE_UNIQ_ID,
            Columns.REROUTE_CAUSE,
            Columns.ROUTE_SEARCH_DEVICE,
            Columns.UNIX_TIME
            )));

    // URIを監視するためのクラス
    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    // DBヘルパー. 最初に必要になった時に生成する
    public GpsLogDbHelper dbHelper = null;

    // matcher.addURI用の引数
    // 100以上はデータテーブル、0以上はヘッダテーブルとして扱う
    // データテーブル検索用
    private static final int SEARCH_MATCHER_ALL_DATA = 100;
    /**
     * Codes 101 to 103 are above SEARCH_MATCHER_ALL_DATA, so insert, delete and update send any of
     * them to the data table through the >= 100 range test, while query compares each code
     * exactly.
     */
    private static final int SEARCH_MATCHER_COUNT_DATA = 101;
    private static final int SEARCH_MATCHER_COUNT_DISTINCT_DATA = 102;
    /**
     * Registered for the d_u_default path, but query has no branch for this code, so a query on it
     * returns a null cursor; insert, delete and update still treat it as a data-table URI.
     */
    private static final int SEARCH_MATCHER_UNIX_TIME_DATA = 103;
    // ヘッダテーブル検索用
    private static final int SEARCH_MATCHER_ALL_HEADER = 0;
    /**
     * Header codes 0 to 2 stay below 100 and at or above 0, and UriMatcher.NO_MATCH is -1, so an
     * unknown path fails both range tests and the write methods return without touching any table.
     */
    private static final int SEARCH_MATCHER_COUNT_HEADER = 1;
    private static final int SEARCH_MATCHER_COUNT_DISTINCT_HEADER = 2;

    /**
     * コンストラクタ.
     */
    public NTGPSLogDatabaseProvider() {
        super();
        // Resets the shared static suffix each time an instance is built; onCreate then prepends
        // the package name, so a package com.example.app gives the authority
        // com.example.app.provider.gpslog.
        AUTHORITY = ".provider.gpslog";
    }

    /**
     * プロバイダへアクセスするためのURIを取得する.
     */
    public static Uri getContentUri() {
        // AUTHORITY is null until a provider instance has been constructed, so callers get null
        // instead of a URI in that case.
        if (AUTHORITY == null) {
            return null;
        }
        // The URI has no path, and no pattern is registered for an empty path, so callers must
        // append a segment such as h_default or d_q_count before using it. Between the constructor
        // and onCreate the authority holds only the suffix.
        return Uri.parse("content://" + AUTHORITY);
    }

    /**
     * DBヘルパーを取得する.
     * dbHelper が null でない場合は既にインスタンスが生成されているのでそのまま返す
     * それ以外の場合はDBヘルパーを生成して返す
     */
    public final synchronized GpsLogDbHelper getDbHelper() {
        // Because the method is synchronized, concurrent first calls from different binder threads
        // share one helper instead of each creating its own.
        if (dbHelper == null) {
            dbHelper = new GpsLogDbHelper(getContext(), DB_NAME, null, DATABASE_VERSION);
        }
        return dbHelper;
    }

    /**
     * Authorityにパッケージ名を付加し、matcher.addURIを行う。
     */
    @Override
    public final boolean onCreate() {
        final Context context = getContext();
        // This must run before the addURI calls, because each pattern is registered under the
        // completed authority; a URI built with the bare suffix matches none of them.
        AUTHORITY = context.getPackageName() + AUTHORITY;

        // addURIはここに
        uriMatcher.addURI(AUTHORITY, "h_default", SEARCH_MATCHER_ALL_HEADER);
        // Paths starting with h_ map to header codes and paths starting with d_ map to data codes;
        // in the write methods the numeric range of the code, not the path text, decides the
        // table.
        uriMatcher.addURI(AUTHORITY, "h_q_count", SEARCH_MATCHER_COUNT_HEADER);
        uriMatcher.addURI(AUTHORITY, "h_q_distinct_count", SEARCH_MATCHER_COUNT_DISTINCT_HEADER);
        uriMatcher.addURI(AUTHORITY, "d_default", SEARCH_MATCHER_ALL_DATA);
        uriMatcher.addURI(AUTHORITY, "d_q_count", SEARCH_MATCHER_COUNT_DATA);
        uriMatcher.addURI(AUTHORITY, "d_q_distinct_count", SEARCH_MATCHER_COUNT_DISTINCT_DATA);
        uriMatcher.addURI(AUTHORITY, "d_u_default", SEARCH_MATCHER_UNIX_TIME_DATA);

        return false;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    /**
     * ヘッダテーブルまたはデータテーブルにレコードを挿入する。
     * ContentProviderのnotifyChangeは本メソッドで呼んでいる。
     * 挿入する度に一度通知が飛ぶ事になる。
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        // The writable database is opened before the URI is matched, so even an unmatched URI
        // causes helper creation and, on first use, table creation or upgrade.
        final GpsLogDbHelper helper = getDbHelper();
        final SQLiteDatabase database = helper.getWritableDatabase();
        final int matcherResult = uriMatcher.match(uri);
        String tableSource = null;
        Uri executeResult = null;
        // Example: d_default gives 100, so the data table is used; h_q_count gives 1, which is
        // below 100 but at least 0, so the header table is used; an unmatched URI gives -1 and
        // leaves tableSource null.
        if (matcherResult >= SEARCH_MATCHER_ALL_DATA) {
            tableSource = DATA_TABLE_NAME;
        } else if (matcherResult >= SEARCH_MATCHER_ALL_HEADER) {
            tableSource = HEADER_TABLE_NAME;
        }

        if (null == tableSource) {
            return executeResult;
        }

        try {
            database.beginTransaction();
            try {
                // SQLiteDatabase.insert reports a failed row by returning -1 instead of throwing,
                // so the result URI then ends in /-1. Otherwise the value is the new row ID, so a
                // row with ID 42 inserted through d_default yields that URI with /42 appended.
                long id = database.insert(tableSource, null, values);
                executeResult = ContentUris.withAppendedId(uri, id);
                database.setTransactionSuccessful();
                // The notification for the row URI is sent before endTransaction commits, and it
                // is sent once per inserted row, so a caller that inserts many rows produces one
                // notification for each.
                getContext().getContentResolver().notifyChange(executeResult, null);
            } finally {
                // endTransaction commits only if setTransactionSuccessful was reached, so an
                // exception from insert or notifyChange rolls the row back.
                database.endTransaction();
            }
        } catch (SQLException sqlException) {
            // A SQLException from begin, insert or commit becomes a null return, the same value an
            // unmatched URI gives.
            executeResult = null;
        }
        return executeResult;
    }

    /**
     * selection条件を指定してrecordを消す。
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Uses the same opening order and the same table ranges as insert; unlike insert, this
        // method sends no change notification, so observers of the provider URIs are not told of
        // deletions.
        final GpsLogDbHelper helper = getDbHelper();
        final SQLiteDatabase database = helper.getWritableDatabase();
        final int matcherResult = uriMatcher.match(uri);
        final String tableSource;
        int executeResult = 0;
        if (matcherResult >= SEARCH_MATCHER_ALL_DATA) {
            tableSource = DATA_TABLE_NAME;
        } else if (matcherResult >= SEARCH_MATCHER_ALL_HEADER) {
            tableSource = HEADER_TABLE_NAME;
        } else {
            tableSource = null;
        }

        if (null == tableSource) {
            return executeResult;
        }

        try {
            database.beginTransaction();
            try {
                // Returns the number of rows removed; a null selection passed to
                // SQLiteDatabase.delete removes every row of the chosen table.
                executeResult = database.delete(tableSource, selection, selectionArgs);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (SQLException sqlException) {
            // -1 marks a database error and differs from 0, which means either an unmatched URI or
            // no rows selected.
            executeResult = -1;
        }
        return executeResult;
    }

    /**
     * Uses the same table choice and transaction pattern as delete. The result is the number of
     * changed rows, 0 for an unmatched URI, or -1 after a SQLException, and no change notification
     * is sent.
     */
    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final GpsLogDbHelper helper = getDbHelper();
        final SQLiteDatabase database = helper.getWritableDatabase();
        final int matcherResult = uriMatcher.match(uri);
        final String tableSource;
        int executeResult = 0;
        if (matcherResult >= SEARCH_MATCHER_ALL_DATA) {
            tableSource = DATA_TABLE_NAME;
        } else if (matcherResult >= SEARCH_MATCHER_ALL_HEADER) {
            tableSource = HEADER_TABLE_NAME;
        } else {
            tableSource = null;
        }

        if (null == tableSource) {
            return executeResult;
        }

        try {
            database.beginTransaction();
            try {
                executeResult = database.update(tableSource, values, selection, selectionArgs);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (SQLException sqlException) {
            executeResult = -1;
        }
        return executeResult;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final GpsLogDbHelper helper = getDbHelper();
        // Uses the readable database. Each branch below tests one exact code, so unlike in the
        // write methods the count URIs do not fall into the default selects.
        final SQLiteDatabase database = helper.getReadableDatabase();
        final int matcherResult = uriMatcher.match(uri);
        Cursor cursor = null;
        if (matcherResult == SEARCH_MATCHER_ALL_HEADER) {

            try {
                SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables(NTGPSLogDatabaseProvider.HEADER_TABLE_NAME);
                // Plain select on the header table that applies projection, selection,
                // selectionArgs and sortOrder, with no grouping or having clause.
                cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
            } catch (SQLException sqlException) {
                cursor = null;
            }
        } else if (matcherResult == SEARCH_MATCHER_COUNT_HEADER) {

            try {
                // The plain count URI ignores projection, selection, selectionArgs and sortOrder,
                // and passes only the table and its known columns to buildCountQuery.
                cursor = database.rawQuery(SqlQueries.buildCountQuery(
                        HEADER_TABLE_NAME, HEADER_COLUMNS, null, null), null);
            } catch (SQLException sqlException) {
                cursor = null;
            }
        } else if (matcherResult == SEARCH_MATCHER_COUNT_DISTINCT_HEADER) {

            try {
                // The distinct-count URI forwards the caller's projection and selection to
                // buildCountQuery and binds selectionArgs to the placeholders in the built SQL;
                // sortOrder is not used.
                cursor = database.rawQuery(
                        SqlQueries.buildCountQuery(
                                HEADER_TABLE_NAME, HEADER_COLUMNS, projection, selection), selectionArgs);
            } catch (SQLException sqlException) {
                cursor = null;
            }
        } else if (matcherResult == SEARCH_MATCHER_ALL_DATA) {

            try {
                SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
                queryBuilder.setTables(NTGPSLogDatabaseProvider.DATA_TABLE_NAME);
                // Same plain select as the header branch, run against the data table.
                cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
            } catch (SQLException sqlException) {
                cursor = null;
            }
        } else if (matcherResult == SEARCH_MATCHER_COUNT_DATA) {

            try {
                // Data-table counterpart of the plain header count; all caller arguments are
                // ignored here as well.
                cursor = database.rawQuery(SqlQueries.buildCountQuery(
                        DATA_TABLE_NAME, DATA_COLUMNS, null, null), null);
            } catch (SQLException sqlException) {
                cursor = null;
            }
        } else if (matcherResult == SEARCH_MATCHER_COUNT_DISTINCT_DATA) {

            try {
                // Data-table counterpart of the distinct header count, again binding selectionArgs
                // to the built SQL.
                cursor = database.rawQuery(
                        SqlQueries.buildCountQuery(
                                DATA_TABLE_NAME, DATA_COLUMNS, projection, selection), selectionArgs);
            } catch (SQLException sqlException) {
                cursor = null;
            }
        }

        // Null is returned for an unmatched URI, for d_u_default, and after any SQLException, so
        // callers must check for null before iterating.
        return cursor;
    }

    /**
     * GPSログDB生成用ヘルパークラス.
     */
    public static final class GpsLogDbHelper extends SQLiteOpenHelper {

        public GpsLogDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // Both tables are created in one transaction, so if creating the second table fails,
            // neither table is left behind.
            db.beginTransaction();
            try {
                db.execSQL(createHeaderTableSql());
                db.execSQL(createDataTableSql());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (db == null) {
                return;
            }
            // An equal or lower old version leaves the schema unchanged. Any old version below the
            // new one, for example 1 to 2, runs the same data-table rebuild below.
            if (oldVersion >= newVersion) {
                // 何もする必要なし
                return;
            }

            // The rename, create, copy, update and drop run in one transaction, so a failure at
            // any step restores the original data table; the header table is never touched here.
            db.beginTransaction();
            try {
                // 既存カラムは残し、増加カラムが追加された状態のテーブルへ更新

                // 1. テーブル名を変更
                db.execSQL("ALTER TABLE " + DATA_TABLE_NAME + " RENAME TO tmp_" + DATA_TABLE_NAME + ";");

                // 2. 新しくテーブルを生成
                db.execSQL(createDataTableSql());

                // 3. データを対応カラムにコピー（追加カラムは除く）
                String columns = TextUtils.join(",", new String[] {
                        Columns._ID,
                        Columns.START_TIME_STAMP,
                        Columns.TIME,
                        Columns.LONGITUDE,
                        Columns.LATITUDE,
                        Columns.ALTITUDE,
                        Columns.ROUTE_MATCH_TYPE,
                        Columns.ACCURACY,
                        Columns.RSSI,
                        Columns.SENSOR_LONGITUDE,
                        Columns.SENSOR_LATITUDE,
                        Columns.POSITION_TYPE,
                        Columns.ROAD_TYPE,
                        Columns.DISTANCE,
                        Columns.DIRECTION,
                        Columns.POSITION_ERROR,
                        Columns.MF_PROVIDER,
                        Columns.MF_UPDATE_MONTH,
                        Columns.MF_RELEASE_NUMBER,
                        Columns.MF_CONVERT_NUMBER,
                        Columns.M_BINARY_MESH_CODE,
                        Columns.M_LINK_ID,
                        Columns.ROUTE_UNIQ_ID,
                        Columns.REROUTE_CAUSE,
                        Columns.ROUTE_SEARCH_DEVICE });
                // The copy names every data column except unix_time, which the old table lacks.
                // Every column named in this list must exist in the old table, or the SELECT fails
                // and the whole upgrade rolls back.
                db.execSQL("INSERT INTO " + DATA_TABLE_NAME + "(" + columns + ") SELECT " + columns + " FROM tmp_" + DATA_TABLE_NAME + ";");

                // 4. unix_time を更新しておく
                db.execSQL("UPDATE " + DATA_TABLE_NAME + " SET " + Columns.UNIX_TIME + " = '" + 0 + "';");

                // 5. 一時利用したテーブルを削除
                db.execSQL("DROP TABLE tmp_" + DATA_TABLE_NAME + ";");

                db.setTransactionSuccessful();
            } catch (SQLiteException sqLiteException) {
                // On SQLiteException setTransactionSuccessful is skipped, so endTransaction in
                // finally rolls back every step and the data table keeps its original name. The
                // error is not rethrown, so the caller of getWritableDatabase sees no failure.
                return;
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * GPSログ用SQLのカラム定義を行う.
     */
    private interface Columns {
        /**
         * The header table defines no column with this name; only the data table uses it.
         */
        String _ID = "id";

        // HEADER
        String VERSION = "version";
        String UNIQ_ID = "uniq_id";
        String INTERVAL_TIME = "interval_time";
        /**
         * The stored column name is the short interval_dis, so raw SQL must use the string value
         * rather than the constant's spelling.
         */
        String INTERVAL_DISTANCE = "interval_dis";
        String START_TIME_STAMP = "start_time_stamp";
        String DATUM = "datum";
        String DEVICE_TYPE = "device_type";
        String POST_NUMBER = "post_number";
        String LOG_TYPE = "log_type";
        String RESERVE = "reserve";

        // DATA
        String TIME = "time";
        String LONGITUDE = "lon";
        String LATITUDE = "lat";
        String ALTITUDE = "altitude";
        String ROUTE_MATCH_TYPE = "route_match_type";
        String ACCURACY = "accuracy";
        String RSSI = "rssi";
        String SENSOR_LONGITUDE = "sensor_lon";
        String SENSOR_LATITUDE = "sensor_lat";
        String POSITION_TYPE = "position_type";
        String ROAD_TYPE = "road_type";
        String DISTANCE = "distance";
        String DIRECTION = "direction";
        String POSITION_ERROR = "position_error";
        String MF_PROVIDER = "mf_provider";
        String MF_UPDATE_MONTH = "mf_update_month";
        String MF_RELEASE_NUMBER = "mf_release_number";
        String MF_CONVERT_NUMBER = "mf_convert_number";
        String M_BINARY_MESH_CODE = "m_binary_mesh_code";
        String M_LINK_ID = "m_link_id";
        String ROUTE_UNIQ_ID = "route_uniq_id";
        String REROUTE_CAUSE = "reroute_cause";
        String ROUTE_SEARCH_DEVICE = "route_search_device";

        // unix_timeカラム対応用定数
        String UNIX_TIME = "unix_time";
    }

    /**
     * ヘッダテーブル生成SQLを生成する.
     */
    public static String createHeaderTableSql() {
        // Each ColumnDef pairs a Java type with a column name. start_time_stamp alone uses the
        // four-argument form with true, and SqlQueries decides what that flag does.
        final SqlQueries.ColumnDef[] columnDefs = {
                // HEADER
                new SqlQueries.ColumnDef(int.class, Columns.VERSION),
                new SqlQueries.ColumnDef(int.class, Columns.UNIQ_ID),
                new SqlQueries.ColumnDef(int.class, Columns.INTERVAL_TIME),
                new SqlQueries.ColumnDef(int.class, Columns.INTERVAL_DISTANCE),
                new SqlQueries.ColumnDef(Columns.START_TIME_STAMP, long.class, null, true),
                new SqlQueries.ColumnDef(byte.class, Columns.DATUM),
                new SqlQueries.ColumnDef(byte.class, Columns.DEVICE_TYPE),
                new SqlQueries.ColumnDef(int.class, Columns.POST_NUMBER),
                new SqlQueries.ColumnDef(short.class, Columns.LOG_TYPE),
                new SqlQueries.ColumnDef(byte[].class, Columns.RESERVE)
        };
        return SqlQueries.buildCreateTable(HEADER_TABLE_NAME, columnDefs);
    }

    /**
     * データテーブル生成SQLを生成する.
     */
    public static String createDataTableSql() {
        // Columns are passed to buildCreateTable in this order. id, start_time_stamp and time use
        // the four-argument form with true, and unix_time at the end is the column that onUpgrade
        // adds and fills with 0.
        final SqlQueries.ColumnDef[] columnDefs = {
                // DATA
                new SqlQueries.ColumnDef(Columns._ID, int.class, null, true),
                new SqlQueries.ColumnDef(Columns.START_TIME_STAMP, long.class, null, true),
                new SqlQueries.ColumnDef(Columns.TIME, int.class, null, true),
                new SqlQueries.ColumnDef(int.class, Columns.LONGITUDE),
                new SqlQueries.ColumnDef(int.class, Columns.LATITUDE),
                new SqlQueries.ColumnDef(int.class, Columns.ALTITUDE),
                new SqlQueries.ColumnDef(short.class, Columns.ROUTE_MATCH_TYPE),
                new SqlQueries.ColumnDef(byte.class, Columns.ACCURACY),
                new SqlQueries.ColumnDef(byte.class, Columns.RSSI),
                new SqlQueries.ColumnDef(int.class, Columns.SENSOR_LONGITUDE),
                new SqlQueries.ColumnDef(int.class, Columns.SENSOR_LATITUDE),
                new SqlQueries.ColumnDef(short.class, Columns.POSITION_TYPE),
                new SqlQueries.ColumnDef(short.class, Columns.ROAD_TYPE),
                new SqlQueries.ColumnDef(short.class, Columns.DISTANCE),
                new SqlQueries.ColumnDef(short.class, Columns.DIRECTION),
                new SqlQueries.ColumnDef(long.class, Columns.POSITION_ERROR),
                new SqlQueries.ColumnDef(byte[].class, Columns.MF_PROVIDER),
                new SqlQueries.ColumnDef(short.class, Columns.MF_UPDATE_MONTH),
                new SqlQueries.ColumnDef(byte.class, Columns.MF_RELEASE_NUMBER),
                new SqlQueries.ColumnDef(byte.class, Columns.MF_CONVERT_NUMBER),
                new SqlQueries.ColumnDef(long.class, Columns.M_BINARY_MESH_CODE),
                new SqlQueries.ColumnDef(long.class, Columns.M_LINK_ID),
                new SqlQueries.ColumnDef(byte[].class, Columns.ROUTE_UNIQ_ID),
                new SqlQueries.ColumnDef(byte.class, Columns.REROUTE_CAUSE),
                new SqlQueries.ColumnDef(byte.class, Columns.ROUTE_SEARCH_DEVICE),
                new SqlQueries.ColumnDef(int.class, Columns.UNIX_TIME)
        };
        return SqlQueries.buildCreateTable(DATA_TABLE_NAME, columnDefs);
    }
}
