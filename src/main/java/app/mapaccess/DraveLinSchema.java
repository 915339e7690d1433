/*
 * Builds SQLite CREATE TABLE text for the table dravelin_t from Column descriptors, mapping each
 * column's Java class to a storage type name.
 */
package app.mapaccess;

public final class DraveLinSchema {

    public static final class Column {
        public final String constraint;
        public final String name;
        public final Class<?> type;

        /**
         * Type is always set to Integer, so every Column made here maps to INTEGER; a null
         * constraint adds nothing after the type.
         */
        public Column(String name, String constraint) {
            this.name = name;
            this.type = Integer.class;
            this.constraint = constraint;
        }
    }

    /**
     * Two columns give "create table if not exists dravelin_t (id INTEGER primary key,n
     * INTEGER);", with no space after commas. An empty array gives "...dravelin_t ();".
     */
    public static String createTableSql(Column... columns) {
        String typeName;
        StringBuilder sb = new StringBuilder("create table if not exists dravelin_t (");
        // A null array fails here with NullPointerException.
        int length = columns.length;
        for (int i = 0; i < length; i++) {
            Column column = columns[i];
            String name = column.name;
            String constraint = column.constraint;
            sb.append(name);
            sb.append(" ");
            Class<?> cls = column.type;
            // Boxed and primitive forms share a branch. Any class not listed throws
            // IllegalArgumentException before the statement is finished, so no partial SQL is
            // returned.
            if (cls.equals(String.class)) {
                typeName = "TEXT";
            } else if (cls.equals(Byte.class) || cls.equals(Byte.TYPE) || cls.equals(Short.class) || cls.equals(Short.TYPE) || cls.equals(Integer.class) || cls.equals(Integer.TYPE) || cls.equals(Long.class) || cls.equals(Long.TYPE)) {
                typeName = "INTEGER";
            } else if (cls.equals(Float.class) || cls.equals(Float.TYPE)) {
                typeName = "REAL";
            } else if (cls.equals(Double.class) || cls.equals(Double.TYPE)) {
                typeName = "DOUBLE";
            } else if (cls.equals(Byte[].class) || cls.equals(byte[].class)) {
                typeName = "BLOB";
            } else {
                throw new IllegalArgumentException("type(" + cls.getName() + ") doesn't exist.");
            }
            sb.append(typeName);
            // Example: Column("n", null) yields "n INTEGER", while the constraint "primary key"
            // yields "n INTEGER primary key".
            if (constraint != null) {
                sb.append(" ");
                sb.append(constraint);
            }
            // Commas go only between columns, never after the last one.
            if (i < length - 1) {
                sb.append(",");
            }
        }
        sb.append(");");
        return sb.toString();
    }
}
