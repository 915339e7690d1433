/*
 * Builds, once at construction, a read-only map from each of a cursor's column names to its index,
 * and keeps the cursor alongside it.
 */
package app.database.cursor;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ColumnIndexMap {
  public final Map<String, Integer> columnIndices;
  public final Cursor cursor;

  public ColumnIndexMap(Cursor cursor) {
    this.cursor = cursor;

    Map<String, Integer> indexMap = new HashMap<String, Integer>();
    for (String column : cursor.getColumnNames()) {
      int index = cursor.getColumnIndex(column);
      indexMap.put(column, index);
    }
    // Wrapped so that callers cannot change the map after construction.
    columnIndices = Collections.unmodifiableMap(indexMap);
  }
}
