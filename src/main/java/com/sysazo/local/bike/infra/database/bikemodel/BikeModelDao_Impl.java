/*
 * Stores and reads rows of the bike model master table BIKE_MODEL_MASTER_T. Each public method
 * wraps one static worker in DBUtil.performSuspending, which runs it on a connection from the
 * database and completes through the coroutine continuation. Writes pass isReadOnly=false and
 * inTransaction=true. Reads pass isReadOnly=true and inTransaction=false. Every worker prepares
 * one statement, steps through it, and closes it in a finally block.
 */
package com.sysazo.local.bike.infra.database.bikemodel;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;


import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;

import com.sysazo.local.bike.data.bikemodel.EngineSizeValue;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BikeModelDao_Impl implements BikeModelDao {
    /**
     * The database that every performSuspending call runs against.
     */
    private final RoomDatabase db;
    /**
     * Built once in the constructor and reused by insertAll for each entity of every list.
     */
    private final EntityInsertAdapter<BikeModelEntity> insertAdapter;

    public BikeModelDao_Impl(final RoomDatabase database) {
        this.db = database;
        // The constructor only stores the database and builds the adapter, and no SQL runs until a
        // method is called.
        this.insertAdapter = new EntityInsertAdapter<BikeModelEntity>() {

            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that conflicts on a key or unique constraint
                // replaces the stored row instead of aborting the insert.
                return "INSERT OR REPLACE INTO `BIKE_MODEL_MASTER_T` (`model_id`,`model_name`,`model_name_kana`,`maker_id`,`maker_name`,`engine_size`,`engine_size_name`,`category_id`,`category_name`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Binds the entity's columns in insert order; null values are bound as NULL.
            @Override
            public void bind(SQLiteStatement statement, BikeModelEntity entity) {
                // Placeholders are 1-based and must follow the column order of createQuery.
                // model_id gets no null check, unlike the eight text columns after it.
                statement.bindLong(1, entity.getModelId());
                if (entity.getModelName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getModelName());
                }
                if (entity.getModelNameKana() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getModelNameKana());
                }
                if (entity.getMakerId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getMakerId());
                }
                if (entity.getMakerName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getMakerName());
                }
                if (entity.getEngineSize() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getEngineSize());
                }
                if (entity.getEngineSizeName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getEngineSizeName());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getCategoryId());
                }
                if (entity.getCategoryName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getCategoryName());
                }
            }
        };
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // Write path: not read-only and inside a transaction, with deleteAllRows doing the work.
        return DBUtil.performSuspending(this.db, false, true, (Function1<SQLiteConnection, Unit>) BikeModelDao_Impl::deleteAllRows, continuation);
    }

    @Override
    public Object insertAll(List<BikeModelEntity> list, Continuation<? super Unit> continuation) {
        // A null list fails here, before performSuspending opens any connection or transaction.
        if (list == null) {
            throw new NullPointerException();
        }
        return DBUtil.performSuspending(this.db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection connection) {
                // Inserts the entities in list order on the connection supplied by
                // performSuspending, and an empty list inserts nothing.
                BikeModelDao_Impl.this.insertAdapter.insert(connection, list);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<BikeModelEntity>> continuation) {
        // This and the other three readers run read-only and outside a transaction.
        return DBUtil.performSuspending(this.db, true, false, (Function1<SQLiteConnection, List<BikeModelEntity>>) BikeModelDao_Impl::readAll, continuation);
    }

    @Override
    public Object getAllEngineSizes(Continuation<? super List<String>> continuation) {
        return DBUtil.performSuspending(this.db, true, false, (Function1<SQLiteConnection, List<String>>) BikeModelDao_Impl::readAllEngineSizes, continuation);
    }

    @Override
    public Object getAllMakers(Continuation<? super List<String>> continuation) {
        return DBUtil.performSuspending(this.db, true, false, (Function1<SQLiteConnection, List<String>>) BikeModelDao_Impl::readAllMakers, continuation);
    }

    @Override
    public Object getAllEngineSizeItems(Continuation<? super List<EngineSizeValue>> continuation) {
        return DBUtil.performSuspending(this.db, true, false, (Function1<SQLiteConnection, List<EngineSizeValue>>) BikeModelDao_Impl::readAllEngineSizeItems, continuation);
    }

    private static Unit deleteAllRows(SQLiteConnection connection) {
        // Deletes every row unconditionally.
        SQLiteStatement statement = connection.prepare("DELETE FROM BIKE_MODEL_MASTER_T");
        try {
            // A single step() runs the DELETE, and finally closes the statement even if step
            // throws.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    static List<BikeModelEntity> readAll(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM BIKE_MODEL_MASTER_T");
        try {
            // Column indices are looked up by name once, before any step, so a missing column
            // throws before rows are read.
            int modelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_id");
            int modelNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
            int modelNameKanaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name_kana");
            int makerIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maker_id");
            int makerNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maker_name");
            int engineSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_size");
            int engineSizeNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_size_name");
            int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
            int categoryNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
            List<BikeModelEntity> list = new ArrayList<>();
            while (statement.step()) {
                // Narrowing keeps only the low 32 bits, so a stored 4294967297 would come back as
                // 1.
                int modelId = (int) statement.getLong(modelIdIndex);
                // Each text column maps SQL NULL to Java null, not to an empty string.
                String modelName = statement.isNull(modelNameIndex) ? null : statement.getText(modelNameIndex);
                String modelNameKana = statement.isNull(modelNameKanaIndex) ? null : statement.getText(modelNameKanaIndex);
                String makerId = statement.isNull(makerIdIndex) ? null : statement.getText(makerIdIndex);
                String makerName = statement.isNull(makerNameIndex) ? null : statement.getText(makerNameIndex);
                String engineSize = statement.isNull(engineSizeIndex) ? null : statement.getText(engineSizeIndex);
                String engineSizeName = statement.isNull(engineSizeNameIndex) ? null : statement.getText(engineSizeNameIndex);
                String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                String categoryName = statement.isNull(categoryNameIndex) ? null : statement.getText(categoryNameIndex);
                list.add(new BikeModelEntity(modelId, modelName, modelNameKana, makerId, makerName, engineSize, engineSizeName, categoryId, categoryName));
            }
            // An empty table gives an empty list, not null.
            return list;
        } finally {
            statement.close();
        }
    }

    static List<EngineSizeValue> readAllEngineSizeItems(SQLiteConnection connection) {
        // Returns distinct size/name pairs, skipping rows where either value is NULL or empty and
        // rows whose engine_size is '9999'. Sorting casts engine_size to INTEGER, so '50', '125'
        // and '400' come out in numeric order instead of text order ('125', '400', '50'). In
        // SQLite a value like '125cc' casts to 125 and non-numeric text casts to 0.
        SQLiteStatement statement = connection.prepare("SELECT DISTINCT engine_size AS engineSize, engine_size_name AS engineSizeName FROM BIKE_MODEL_MASTER_T WHERE engine_size IS NOT NULL AND engine_size != '' AND engine_size_name IS NOT NULL AND engine_size_name != '' AND engine_size != '9999' ORDER BY CAST(engine_size AS INTEGER) ASC");
        try {
            List<EngineSizeValue> list = new ArrayList<>();
            while (statement.step()) {
                // Columns are read by position, so 0 and 1 must stay in step with the SELECT list.
                String engineSize = statement.isNull(0) ? null : statement.getText(0);
                String engineSizeName = statement.isNull(1) ? null : statement.getText(1);
                list.add(new EngineSizeValue(engineSize, engineSizeName));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    static List<String> readAllEngineSizes(SQLiteConnection connection) {
        // Returns names only, but orders them by the numeric engine_size. Only engine_size_name is
        // filtered for NULL or empty, so a row with a NULL engine_size still appears and sorts
        // first, because SQLite puts NULL before numbers in ascending order.
        SQLiteStatement statement = connection.prepare("SELECT DISTINCT engine_size_name FROM BIKE_MODEL_MASTER_T WHERE engine_size_name IS NOT NULL AND engine_size_name != '' AND engine_size != '9999' ORDER BY CAST(engine_size AS INTEGER) ASC");
        try {
            List<String> list = new ArrayList<>();
            while (statement.step()) {
                list.add(statement.isNull(0) ? null : statement.getText(0));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    static List<String> readAllMakers(SQLiteConnection connection) {
        // Without an ORDER BY, the order of makers is whatever SQLite returns, so callers must not
        // rely on it.
        SQLiteStatement statement = connection.prepare("SELECT DISTINCT maker_name FROM BIKE_MODEL_MASTER_T WHERE maker_name IS NOT NULL AND maker_name != ''");
        try {
            List<String> list = new ArrayList<>();
            while (statement.step()) {
                list.add(statement.isNull(0) ? null : statement.getText(0));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are registered for this DAO, so the list is always empty.
        return Collections.emptyList();
    }
}
