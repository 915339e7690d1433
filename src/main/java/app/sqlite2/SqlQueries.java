/*
 * Builds SQLite statement strings: a count query that can count distinct combinations of
 * whitelisted columns, and a create-table statement whose column types come from Java classes.
 * Table names, conditions and constraints are inserted as given; only the groupBy columns are
 * checked against the whitelist.
 */
package app.sqlite2;

import java.util.Collection;

public final class SqlQueries {
    /**
     * Example: table t, groupBy {a,b} both whitelisted and condition x>1 give select count(*) from
     * (select distinct a,b from t where (x>1));. With null or empty groupBy the result is select
     * count(*) from t where (x>1);.
     */
    public static String buildCountQuery(String tableName, Collection<String> whitelist, String[] groupBy, String condition) {
        boolean distinct = groupBy != null && groupBy.length > 0;
        StringBuilder query = new StringBuilder("select count(*) from ");
        if (distinct) {
            query.append("(");
            query.append("select distinct ");
            StringBuilder columnList = new StringBuilder();
            for (String column : groupBy) {
                // A null column, a null whitelist or a column outside the whitelist throws
                // IllegalArgumentException before any SQL is returned; the whitelist is consulted
                // only when groupBy is non-empty.
                if (column == null || whitelist == null || !whitelist.contains(column)) {
                    throw new IllegalArgumentException("Invalid column: " + column);
                }
                if (columnList.length() > 0) {
                    columnList.append(",");
                }
                columnList.append(column);
            }
            query.append(columnList.toString());
            query.append(" from ");
        }
        query.append(tableName);
        // A null or empty condition adds no where clause; in the distinct case the clause sits
        // inside the subquery.
        if (condition != null && condition.length() > 0) {
            query.append(" where (");
            query.append(condition);
            query.append(")");
        }
        if (distinct) {
            query.append(")");
        }
        query.append(";");
        return query.toString();
    }

    /**
     * Each column becomes name, SQL type and optional constraint, comma-separated; if any column
     * is a primary key, a primary key(...) clause listing those columns in order is appended. For
     * example (id, int, key) and (name, String) give create table if not exists t (id INTEGER,name
     * TEXT, primary key(id));. No columns yield an empty column list.
     */
    public static String buildCreateTable(String tableName, ColumnDef... columns) {
        boolean nextFirst;
        String sqlType;
        StringBuilder query = new StringBuilder("create table if not exists " + tableName + " (");
        boolean first = true;
        int primaryKeyFlag = 0;
        for (ColumnDef columnDef : columns) {
            // first starts true and becomes false after the first column, and later columns copy
            // that false value, so a comma precedes every column but the first.
            if (first) {
                nextFirst = false;
            } else {
                query.append(",");
                nextFirst = first;
            }
            String name = columnDef.name;
            String constraint = columnDef.constraint;
            query.append(name);
            query.append(" ");
            Class<?> type = columnDef.type;
            if (type.equals(String.class)) {
                sqlType = "TEXT";
            } else if (type.equals(Byte.class) || type.equals(byte.class) || type.equals(Short.class) || type.equals(short.class) || type.equals(Integer.class) || type.equals(int.class) || type.equals(Long.class) || type.equals(long.class)) {
                sqlType = "INTEGER";
            } else if (type.equals(Float.class) || type.equals(float.class)) {
                sqlType = "REAL";
            } else if (type.equals(Double.class) || type.equals(double.class)) {
                sqlType = "DOUBLE";
            } else {
                // Only Byte[] and byte[] remain valid, as BLOB; any other class, such as Boolean,
                // throws IllegalArgumentException.
                if (!type.equals(Byte[].class) && !type.equals(byte[].class)) {
                    throw new IllegalArgumentException("type(" + type.getName() + ") doesn't exist.");
                }
                sqlType = "BLOB";
            }
            query.append(sqlType);
            if (constraint != null) {
                query.append(" ");
                query.append(constraint);
            }
            if (columnDef.primaryKey) {
                primaryKeyFlag = 1;
            }
            first = nextFirst;
        }
        if (primaryKeyFlag != 0) {
            query.append(", primary key(");
            boolean firstKey = true;
            for (ColumnDef keyColumn : columns) {
                if (keyColumn.primaryKey) {
                    if (firstKey) {
                        firstKey = false;
                    } else {
                        query.append(",");
                    }
                    query.append(keyColumn.name);
                }
            }
            query.append(")");
        }
        query.append(");");
        return query.toString();
    }

    public static final class ColumnDef {
        public final boolean primaryKey;
        public final String constraint;
        public final String name;
        public final Class<?> type;

        /**
         * Shorthand for a column without constraint and outside the primary key; it takes type
         * before name, the reverse of the full constructor.
         */
        public ColumnDef(Class<?> type, String name) {
            this(name, type, null, false);
        }

        public ColumnDef(String name, Class<?> type, String constraint, boolean primaryKey) {
            this.name = name;
            this.type = type;
            this.constraint = constraint;
            this.primaryKey = primaryKey;
        }
    }
}
