/*
 * Stores log records, each a text ID with a byte blob, in two SQLite tables (a main table and a
 * send table) that share one schema and one database file. Each static entry point checks its
 * arguments, opens the database through a single shared helper, runs one operation, and closes the
 * database again. The exception is the static getAlogCursor, which depends on a database the
 * caller has already opened and must close afterwards. When an SQL statement fails, the whole
 * database file is deleted, so the next open starts from empty tables. Older database files are
 * removed when the current file is first created.
 */
package com.android.alog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static operations. All of them share the one helper held in mAlogIDSQLiteHelper, so
 * only one database connection exists at a time.
 */
class DataAlogDBManager {
	private final static String TAG = "DataAlogDBManager";

	/**
	 * The current file name. The pattern on the next line also matches this name, which is why
	 * deleteOldDataBase checks for this exact name before it tests the pattern.
	 */
	private static final String DATABASE_NAME = "alog_5.db";
	private static final String DATABASE_NAME_OLD_MATCH_STR = "alog_[0-9]+\\.db";
	private static final String DATABASE_NAME_OLD = "alog.db";
	private static final int DB_VERSION = 1;
	static final String TABLE_NAME = "alogtable";
	static final String TABLE_NAME_SEND = "alogsendtable";
	/**
	 * The column positions follow the column order in CREATE_TABLE and in the columns array of
	 * getAlogCursor(null, ...). getAlogIDList reads the ID by this index.
	 */
	static final int COLUMN_INDEX_ALOGID = 0;
	static final int COLUMN_INDEX_ALOG = 1;
	private static final String COLUMN_NAME_ALOGID = "alogid";
	private static final String COLUMN_NAME_ALOG = "alogdata";
	/**
	 * Because alogid is the primary key, each table holds at most one row per ID. setAlog depends
	 * on this when it updates an existing row instead of inserting a second one.
	 */
	private static final String CREATE_TABLE_SEND = "create table " + TABLE_NAME_SEND + " ( " + 
			COLUMN_NAME_ALOGID + " text primary key," + 
			COLUMN_NAME_ALOG + " blob not null );";
	private static final String CREATE_TABLE = "create table " + TABLE_NAME + " ( " + 
			COLUMN_NAME_ALOGID + " text primary key," + 
			COLUMN_NAME_ALOG + " blob not null );";
	/**
	 * COUNT(*) returns 1 when a table of this name exists and 0 when none does. isTableExist reads
	 * the value as a string and compares it with "1".
	 */
	private static final String CHECK_TABLE_EXIST = "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='" + TABLE_NAME + "';";
	private static final String CHECK_TABLE_SEND_EXIST = "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='" + TABLE_NAME_SEND + "';";
	
	/**
	 * Created on the first openAlogDataBase call and kept for later calls. Closing the database
	 * only closes its connection and leaves the helper in place.
	 */
	private static AlogSQLiteOpenHelper mAlogIDSQLiteHelper = null;

	public DataAlogDBManager() {}

	public static class AlogSQLiteOpenHelper extends SQLiteOpenHelper {
		private Context mContext;
		private final static String TAG = "AlogSQLiteOpenHelper";
		
		/**
		 * Set by openDataBase and reset to null by closeDataBase. Every operation first checks
		 * that it is non-null and still open, and fails quietly if not.
		 */
		private SQLiteDatabase mSQLiteDatabase = null;

		public AlogSQLiteOpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DB_VERSION);
			mContext = context;
		}

		// Doubles single quotes so an ID can be placed inside an SQL string literal
		private static String escapeQuote(String value) {
			// A null ID comes back as null. StringBuilder.append then writes the text null, so an
			// ID like a'b is written as 'a''b' and a null ID as 'null'.
			return value == null ? null : value.replace("'", "''");
		}
		
		/**
		 * Wraps the one ID into a single-item IN list for deleteExecute. A true result means the
		 * statement ran, even if no row matched.
		 */
		public boolean deleteAlog(String alogID, String tableName) {
			DebugLog.debugLog(TAG, "start - deleteAlogID");
			if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
				DebugLog.debugLog(TAG, "deleteAlogID mSQLiteDatabase == null");
				return false;
			}
			
			StringBuilder sb = new StringBuilder();
			sb.append("'").append(escapeQuote(alogID)).append("'");
			DebugLog.debugLog(TAG, "deleteAlog in:" + sb);
			boolean ret = deleteExecute(sb.toString(), tableName);
			DebugLog.debugLog(TAG, "end - deleteAlogID");
			return ret;
		}

		/**
		 * Builds a comma-separated list of quoted IDs, e.g. ["7","8"] becomes '7','8'. An empty
		 * list yields an empty string, which deleteExecute rejects with false.
		 */
		public boolean deleteAlog(List<String> alogIDList, String tableName) {
			DebugLog.debugLog(TAG, "start - deleteAlog");
			if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen() ||
					alogIDList == null || tableName == null ||
					tableName.equals("")) {
				DebugLog.debugLog(TAG, "deleteAlog mSQLiteDatabase == null");
				return false;
			}
			
			StringBuilder sb = new StringBuilder();
			for(int i=0;i<alogIDList.size(); i++) {
				String alogID = alogIDList.get(i);
				sb.append("'").append(escapeQuote(alogID)).append("'");
				if(i < (alogIDList.size() - 1)) {
					sb.append(",");
				}
			}

			DebugLog.debugLog(TAG, "deleteAlog in:" + sb);
			boolean ret =  deleteExecute(sb.toString(), tableName);
			DebugLog.debugLog(TAG, "end - deleteAlog");
			return ret;
		}
		
		/**
		 * Builds the statement, e.g. DELETE FROM alogtable WHERE alogid IN ('7','8'). The
		 * statement is closed in finally on both paths. An SQLException also deletes the whole
		 * database file.
		 */
		private boolean deleteExecute(String in, String tableName) {
			DebugLog.debugLog(TAG, "start - deleteExecute in:" + in);
			if(in == null || in.equals("") ||
					tableName == null || tableName.equals("")) {
				return false;
			}
			StringBuilder sb = new StringBuilder();
			sb.append("DELETE FROM ");
			sb.append(tableName).append(" WHERE ");
			sb.append(COLUMN_NAME_ALOGID).append(" IN (");
			sb.append(in).append(")");

			String statement = sb.toString();
			DebugLog.debugLog(TAG, "deleteAlogID statement:" + statement);
			SQLiteStatement stmt = null;	
			try {
				stmt = mSQLiteDatabase.compileStatement(statement);
				stmt.execute();
			} catch (SQLException ex) {
				DebugLog.errorLog(TAG, "SQLException", ex);
				deleteDataBase(mContext);
				return false;
			} finally {
				if(stmt != null) {
					stmt.close();
				}
			}
			
			DebugLog.debugLog(TAG, "end - deleteExecute");
			return true;
		}
		
		/**
		 * Can be called twice in a row, because the field is cleared after the first close.
		 */
		public void closeDataBase() {
			DebugLog.debugLog(TAG, "start - closeDataBase");
			if(mSQLiteDatabase != null) {
				mSQLiteDatabase.close();
				mSQLiteDatabase = null;
			}
			DebugLog.debugLog(TAG, "end - closeDataBase");
			return;
		}

		/**
		 * MIN on a text column compares IDs as strings, so "10" counts as smaller than "9". The
		 * row removed is the oldest only if the IDs sort by age.
		 */
		public boolean deleteMostOldAlog(String tableName) {
			DebugLog.debugLog(TAG, "start - deleteMostOldAlog table = " + tableName);
			if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
				DebugLog.debugLog(TAG, "deleteMostOldAlog mSQLiteDatabase == null");
				return false;
			}
			
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT MIN(").append(COLUMN_NAME_ALOGID).append(") FROM ");
			sb.append(tableName);
			String query = sb.toString();
			DebugLog.debugLog(TAG, "deleteMostOldAlog statement:" + query);
			Cursor cursor = mSQLiteDatabase.rawQuery(query, null);
			boolean result = false;
			try {
				if(cursor != null) {
					// On an empty table MIN still returns one row holding NULL. The cursor
					// therefore has a row, and deleteAlog is called with a null ID.
					if(cursor.getCount() > 0) {
						if(cursor.moveToFirst()) {
							String alogID = cursor.getString(0);
							result = deleteAlog(alogID, tableName);
						}
					}
				}
			} catch (CursorIndexOutOfBoundsException ex) {
				DebugLog.exceptionInformation(TAG, ex);
			} finally {
				if(cursor != null) {
					cursor.close();
				}
			}
			DebugLog.debugLog(TAG, "end - deleteMostOldAlog");
			return result;
		}

		/**
		 * Runs a statement with no result. openAlogDataBase uses it to create missing tables. A
		 * failure deletes the database file and returns false.
		 */
		public boolean execSQL(String query) {
			DebugLog.debugLog(TAG, "start - execSQL(String) query = " + query);
			if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
				DebugLog.debugLog(TAG, "execSQL mSQLiteDatabase == null");
				return false;
			}
			
			boolean result = true;
			try {
				mSQLiteDatabase.execSQL(query);
			} catch (SQLException ex) {
				DebugLog.errorLog(TAG, "SQLException", ex);
				deleteDataBase(mContext);
				result = false;
			}
			DebugLog.debugLog(TAG, "end - execSQL(String)");
			return result;
		}

		/**
		 * With a null list, every row is returned with alogid and alogdata in that order. With a
		 * list, only the rows whose IDs are in it are returned. The caller owns the cursor and
		 * must close it before the database is closed.
		 */
		public Cursor getAlogCursor(List<String> alogIDList, String tableName) {
			DebugLog.debugLog(TAG, "start - getAlogCursor");
			if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
				DebugLog.debugLog(TAG, "getAlogCursor mSQLiteDatabase == null");
				return null;
			}
			
			Cursor cursor = null;
			if(alogIDList == null) {
				String alogID = "alogid";
				String alogData = "alogdata";
				String[] columns = {alogID, alogData};
				cursor = mSQLiteDatabase.query(tableName,
						columns,
						null,
						null,
						null,
						null,
						null);
			} else {
				StringBuilder sb = new StringBuilder();
				for(int i=0;i<alogIDList.size(); i++) {
					String alogID = alogIDList.get(i);
					sb.append("'").append(escapeQuote(alogID)).append("'");
					if(i < (alogIDList.size() - 1)) {
						sb.append(",");
					}
				}
				StringBuilder query = new StringBuilder();
				query.append("SELECT * FROM ");
				query.append(tableName).append(" WHERE ");
				query.append(COLUMN_NAME_ALOGID).append(" IN (");
				query.append(sb.toString()).append(")");
				cursor = mSQLiteDatabase.rawQuery(query.toString(), null);
			}
			DebugLog.debugLog(TAG, "end - getAlogCursor");
			return cursor;
		}

		public boolean isExist(String alogID, String tableName) {
			DebugLog.debugLog(TAG, "start - isExist");
			
			if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
				DebugLog.debugLog(TAG, "isExist mSQLiteDatabase == null");
				return false;
			}
			// The ID is passed as a bound argument, so quoting is left to SQLite here rather than
			// to escapeQuote.
			String query = COLUMN_NAME_ALOGID + " = ?";
			
			Cursor cursor = mSQLiteDatabase.query(tableName,
					new String[]{COLUMN_NAME_ALOGID},
					query,
					new String[]{alogID},
					null,
					null,
					null);
			if(cursor == null) {
				DebugLog.debugLog(TAG, "isExist query Cursor == null");
				return false;
			}
			int count = cursor.getCount();
			DebugLog.debugLog(TAG, "isExist count:" + count);
			cursor.close();
			cursor = null;
			boolean ret = false;
			// Because alogid is the primary key, count is either 0 or 1.
			if(count > 0) {
				ret = true;
			}
			DebugLog.debugLog(TAG, "end - isExist ret:" + ret);
			return ret;
		}

		/**
		 * Expects a query whose first column is a count, such as CHECK_TABLE_EXIST. A missing row
		 * or an out-of-range read gives false.
		 */
		public boolean isTableExist(String query) {
			DebugLog.debugLog(TAG, "start - isTableExist query = " + query);
			if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen()) {
				DebugLog.debugLog(TAG, "isTableExist mSQLiteDatabase == null");
				return false;
			}
			boolean status = false;
			Cursor cursor = mSQLiteDatabase.rawQuery(query, null);
			try {
				if(cursor != null && cursor.moveToFirst()) {
					String result = cursor.getString(0);
					status = result.equals("1") ? true:false;
				} else {
					status = false;
				}
			} catch (CursorIndexOutOfBoundsException ex) {
				DebugLog.exceptionInformation(TAG, ex);
				status = false;
			} finally {
				if(cursor != null) {
					cursor.close();
				}
			}
			DebugLog.debugLog(TAG, "end - isTableExist ret = " + status);
			return status;
		}

		/**
		 * SQLiteOpenHelper calls this only when the current file has no database yet, which is
		 * also when older files get deleted. A failed create is only logged. openAlogDataBase
		 * checks both tables afterwards and creates any that are missing.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			DebugLog.debugLog(TAG, "onCreate");
			deleteOldDataBase(mContext);
			try {
				db.execSQL(CREATE_TABLE);
				db.execSQL(CREATE_TABLE_SEND);
			} catch (SQLException ex) {
				DebugLog.errorLog(TAG, "SQLException", ex);
			}
			DebugLog.debugLog(TAG, "end - onCreate");
			return;
		}

		/**
		 * Overriding this replaces SQLiteOpenHelper's default downgrade handling, which throws. A
		 * database with a higher stored version therefore still opens, with its tables kept as
		 * they are.
		 */
		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			DebugLog.debugLog(TAG, "onDowngrade");
		}

		/**
		 * With DB_VERSION at 1, this only logs and changes no tables.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			DebugLog.debugLog(TAG, "onUpgrade");
		}

		/**
		 * The first open may run onCreate. A SQLiteException or a null database gives false, and
		 * the static caller then deletes the file.
		 */
		public boolean openDataBase(boolean isReadOnly) {
			DebugLog.debugLog(TAG, "start - openDataBase");
			try {
				if(isReadOnly) {
					mSQLiteDatabase = super.getReadableDatabase();
					DebugLog.debugLog(TAG, "openDataBase getReadableDatabase = " + mSQLiteDatabase);
				} else {
					mSQLiteDatabase = super.getWritableDatabase();
					DebugLog.debugLog(TAG, "openDataBase getWritableDatabase = " + mSQLiteDatabase);
				}
			} catch (SQLiteException ex) {
				DebugLog.errorLog(TAG, "SQLiteException", ex);
				DebugLog.debugLog(TAG, "end1 - openDataBase(boolean)");
				return false;
			}
			if(mSQLiteDatabase == null) {
				DebugLog.debugLog(TAG, "mSQLiteDatabase get err");
				DebugLog.debugLog(TAG, "end1 - openDataBase");
				return false;
			}
			DebugLog.debugLog(TAG, "end - openDataBase");
			return true;
		}
		
		public boolean setAlog(String alogID, byte[] alogByte, String tableName) {
			DebugLog.debugLog(TAG, "start - setAlog");
			// The database is checked for read-only access because a database opened through
			// openDataBase(true) cannot take writes.
			if(mSQLiteDatabase == null || !mSQLiteDatabase.isOpen() || mSQLiteDatabase.isReadOnly()) {
				DebugLog.debugLog(TAG, "setAlogID mSQLiteDatabase err");
				return false;
			}
			long ret = -1;
			ContentValues values = new ContentValues();
			boolean isExist = isExist(alogID, tableName);
			// The update path returns true without checking how many rows changed. Only the insert
			// path looks at its result, since insert returns -1 on failure.
			if(isExist) {
				DebugLog.debugLog(TAG, "setAlog update db");
				values.put(COLUMN_NAME_ALOG, alogByte);
				mSQLiteDatabase.update(tableName, values,
						COLUMN_NAME_ALOGID + " = ?",
						new String[]{alogID});
			} else {
				DebugLog.debugLog(TAG, "setAlog insert db");
				values.put(COLUMN_NAME_ALOGID, alogID);
				values.put(COLUMN_NAME_ALOG, alogByte);
				ret = mSQLiteDatabase.insert(tableName, null, values);
				if(ret < 0) {
					DebugLog.debugLog(TAG, "setAlog insert db error");
					return false;
				}
			}
			DebugLog.debugLog(TAG, "end - setAlog");
			return true;
		}
	}

	/**
	 * A blank ID is rejected before the database is opened. The database is always closed after
	 * the delete, whatever its result.
	 */
	public static boolean delete(Context context, String alogID, String tableName) {
		DebugLog.debugLog(TAG, "start - delete");
		if(context == null || alogID == null || 
				alogID.equals("") || tableName == null || tableName.equals("")) {
			DebugLog.debugLog(TAG, "delete param error");
			return false;
		}
		boolean ret = true;
		boolean isOpen = false;
		isOpen = openAlogDataBase(context, false);
		if(!isOpen) {
			DebugLog.debugLog(TAG, "delete openAlogIDDataBase error");
			return false;
		}
		ret = mAlogIDSQLiteHelper.deleteAlog(alogID, tableName);
		closeAlogDataBase();
		DebugLog.debugLog(TAG, "end - delete ret:" + ret);
		return ret;
	}

	public static boolean delete(Context context, List<String> alogIDList, String tableName) {
		DebugLog.debugLog(TAG, "start - delete");
		// Unlike the single-ID form, an empty list gets past this check. It then fails later in
		// deleteAlog, after the database has been opened and closed again.
		if(context == null || alogIDList == null || 
				tableName == null || tableName.equals("")) {
			DebugLog.debugLog(TAG, "delete param error");
			return false;
		}
		boolean ret = true;
		boolean isOpen = false;
		isOpen = openAlogDataBase(context, false);
		if(!isOpen) {
			DebugLog.debugLog(TAG, "delete openAlogIDDataBase error");
			return false;
		}
		ret = mAlogIDSQLiteHelper.deleteAlog(alogIDList, tableName);
		closeAlogDataBase();
		DebugLog.debugLog(TAG, "end - delete ret:" + ret);
		return ret;
	}
	
	/**
	 * Closes only the connection. The next openAlogDataBase call reuses the same helper and its
	 * context.
	 */
	public static void closeAlogDataBase() {
		DebugLog.debugLog(TAG, "start - closeAlogDataBase");
		if(mAlogIDSQLiteHelper != null) {
			mAlogIDSQLiteHelper.closeDataBase();
		}
		DebugLog.debugLog(TAG, "end - closeAlogDataBase");
	}
	
	/**
	 * Removes only the current database file. The boolean from deleteDatabase is logged and not
	 * returned, so the caller cannot tell whether any file existed.
	 */
	public static void deleteDataBase(Context context) {
		DebugLog.debugLog(TAG, "start - deleteDataBase(Context)");
		boolean ret = context.deleteDatabase(DATABASE_NAME);
		DebugLog.debugLog(TAG, "end - deleteDataBase(Context) ret = " + ret);
		return;
	}

	/**
	 * The helper's result is only logged. Callers get no sign that the delete worked, or that the
	 * arguments or the open failed.
	 */
	public static void deleteMostOldAlog(Context context, String tableName) {
		DebugLog.debugLog(TAG, "start - deleteMostOldAlog");
		boolean ret = true;
		if(context == null || tableName == null || tableName.equals("")) {
			DebugLog.debugLog(TAG, "deleteMostOldAlog param error");
			return;
		}
		boolean isOpen = false;
		isOpen = openAlogDataBase(context, false);
		if(!isOpen) {
			DebugLog.debugLog(TAG, "deleteMostOldAlog openAlogIDDataBase error");
			return;
		}
		ret = mAlogIDSQLiteHelper.deleteMostOldAlog(tableName);
		closeAlogDataBase();
		DebugLog.debugLog(TAG, "end - deleteMostOldAlog ret:" + ret);
		return;
	}
	
	/**
	 * Deletes old database files ("alog.db" and "alog_N.db") other than the current one.
	 */
	public static void deleteOldDataBase(Context context) {
		DebugLog.debugLog(TAG, "deleteOldDataBase(): start");
		if(context == null) {
			DebugLog.debugLog(TAG, "deleteOldDataBase(): context is null");
			return;
		}
		for(String databasename:context.databaseList()) {
			// The current file matches the old-name pattern too. Without this skip, the live
			// database would be deleted along with the old ones.
			if(DATABASE_NAME.equals(databasename)) {
				continue;
			}
			else if(databasename.matches(DATABASE_NAME_OLD_MATCH_STR) || DATABASE_NAME_OLD.equals(databasename)) {
				DebugLog.debugLog(TAG, "deleteOldDataBase(): delete database file = " + databasename);
				context.deleteDatabase(databasename);
			}
		}
		
		DebugLog.debugLog(TAG, "deleteOldDataBase(): end");
	}
	
	/**
	 * Neither opens nor closes the database. The caller must first call openAlogDataBase so the
	 * helper exists and is open, then close the cursor and call closeAlogDataBase. A closed
	 * database gives null.
	 */
	public static Cursor getAlogCursor(Context context, List<String> alogIDList, String tableName) {
		DebugLog.debugLog(TAG, "start - getAlogCursor");
		if(context == null || tableName == null ||
				tableName.equals("")) {
			DebugLog.debugLog(TAG, "getAlogCursor param error");
			return null;
		}
		Cursor cursor = mAlogIDSQLiteHelper.getAlogCursor(alogIDList, tableName);
		DebugLog.debugLog(TAG, "end - getAlogCursor");
		return cursor;
	}

	/**
	 * Opens the database read-only and collects every ID in the table in cursor order. An empty
	 * table gives an empty list, while bad arguments or a failed open give null.
	 */
	public static List<String> getAlogIDList(Context context, String tableName) {
		DebugLog.debugLog(TAG, "start - getAlogIDList");
		if(context == null || tableName == null ||
				tableName.equals("")) {
			DebugLog.debugLog(TAG, "getAlogIDList param error");
			return null;
		}
		boolean isOpen = false;
		isOpen = openAlogDataBase(context, true);
		if(!isOpen) {
			DebugLog.debugLog(TAG, "getAlogIDList openAlogIDDataBase error");
			return null;
		}

		Cursor cursor = mAlogIDSQLiteHelper.getAlogCursor(null, tableName);
		if(cursor == null) {
			DebugLog.debugLog(TAG, "getAlogIDList Cursor null");
			return null;
		}
		List<String> alogIDList = new ArrayList<String>();
		int count = cursor.getCount();
		DebugLog.debugLog(TAG, "getAlogIDList count:" + count);
		try {
			if(cursor.moveToFirst()) {
				// The loop is bounded both by the count and by moveToNext. A cursor that ends
				// early stops the loop instead of reading past the end.
				for(int i=0;i<count;i++) {
					String alogID = cursor.getString(COLUMN_INDEX_ALOGID);
					DebugLog.debugLog(TAG, "getAlogIDList alogID:" + alogID);
					alogIDList.add(alogID);
					boolean ret = cursor.moveToNext();
					if(ret == false) {
						break;
					}
				}
			}
		} catch (CursorIndexOutOfBoundsException ex) {
			DebugLog.exceptionInformation(TAG, ex);
		} finally {
			if(cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		closeAlogDataBase();
		DebugLog.debugLog(TAG, "end - getAlogIDList");
		return alogIDList;
	}

	/**
	 * Counts rows by loading every row through getAlogCursor(null, ...). A result of 0 can mean an
	 * empty table, bad arguments, or a failed open.
	 */
	public static int getAlogIDListNum(Context context, String tableName) {
		DebugLog.debugLog(TAG, "start - getAlogIDListNum");
		if(context == null || tableName == null ||
				tableName.equals("")) {
			DebugLog.debugLog(TAG, "getAlogIDListNum param err");
			return 0;
		}
		boolean isOpen = false;
		isOpen = openAlogDataBase(context, true);
		if(!isOpen) {
			DebugLog.debugLog(TAG, "getAlogIDListNum openAlogIDDataBase error");
			return 0;
		}
		Cursor cursor = mAlogIDSQLiteHelper.getAlogCursor(null, tableName);
		if(cursor == null) {
			DebugLog.debugLog(TAG, "getAlogIDListNum Cursor null");
			return 0;
		}
		int count = cursor.getCount();
		cursor.close();
		closeAlogDataBase();
		DebugLog.debugLog(TAG, "end - getAlogIDListNum alogIDListNum:" + count);
		return count;
	}

	public static boolean openAlogDataBase(Context context, boolean isReadOnly) {
		DebugLog.debugLog(TAG, "start - openAlogDataBase");
		boolean isOpen = false;
		// The helper keeps the context from the first call. Contexts passed in later calls are
		// used only by deleteDataBase in this method.
		if(mAlogIDSQLiteHelper == null) {
			mAlogIDSQLiteHelper = new AlogSQLiteOpenHelper(context);
		}
		isOpen = mAlogIDSQLiteHelper.openDataBase(isReadOnly);
		if(isOpen) {
			// Both tables are checked on every open, so a table lost through a failed onCreate is
			// rebuilt. A failed create sets the result to false, and execSQL then deletes the
			// file.
			boolean isTableExist = mAlogIDSQLiteHelper.isTableExist(CHECK_TABLE_EXIST);
			if(!isTableExist) {
				// create alog table
				DebugLog.debugLog(TAG, "alogtable not exist");
				isOpen = mAlogIDSQLiteHelper.execSQL(CREATE_TABLE);
			}
			isTableExist = mAlogIDSQLiteHelper.isTableExist(CHECK_TABLE_SEND_EXIST);
			if(!isTableExist) {
				// create alog send table
				DebugLog.debugLog(TAG, "alogsendtable not exist");
				isOpen = mAlogIDSQLiteHelper.execSQL(CREATE_TABLE_SEND);
			}
		} else {
			// If the open fails, the database file is deleted so the next attempt can build a new
			// one through onCreate.
			DataAlogDBManager.deleteDataBase(context);
		}
		DebugLog.debugLog(TAG, "end - openAlogDataBase");
		return isOpen;
	}
	
	public static boolean setAlog(Context context, String alogID, byte[] alog, String tableName) {
		DebugLog.debugLog(TAG, "start - setAlog setAlog:" + alogID);
		// The blob must be non-null here, which matches the not null constraint on the alogdata
		// column. The ID must be non-empty.
		if(context == null || alogID == null || 
				alogID.equals("") || alog == null ||
				tableName == null || tableName.equals("")) {
			DebugLog.debugLog(TAG, "setAlog param error");
			return false;
		}
		boolean isOpen = false;
		isOpen = openAlogDataBase(context, false);
		if(!isOpen) {
			DebugLog.debugLog(TAG, "setAlog openAlogIDDataBase error");
			return false;
		}
		boolean ret = mAlogIDSQLiteHelper.setAlog(alogID, alog, tableName);
		closeAlogDataBase();
		DebugLog.debugLog(TAG, "end - setAlog ret:" + ret);
		return ret;
	}
}
