/*
 * Stores and reads garage rows in the SQLite table GARAGE_T through Room, mapping each row to and
 * from a GarageEntity built from nineteen columns. Each suspending method hands a lambda or
 * Function1 to DBUtil.performSuspending, and that block does its work on the SQLiteConnection it
 * is given. The two observe methods instead hand a query block to FlowUtil.createFlow, which runs
 * it again whenever Room reports a write to GARAGE_T. Writes go through the shared insertAdapter
 * or through static run helpers; reads go through static query helpers or inline lambdas that
 * prepare a statement, find column indexes by name, step the rows and close the statement. The
 * only shared state is the database and the insert adapter, both set once in the constructor, and
 * any error from SQLite leaves through rethrow unchanged.
 */
package com.sysazo.local.bike.infra.database.garage;

import androidx.room.coroutines.FlowUtil;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;


import androidx.annotation.NonNull;

import androidx.room.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implements GarageDao over one RoomDatabase. The methods that return Object are suspending from
 * Kotlin's side: they take a Continuation and return whatever performSuspending returns, which is
 * either the result itself or the coroutine suspension marker.
 */
public final class GarageDao_Impl implements GarageDao {
    /**
     * The source of connections for every call. The class never opens or closes the database
     * itself; it only passes it to DBUtil and FlowUtil.
     */
    private final RoomDatabase database;
    /**
     * Holds the INSERT OR REPLACE text and the per-entity binding. Both insert and insertAll reuse
     * it, so the column order in createQuery and the indexes in bind must stay in step.
     */
    private final EntityInsertAdapter<GarageEntity> insertAdapter;

    /**
     * Builds the insert adapter once, so every insert shares the same binding rules. Nothing here
     * touches the database.
     */
    public GarageDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // An anonymous subclass pairs the statement text from createQuery with bind, which fills
        // that statement for one entity at a time.
        this.insertAdapter =
                new EntityInsertAdapter<GarageEntity>() {
                    // Fills the nineteen placeholders of createQuery in column order, 1 to 19.
                    // Nullable text and Double fields are checked first and bound as SQL NULL when
                    // absent. Int fields are widened to long, and booleans become 1 or 0.
                    @Override
                    public void bind(@NonNull SQLiteStatement statement,
                                     @NonNull GarageEntity entity) {
                        // Parameter 1 is garage_id. Adding a column means adding a bind at the
                        // right place and shifting every later index, and also extending the
                        // column list and the placeholder count in createQuery.
                        statement.bindLong(1, (long) entity.getGarageId());
                        statement.bindLong(2, (long) entity.getBikeId());
                        // A null text field goes through bindNull because bindText takes a
                        // non-null String. Readers turn that NULL back into null through their
                        // isNull checks.
                        if (entity.getNickname() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindText(3, entity.getNickname());
                        }
                        if (entity.getModelName() == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindText(4, entity.getModelName());
                        }
                        // model_id is a plain int field with no null check, so it is always bound
                        // as a number.
                        statement.bindLong(5, (long) entity.getModelId());
                        if (entity.getImagePath() == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindText(6, entity.getImagePath());
                        }
                        // image_id, like model_id, is bound as a number with no null branch, while
                        // the nearby image_path and image_name can be NULL.
                        statement.bindLong(7, (long) entity.getImageId());
                        if (entity.getImageName() == null) {
                            statement.bindNull(8);
                        } else {
                            statement.bindText(8, entity.getImageName());
                        }
                        // total_distance is bound and read back as text, not as a number, so any
                        // arithmetic on it has to parse the string first.
                        if (entity.getTotalDistance() == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindText(9, entity.getTotalDistance());
                        }
                        // purchase_date is already a long, so no cast is needed. Readers take it
                        // back with getLong at full width, unlike the int columns, which are
                        // narrowed back to int.
                        statement.bindLong(10, entity.getPurchaseDate());
                        statement.bindLong(11, (long) entity.getEtcStatus());
                        // Booleans are stored as 1 or 0. Readers treat any nonzero value as true,
                        // and the main-bike query matches is_main = 1, which is exactly the value
                        // written here for true.
                        statement.bindLong(12, entity.isScrapped() ? 1L : 0L);
                        statement.bindLong(13, entity.isMain() ? 1L : 0L);
                        if (entity.getEngineSize() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindText(14, entity.getEngineSize());
                        }
                        // fuel_efficiency is a boxed Double. The null check must come first,
                        // because bindDouble takes a primitive and unboxing a null Double would
                        // throw a NullPointerException.
                        if (entity.getFuelEfficiency() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindDouble(15, entity.getFuelEfficiency());
                        }
                        if (entity.getVin() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindText(16, entity.getVin());
                        }
                        if (entity.getVehicleBodyType() == null) {
                            statement.bindNull(17);
                        } else {
                            statement.bindText(17, entity.getVehicleBodyType());
                        }
                        if (entity.getFuelType() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindText(18, entity.getFuelType());
                        }
                        // fuel_capacity follows the same boxed-Double rule as fuel_efficiency, and
                        // it is the last of the nineteen parameters.
                        if (entity.getFuelCapacity() == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindDouble(19, entity.getFuelCapacity());
                        }
                    }

                    // With OR REPLACE, a row that clashes with an existing one on a primary or
                    // unique key is removed and the new one is written in its place. Inserting an
                    // entity again with the same key therefore overwrites it instead of failing.
                    @Override
                    public @NonNull String createQuery() {
                        // Nineteen column names and nineteen question marks; their order is the
                        // order that bind uses.
                        return "INSERT OR REPLACE INTO `GARAGE_T` (`garage_id`,`bike_id`,`nickname`,`model_name`,`model_id`,`image_path`,`image_id`,`image_name`,`total_distance`,`purchase_date`,`etc_status`,`is_scrapped`,`is_main`,`engine_size`,`fuel_efficiency`,`vin`,`vehicle_body_type`,`fuel_type`,`fuel_capacity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }
                };
    }

    /**
     * Returns no converter classes because every field maps directly to a SQLite integer, real,
     * text or null value.
     */
    public static @NonNull List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    /**
     * Removes every garage row by running runDeleteAll inside a write transaction. Afterwards,
     * observers of GARAGE_T get an empty list from the list query and null from the main-bike
     * query.
     */
    @Override
    public Object deleteAll(@NonNull Continuation<? super Unit> continuation) {
        // Writes in this class pass false, true as the read-only and transaction flags and reads pass true,
        // false. New methods should follow the same pairing.
        return DBUtil.performSuspending(
                this.database,
                false,
                true,
                db -> runDeleteAll(db),
                continuation);
    }

    /**
     * Writes one entity with INSERT OR REPLACE through insertAdapter, inside a write transaction.
     */
    @Override
    public Object insert(@NonNull GarageEntity garage, @NonNull Continuation<? super Unit> continuation) {
        // Rejects null with NullPointerException before any database work, so a null garage never
        // reaches the adapter or opens a transaction.
        if (garage == null) {
            throw new NullPointerException();
        }
        // The anonymous Function1 reaches the adapter through GarageDao_Impl.this. It returns
        // Unit.INSTANCE because the Kotlin block type requires a value.
        return DBUtil.performSuspending(this.database, false, true, new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(SQLiteConnection db) {
                GarageDao_Impl.this.insertAdapter.insert(db, garage);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    /**
     * Writes the whole list through the same adapter in one call and one transaction, binding each
     * element in turn. Because of OR REPLACE, a later element replaces an earlier one that shares
     * its key.
     */
    @Override
    public Object insertAll(@NonNull final List<GarageEntity> garages, @NonNull Continuation<? super Unit> continuation) {
        // A null list is rejected here, before any transaction is opened.
        if (garages == null) {
            throw new NullPointerException();
        }
        return DBUtil.performSuspending(this.database, false, true, new Function1<SQLiteConnection, Unit>() {
            public Unit invoke(SQLiteConnection db) {
                // The Iterable overload of the adapter's insert runs the statement once for each
                // element of the list.
                GarageDao_Impl.this.insertAdapter.insert(db, garages);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    /**
     * Reads all rows once through queryAll, with main rows first. The result is an empty list, not
     * null, when the table is empty.
     */
    @Override
    public Object getAll(@NonNull Continuation<? super List<GarageEntity>> continuation) {
        return DBUtil.performSuspending(
                this.database,
                true,
                false,
                db -> queryAll(db),
                continuation);
    }

    /**
     * Returns a Flow that runs queryAllObserved when collected and again after each change Room
     * reports on GARAGE_T. Each emission is a fresh full list, never a diff.
     */
    @Override
    public Flow<List<GarageEntity>> observeAll() {
        // The table-name array decides which writes wake the Flow. A query that also read another
        // table would need that table's name added here.
        return FlowUtil.createFlow(
                this.database,
                false,
                new String[]{"GARAGE_T"},
                db -> queryAllObserved(db));
    }

    /**
     * A one-shot read of the row that is main and not scrapped, through queryMainBike. It returns
     * null when no such row exists.
     */
    @Override
    public Object getMainBike(@NonNull Continuation<? super GarageEntity> continuation) {
        return DBUtil.performSuspending(
                this.database,
                true,
                false,
                db -> queryMainBike(db),
                continuation);
    }

    /**
     * The Flow counterpart of getMainBike. It reruns the query after writes to GARAGE_T, and an
     * emission is null when no row is both main and not scrapped.
     */
    @Override
    public Flow<GarageEntity> observeMainBike() {
        return FlowUtil.createFlow(
                this.database,
                false,
                new String[]{"GARAGE_T"},
                db -> queryMainBikeObserved(db));
    }

    /**
     * Looks up one row by garage_id and returns null when no row matches.
     */
    @Override
    public Object getByGarageId(final int garageId, @NonNull Continuation<? super GarageEntity> continuation) {
        return DBUtil.performSuspending(
                this.database,
                true,
                false,
                db -> {
                    // The outer catch passes anything thrown by prepare or by the read to rethrow,
                    // so checked exceptions leave the lambda unwrapped.
                    try {
                        SQLiteStatement statement =
                                db.prepare("SELECT * FROM GARAGE_T WHERE garage_id = ?");
                        try {
                            // Stays null unless step finds a row.
                            GarageEntity result = null;
                            // The int id is widened to long for the single placeholder.
                            statement.bindLong(1, garageId);
                            // Indexes are looked up by column name because SELECT * returns the
                            // columns in table order. getColumnIndexOrThrow throws if a name is
                            // missing, so a renamed column fails here instead of mapping the wrong
                            // data.
                            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "garage_id");
                            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bike_id");
                            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nickname");
                            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
                            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_id");
                            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_path");
                            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_id");
                            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_name");
                            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_distance");
                            int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purchase_date");
                            int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "etc_status");
                            int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scrapped");
                            int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_main");
                            int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_size");
                            int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_efficiency");
                            int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vin");
                            int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_body_type");
                            int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_type");
                            int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_capacity");
                            // step is called only once, so only the first matching row is read,
                            // and any others with the same garage_id are ignored.
                            if (statement.step()) {
                                // The constructor arguments follow the same order as the bind
                                // indexes: nineteen values. Int fields come from getLong cast to
                                // int, and booleans from comparing to 0, so a stored 1 gives true
                                // and 0 gives false. Nullable text and real columns go through
                                // isNull checks.
                                result = new GarageEntity(
                                        (int) statement.getLong(columnIndex),
                                        (int) statement.getLong(columnIndex2),
                                        statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3),
                                        statement.isNull(columnIndex4) ? null : statement.getText(columnIndex4),
                                        (int) statement.getLong(columnIndex5),
                                        statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6),
                                        (int) statement.getLong(columnIndex7),
                                        statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8),
                                        statement.isNull(columnIndex9) ? null : statement.getText(columnIndex9),
                                        statement.getLong(columnIndex10),
                                        (int) statement.getLong(columnIndex11),
                                        ((int) statement.getLong(columnIndex12)) != 0,
                                        ((int) statement.getLong(columnIndex13)) != 0,
                                        statement.isNull(columnIndex14) ? null : statement.getText(columnIndex14),
                                        statement.isNull(columnIndex15) ? null : statement.getDouble(columnIndex15),
                                        statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16),
                                        statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17),
                                        statement.isNull(columnIndex18) ? null : statement.getText(columnIndex18),
                                        statement.isNull(columnIndex19) ? null : statement.getDouble(columnIndex19));
                            }
                            // The statement is closed on the normal path before the result leaves
                            // the lambda.
                            statement.close();
                            return result;
                        } catch (Throwable throwable) {
                            // On an error, the statement is closed before the throwable is passed
                            // on, so a failed read does not leave it open on the connection.
                            statement.close();
                            throw throwable;
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                },
                continuation);
    }

    /**
     * Looks up a row by bike_id. LIMIT 1 with no ORDER BY means that when several garage rows hold
     * the same bike_id, SQLite decides which one comes back.
     */
    @Override
    public Object getByBikeId(final int bikeId, @NonNull Continuation<? super GarageEntity> continuation) {
        return DBUtil.performSuspending(
                this.database,
                true,
                false,
                db -> {
                    try {
                        SQLiteStatement statement =
                                db.prepare("SELECT * FROM GARAGE_T WHERE bike_id = ? LIMIT 1");
                        try {
                            GarageEntity result = null;
                            // The bike id fills the only placeholder, in the WHERE clause.
                            statement.bindLong(1, bikeId);
                            // Uses the same name-based index lookup and row mapping as
                            // getByGarageId. A change to the entity's columns must be repeated in
                            // each of the six copies of this mapping in the class.
                            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "garage_id");
                            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bike_id");
                            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nickname");
                            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
                            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_id");
                            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_path");
                            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_id");
                            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_name");
                            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_distance");
                            int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purchase_date");
                            int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "etc_status");
                            int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scrapped");
                            int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_main");
                            int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_size");
                            int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_efficiency");
                            int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vin");
                            int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_body_type");
                            int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_type");
                            int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_capacity");
                            // A missing row leaves result as null rather than throwing.
                            if (statement.step()) {
                                result = new GarageEntity(
                                        (int) statement.getLong(columnIndex),
                                        (int) statement.getLong(columnIndex2),
                                        statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3),
                                        statement.isNull(columnIndex4) ? null : statement.getText(columnIndex4),
                                        (int) statement.getLong(columnIndex5),
                                        statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6),
                                        (int) statement.getLong(columnIndex7),
                                        statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8),
                                        statement.isNull(columnIndex9) ? null : statement.getText(columnIndex9),
                                        statement.getLong(columnIndex10),
                                        (int) statement.getLong(columnIndex11),
                                        ((int) statement.getLong(columnIndex12)) != 0,
                                        ((int) statement.getLong(columnIndex13)) != 0,
                                        statement.isNull(columnIndex14) ? null : statement.getText(columnIndex14),
                                        statement.isNull(columnIndex15) ? null : statement.getDouble(columnIndex15),
                                        statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16),
                                        statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17),
                                        statement.isNull(columnIndex18) ? null : statement.getText(columnIndex18),
                                        statement.isNull(columnIndex19) ? null : statement.getDouble(columnIndex19));
                            }
                            statement.close();
                            return result;
                        } catch (Throwable throwable) {
                            statement.close();
                            throw throwable;
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                },
                continuation);
    }

    /**
     * Reads every row into a list, main rows first and then by ascending garage_id. For example,
     * rows with garage_id 1, 2 and 3, where only 2 has is_main = 1, come back as 2, 1, 3. Scrapped
     * rows are included.
     */
    static List<GarageEntity> queryAll(SQLiteConnection connection) {
        try {
            SQLiteStatement statement =
                    connection.prepare(
                            "SELECT * FROM GARAGE_T ORDER BY is_main DESC, garage_id ASC");
            try {
                int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "garage_id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bike_id");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nickname");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_id");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_path");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_id");
                int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_name");
                int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_distance");
                int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purchase_date");
                int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "etc_status");
                int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scrapped");
                int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_main");
                int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_size");
                int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_efficiency");
                int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vin");
                int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_body_type");
                int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_type");
                int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_capacity");
                // A new ArrayList is made on each call, so every caller gets its own list.
                ArrayList<GarageEntity> entities = new ArrayList<>();
                // step returns false after the last row, which ends the loop. With an empty table
                // the loop never runs and the list stays empty.
                while (statement.step()) {
                    entities.add(
                            new GarageEntity(
                                    (int) statement.getLong(columnIndex),
                                    (int) statement.getLong(columnIndex2),
                                    statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3),
                                    statement.isNull(columnIndex4) ? null : statement.getText(columnIndex4),
                                    (int) statement.getLong(columnIndex5),
                                    statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6),
                                    (int) statement.getLong(columnIndex7),
                                    statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8),
                                    statement.isNull(columnIndex9) ? null : statement.getText(columnIndex9),
                                    statement.getLong(columnIndex10),
                                    (int) statement.getLong(columnIndex11),
                                    ((int) statement.getLong(columnIndex12)) != 0,
                                    ((int) statement.getLong(columnIndex13)) != 0,
                                    statement.isNull(columnIndex14) ? null : statement.getText(columnIndex14),
                                    statement.isNull(columnIndex15) ? null : statement.getDouble(columnIndex15),
                                    statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16),
                                    statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17),
                                    statement.isNull(columnIndex18) ? null : statement.getText(columnIndex18),
                                    statement.isNull(columnIndex19) ? null : statement.getDouble(columnIndex19)));
                }
                return entities;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the first row that is both main and not scrapped, or null. A main row that is
     * scrapped is skipped, so after setMainBike on a scrapped entry this returns null even though
     * is_main was set.
     */
    static GarageEntity queryMainBike(SQLiteConnection connection) {
        try {
            SQLiteStatement statement =
                    connection.prepare(
                            "SELECT * FROM GARAGE_T WHERE is_main = 1 AND is_scrapped = 0 LIMIT 1");
            try {
                int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "garage_id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bike_id");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nickname");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_id");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_path");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_id");
                int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_name");
                int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_distance");
                int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purchase_date");
                int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "etc_status");
                int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scrapped");
                int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_main");
                int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_size");
                int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_efficiency");
                int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vin");
                int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_body_type");
                int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_type");
                int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_capacity");
                GarageEntity result = null;
                if (statement.step()) {
                    result = new GarageEntity(
                            (int) statement.getLong(columnIndex),
                            (int) statement.getLong(columnIndex2),
                            statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3),
                            statement.isNull(columnIndex4) ? null : statement.getText(columnIndex4),
                            (int) statement.getLong(columnIndex5),
                            statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6),
                            (int) statement.getLong(columnIndex7),
                            statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8),
                            statement.isNull(columnIndex9) ? null : statement.getText(columnIndex9),
                            statement.getLong(columnIndex10),
                            (int) statement.getLong(columnIndex11),
                            ((int) statement.getLong(columnIndex12)) != 0,
                            ((int) statement.getLong(columnIndex13)) != 0,
                            statement.isNull(columnIndex14) ? null : statement.getText(columnIndex14),
                            statement.isNull(columnIndex15) ? null : statement.getDouble(columnIndex15),
                            statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16),
                            statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17),
                            statement.isNull(columnIndex18) ? null : statement.getText(columnIndex18),
                            statement.isNull(columnIndex19) ? null : statement.getDouble(columnIndex19));
                }
                return result;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the same query and mapping as queryAll. It is the block that observeAll's Flow runs on
     * each change to GARAGE_T.
     */
    static List<GarageEntity> queryAllObserved(SQLiteConnection connection) {
        try {
            SQLiteStatement statement =
                    connection.prepare(
                            "SELECT * FROM GARAGE_T ORDER BY is_main DESC, garage_id ASC");
            try {
                int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "garage_id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bike_id");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nickname");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_id");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_path");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_id");
                int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_name");
                int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_distance");
                int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purchase_date");
                int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "etc_status");
                int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scrapped");
                int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_main");
                int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_size");
                int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_efficiency");
                int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vin");
                int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_body_type");
                int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_type");
                int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_capacity");
                ArrayList<GarageEntity> entities = new ArrayList<>();
                while (statement.step()) {
                    entities.add(
                            new GarageEntity(
                                    (int) statement.getLong(columnIndex),
                                    (int) statement.getLong(columnIndex2),
                                    statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3),
                                    statement.isNull(columnIndex4) ? null : statement.getText(columnIndex4),
                                    (int) statement.getLong(columnIndex5),
                                    statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6),
                                    (int) statement.getLong(columnIndex7),
                                    statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8),
                                    statement.isNull(columnIndex9) ? null : statement.getText(columnIndex9),
                                    statement.getLong(columnIndex10),
                                    (int) statement.getLong(columnIndex11),
                                    ((int) statement.getLong(columnIndex12)) != 0,
                                    ((int) statement.getLong(columnIndex13)) != 0,
                                    statement.isNull(columnIndex14) ? null : statement.getText(columnIndex14),
                                    statement.isNull(columnIndex15) ? null : statement.getDouble(columnIndex15),
                                    statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16),
                                    statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17),
                                    statement.isNull(columnIndex18) ? null : statement.getText(columnIndex18),
                                    statement.isNull(columnIndex19) ? null : statement.getDouble(columnIndex19)));
                }
                return entities;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Uses the same filter and mapping as queryMainBike. It is the block that observeMainBike's
     * Flow runs on each change.
     */
    private static GarageEntity queryMainBikeObserved(SQLiteConnection connection) {
        try {
            SQLiteStatement statement =
                    connection.prepare(
                            "SELECT * FROM GARAGE_T WHERE is_main = 1 AND is_scrapped = 0 LIMIT 1");
            try {
                int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "garage_id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bike_id");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nickname");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_id");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_path");
                int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_id");
                int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_name");
                int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_distance");
                int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purchase_date");
                int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "etc_status");
                int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scrapped");
                int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_main");
                int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_size");
                int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_efficiency");
                int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vin");
                int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_body_type");
                int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_type");
                int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fuel_capacity");
                GarageEntity result = null;
                if (statement.step()) {
                    result = new GarageEntity(
                            (int) statement.getLong(columnIndex),
                            (int) statement.getLong(columnIndex2),
                            statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3),
                            statement.isNull(columnIndex4) ? null : statement.getText(columnIndex4),
                            (int) statement.getLong(columnIndex5),
                            statement.isNull(columnIndex6) ? null : statement.getText(columnIndex6),
                            (int) statement.getLong(columnIndex7),
                            statement.isNull(columnIndex8) ? null : statement.getText(columnIndex8),
                            statement.isNull(columnIndex9) ? null : statement.getText(columnIndex9),
                            statement.getLong(columnIndex10),
                            (int) statement.getLong(columnIndex11),
                            ((int) statement.getLong(columnIndex12)) != 0,
                            ((int) statement.getLong(columnIndex13)) != 0,
                            statement.isNull(columnIndex14) ? null : statement.getText(columnIndex14),
                            statement.isNull(columnIndex15) ? null : statement.getDouble(columnIndex15),
                            statement.isNull(columnIndex16) ? null : statement.getText(columnIndex16),
                            statement.isNull(columnIndex17) ? null : statement.getText(columnIndex17),
                            statement.isNull(columnIndex18) ? null : statement.getText(columnIndex18),
                            statement.isNull(columnIndex19) ? null : statement.getDouble(columnIndex19));
                }
                return result;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Deletes every row with one statement that has nothing to bind. A single step runs it, and an
     * empty table is not an error.
     */
    static Unit runDeleteAll(SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare("DELETE FROM GARAGE_T");
            try {
                // A write statement returns no row, so the boolean result of step is not needed.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * One UPDATE runs over every row, so the switch of the main entry happens as a single
     * statement. For example, rows 3, 7 and 9 with garageId 7 end up with is_main values 0, 1 and
     * 0. With garageId 5, which matches no row, all three become 0, the same result as
     * clearMainBike.
     */
    @Override
    public Object setMainBike(final int garageId, @NonNull Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(
                this.database,
                false,
                true,
                db -> {
                    try {
                        // Marks the given garage entry as main and all others as not main.
                        SQLiteStatement statement =
                                db.prepare(
                                        "UPDATE GARAGE_T SET is_main = CASE WHEN garage_id = ? THEN 1 ELSE 0 END");
                        try {
                            // The only placeholder sits inside the CASE expression, not in a WHERE
                            // clause.
                            statement.bindLong(1, garageId);
                            statement.step();
                            return Unit.INSTANCE;
                        } finally {
                            statement.close();
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                },
                continuation);
    }

    /**
     * Sets is_main to 0 on every row through runClearMainBike. After that, queryMainBike returns
     * null until setMainBike marks a row again.
     */
    @Override
    public Object clearMainBike(@NonNull Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(
                this.database,
                false,
                true,
                db -> runClearMainBike(db),
                continuation);
    }

    /**
     * One UPDATE with no WHERE clause and nothing to bind; a single step runs it.
     */
    static Unit runClearMainBike(SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare("UPDATE GARAGE_T SET is_main = 0");
            try {
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Overwrites vin, vehicle_body_type and fuel_type of one row and leaves the other columns
     * alone. A null argument writes SQL NULL. An id that matches no row changes nothing and raises
     * no error.
     */
    @Override
    public Object updateLocalFields(final int garageId, final String vin, final String vehicleBodyType, final String fuelType, @NonNull Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(
                this.database,
                false,
                true,
                db -> runUpdateLocalFields(vin, vehicleBodyType, fuelType, garageId, db),
                continuation);
    }

    /**
     * Binds the three text values to placeholders 1 to 3 and the id to 4, matching their order in
     * the SET and WHERE clauses.
     */
    static Unit runUpdateLocalFields(String vin, String vehicleBodyType, String fuelType, int garageId, SQLiteConnection connection) {
        try {
            SQLiteStatement statement =
                    connection.prepare(
                            "UPDATE GARAGE_T SET vin = ?, vehicle_body_type = ?, fuel_type = ? WHERE garage_id = ?");
            try {
                // A null value goes through bindNull, so later reads return null for that field
                // rather than empty text.
                if (vin == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, vin);
                }
                if (vehicleBodyType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, vehicleBodyType);
                }
                if (fuelType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, fuelType);
                }
                // The id is bound last because its placeholder is in the WHERE clause, after the
                // three in SET.
                statement.bindLong(4, garageId);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets the same three columns of one row to empty text, not NULL. A later read therefore
     * returns empty strings for them, whereas updateLocalFields with null arguments would give
     * null.
     */
    @Override
    public Object clearLocalFields(final int garageId, @NonNull Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(
                this.database,
                false,
                true,
                db -> {
                    try {
                        SQLiteStatement statement =
                                db.prepare("UPDATE GARAGE_T SET vin = '', vehicle_body_type = '', fuel_type = '' WHERE garage_id = ?");
                        try {
                            // The garage id is the only bound value; the empty strings are written
                            // as literals in the SQL.
                            statement.bindLong(1, garageId);
                            statement.step();
                            return Unit.INSTANCE;
                        } finally {
                            statement.close();
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                },
                continuation);
    }

    /**
     * Applies the same empty-text reset as clearLocalFields, but to every row, because there is no
     * WHERE clause.
     */
    private static Unit runClearAllLocalFields(SQLiteConnection connection) {
        try {
            SQLiteStatement statement =
                    connection.prepare(
                            "UPDATE GARAGE_T SET vin = '', vehicle_body_type = '', fuel_type = ''");
            try {
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs runClearAllLocalFields in a write transaction. Nothing is bound, and an empty table is
     * not an error.
     */
    @Override
    public Object clearAllLocalFields(@NonNull Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(
                this.database,
                false,
                true,
                db -> runClearAllLocalFields(db),
                continuation);
    }

    /**
     * Deletes the row with the given garage_id; an id with no row is a no-op. If the deleted row
     * was the main one, getMainBike returns null afterwards, because no other row is promoted.
     */
    @Override
    public Object deleteByGarageId(final int garageId, @NonNull Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(
                this.database,
                false,
                true,
                db -> {
                    try {
                        SQLiteStatement statement =
                                db.prepare("DELETE FROM GARAGE_T WHERE garage_id = ?");
                        try {
                            // The id fills the single placeholder in the WHERE clause.
                            statement.bindLong(1, garageId);
                            statement.step();
                            return Unit.INSTANCE;
                        } finally {
                            statement.close();
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                },
                continuation);
    }

    // Rethrows any throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The declared RuntimeException is never returned. It lets callers write throw
        // rethrow(throwable), so the compiler treats that branch as ending. The cast to T is unchecked
        // and erased, so the throwable leaves as itself, checked exceptions included.
        throw (T) throwable;
    }
}
