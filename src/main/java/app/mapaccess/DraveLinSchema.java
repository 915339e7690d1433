package app.mapaccess;

public final class DraveLinSchema {

    public static final class Column {
        public final String constraint;
        public final String name;
        public final Class<?> type;

        /**
         * The type is always Integer, so every column maps to INTEGER. The second argument is a
         * constraint appended after the type, or nothing if it is null.
         */
        public Column(String str, String str2) {
            Class<Integer> cls = Integer.class;
            this.name = str;
            this.type = cls;
            this.constraint = str2;
        }
    }

    /**
     * Two columns give "create table if not exists dravelin_t (id INTEGER primary key,n
     * INTEGER);", with no space after commas. An empty array gives "...dravelin_t ();".
     */
    public static String createTableSql(Column... columnArr) {
        String str;
        StringBuilder sb = new StringBuilder("create table if not exists dravelin_t (");
        int length = columnArr.length;
        for (int i = 0; i < length; i++) {
            Column column = columnArr[i];
            String str2 = column.name;
            String str3 = column.constraint;
            sb.append(str2);
            sb.append(" ");
            Class<?> cls = column.type;
            if (cls.equals(String.class)) {
                str = "TEXT";
            } else if (cls.equals(Byte.class) || cls.equals(Byte.TYPE) || cls.equals(Short.class) || cls.equals(Short.TYPE) || cls.equals(Integer.class) || cls.equals(Integer.TYPE) || cls.equals(Long.class) || cls.equals(Long.TYPE)) {
                str = "INTEGER";
            } else if (cls.equals(Float.class) || cls.equals(Float.TYPE)) {
                str = "REAL";
            } else if (cls.equals(Double.class) || cls.equals(Double.TYPE)) {
                str = "DOUBLE";
            } else if (cls.equals(Byte[].class) || cls.equals(byte[].class)) {
                str = "BLOB";
            } else {
                // Types outside this list fail while the SQL is built, instead of producing an
                // unknown column type.
                throw new IllegalArgumentException("type(" + cls.getName() + ") doesn't exist.");
            }
            sb.append(str);
            if (str3 != null) {
                sb.append(" ");
                sb.append(str3);
            }
            // A comma goes between columns, never after the last one.
            if (i < length - 1) {
                sb.append(",");
            }
        }
        sb.append(");");
        return sb.toString();
    }
}
