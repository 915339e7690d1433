package com.sysazo.local.bike.infra.database.garage;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to queryAllObserved. A non-SQLiteConnection argument fails the cast with ClassCastException.
 */
public final class GarageReadAllObservedFunction implements Function1 {
  @Override
  public final Object invoke(Object connection) {
    return GarageDao_Impl.queryAllObserved(
      ((SQLiteConnection) connection)
    );
  }

}
