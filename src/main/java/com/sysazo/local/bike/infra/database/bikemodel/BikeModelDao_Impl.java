package com.sysazo.local.bike.infra.database.bikemodel;

import a7.k_2;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;

import com.sysazo.local.bike.data.bikemodel.EngineSizeValue;

import app.sqlite.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * DAO over BIKE_MODEL_MASTER_T. Every statement is closed in a finally block, so it is released
 * even when executing or reading throws.
 */
public final class BikeModelDao_Impl implements BikeModelDao {
    private final RoomDatabase db;
    private final EntityInsertAdapter<BikeModelEntity> insertAdapter;

    public BikeModelDao_Impl(final RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertAdapter<BikeModelEntity>() {

            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that conflicts on a unique constraint replaces the
                // existing row instead of failing the insert.
                return "INSERT OR REPLACE INTO `BIKE_MODEL_MASTER_T` (`model_id`,`model_name`,`model_name_kana`,`maker_id`,`maker_name`,`engine_size`,`engine_size_name`,`category_id`,`category_name`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Binds the entity's columns in insert order; null values are bound as NULL.
            @Override
            public void bind(d7.d_2 statement, BikeModelEntity entity) {
                // Positions 1 to 9 must stay in the same order as the column list in the insert
                // query above.
                statement.k(1, entity.getModelId());
                if (entity.getModelName() == null) {
                    statement.n(2);
                } else {
                    statement.K(2, entity.getModelName());
                }
                if (entity.getModelNameKana() == null) {
                    statement.n(3);
                } else {
                    statement.K(3, entity.getModelNameKana());
                }
                if (entity.getMakerId() == null) {
                    statement.n(4);
                } else {
                    statement.K(4, entity.getMakerId());
                }
                if (entity.getMakerName() == null) {
                    statement.n(5);
                } else {
                    statement.K(5, entity.getMakerName());
                }
                if (entity.getEngineSize() == null) {
                    statement.n(6);
                } else {
                    statement.K(6, entity.getEngineSize());
                }
                if (entity.getEngineSizeName() == null) {
                    statement.n(7);
                } else {
                    statement.K(7, entity.getEngineSizeName());
                }
                if (entity.getCategoryId() == null) {
                    statement.n(8);
                } else {
                    statement.K(8, entity.getCategoryId());
                }
                if (entity.getCategoryName() == null) {
                    statement.n(9);
                } else {
                    statement.K(9, entity.getCategoryName());
                }
            }
        };
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return a7.b_2.d(this.db, continuation, (Function1<b_2, Unit>) BikeModelDao_Impl::deleteAllRows, false, true);
    }

    @Override
    public Object insertAll(List<BikeModelEntity> list, Continuation<? super Unit> continuation) {
        // A null list fails with NullPointerException before any database work is started.
        if (list == null) {
            throw new NullPointerException();
        }
        return a7.b_2.d(this.db, continuation, new Function1<b_2, Unit>() {
            @Override
            public Unit invoke(b_2 connection) {
                BikeModelDao_Impl.this.insertAdapter.insert(connection, list);
                return Unit.INSTANCE;
            }
        }, false, true);
    }

    @Override
    public Object getAll(Continuation<? super List<BikeModelEntity>> continuation) {
        return a7.b_2.d(this.db, continuation, (Function1<b_2, List<BikeModelEntity>>) BikeModelDao_Impl::readAll, true, false);
    }

    @Override
    public Object getAllEngineSizes(Continuation<? super List<String>> continuation) {
        return a7.b_2.d(this.db, continuation, (Function1<b_2, List<String>>) BikeModelDao_Impl::readAllEngineSizes, true, false);
    }

    @Override
    public Object getAllMakers(Continuation<? super List<String>> continuation) {
        return a7.b_2.d(this.db, continuation, (Function1<b_2, List<String>>) BikeModelDao_Impl::readAllMakers, true, false);
    }

    @Override
    public Object getAllEngineSizeItems(Continuation<? super List<EngineSizeValue>> continuation) {
        return a7.b_2.d(this.db, continuation, (Function1<b_2, List<EngineSizeValue>>) BikeModelDao_Impl::readAllEngineSizeItems, true, false);
    }

    private static Unit deleteAllRows(b_2 connection) {
        // There is no WHERE clause, so every row is removed.
        d7.d_2 statement = connection.G1("DELETE FROM BIKE_MODEL_MASTER_T");
        try {
            statement.B1();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    private static List<BikeModelEntity> readAll(b_2 connection) {
        d7.d_2 statement = connection.G1("SELECT * FROM BIKE_MODEL_MASTER_T");
        try {
            int modelIdIndex = k_2.c(statement, "model_id");
            int modelNameIndex = k_2.c(statement, "model_name");
            int modelNameKanaIndex = k_2.c(statement, "model_name_kana");
            int makerIdIndex = k_2.c(statement, "maker_id");
            int makerNameIndex = k_2.c(statement, "maker_name");
            int engineSizeIndex = k_2.c(statement, "engine_size");
            int engineSizeNameIndex = k_2.c(statement, "engine_size_name");
            int categoryIdIndex = k_2.c(statement, "category_id");
            int categoryNameIndex = k_2.c(statement, "category_name");
            // An empty table yields an empty list, never null.
            List<BikeModelEntity> list = new ArrayList<>();
            while (statement.B1()) {
                // model_id is read as a long and narrowed to int; values outside the int range
                // wrap.
                int modelId = (int) statement.getLong(modelIdIndex);
                // isNull is checked first so that SQL NULL becomes a Java null rather than a
                // default value.
                String modelName = statement.isNull(modelNameIndex) ? null : statement.k1(modelNameIndex);
                String modelNameKana = statement.isNull(modelNameKanaIndex) ? null : statement.k1(modelNameKanaIndex);
                String makerId = statement.isNull(makerIdIndex) ? null : statement.k1(makerIdIndex);
                String makerName = statement.isNull(makerNameIndex) ? null : statement.k1(makerNameIndex);
                String engineSize = statement.isNull(engineSizeIndex) ? null : statement.k1(engineSizeIndex);
                String engineSizeName = statement.isNull(engineSizeNameIndex) ? null : statement.k1(engineSizeNameIndex);
                String categoryId = statement.isNull(categoryIdIndex) ? null : statement.k1(categoryIdIndex);
                String categoryName = statement.isNull(categoryNameIndex) ? null : statement.k1(categoryNameIndex);
                list.add(new BikeModelEntity(modelId, modelName, modelNameKana, makerId, makerName, engineSize, engineSizeName, categoryId, categoryName));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    private static List<EngineSizeValue> readAllEngineSizeItems(b_2 connection) {
        // DISTINCT applies to the size/name pair, so one size with two names yields two items.
        // Casting to INTEGER sorts "50" before "125", where text order would put "125" first.
        d7.d_2 statement = connection.G1("SELECT DISTINCT engine_size AS engineSize, engine_size_name AS engineSizeName FROM BIKE_MODEL_MASTER_T WHERE engine_size IS NOT NULL AND engine_size != '' AND engine_size_name IS NOT NULL AND engine_size_name != '' AND engine_size != '9999' ORDER BY CAST(engine_size AS INTEGER) ASC");
        try {
            List<EngineSizeValue> list = new ArrayList<>();
            while (statement.B1()) {
                // Positions 0 and 1 follow the SELECT order engineSize, engineSizeName. The null
                // check stays even though the WHERE clause already excludes NULLs.
                String engineSize = statement.isNull(0) ? null : statement.k1(0);
                String engineSizeName = statement.isNull(1) ? null : statement.k1(1);
                list.add(new EngineSizeValue(engineSize, engineSizeName));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    private static List<String> readAllEngineSizes(b_2 connection) {
        // Rows with a NULL engine_size are dropped too, because NULL != '9999' is not true. An
        // empty engine_size casts to 0 and sorts first. When one name appears with several sizes,
        // the query does not fix which size orders it.
        d7.d_2 statement = connection.G1("SELECT DISTINCT engine_size_name FROM BIKE_MODEL_MASTER_T WHERE engine_size_name IS NOT NULL AND engine_size_name != '' AND engine_size != '9999' ORDER BY CAST(engine_size AS INTEGER) ASC");
        try {
            List<String> list = new ArrayList<>();
            while (statement.B1()) {
                list.add(statement.isNull(0) ? null : statement.k1(0));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    private static List<String> readAllMakers(b_2 connection) {
        // There is no ORDER BY, so the order of makers is whatever SQLite returns.
        d7.d_2 statement = connection.G1("SELECT DISTINCT maker_name FROM BIKE_MODEL_MASTER_T WHERE maker_name IS NOT NULL AND maker_name != ''");
        try {
            List<String> list = new ArrayList<>();
            while (statement.B1()) {
                list.add(statement.isNull(0) ? null : statement.k1(0));
            }
            return list;
        } finally {
            statement.close();
        }
    }

    /**
     * Always empty, because every column here is read directly as an integer or as text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
