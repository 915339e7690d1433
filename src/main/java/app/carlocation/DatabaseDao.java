package app.carlocation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.cursor.ColumnIndexMap;

import java.util.ArrayList;

/**
 * Base of a table mapper: runs queries on its database and turns each row into an object through
 * readRow.
 */
public abstract class DatabaseDao {

    public final Object database;

    public DatabaseDao(SQLiteDatabase database) {
        this.database = database;
    }

    /** Builds the object for the cursor's current row. */
    public abstract Object readRow(ColumnIndexMap map);

    /** Runs sql with args bound to its ? placeholders and returns one readRow result per row. */
    public final ArrayList queryList(String sql, String... args) {
        ArrayList rows = new ArrayList();
        Cursor cursor = ((SQLiteDatabase) database).rawQuery(sql, args);
        try {
            ColumnIndexMap map = new ColumnIndexMap(cursor);
            while (cursor.moveToNext()) {
                rows.add(readRow(map));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
