package com.sysazo.local.bike.infra.database.garage;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to runDeleteAll. A non-SQLiteConnection argument throws ClassCastException at the cast.
 */
public final class GarageDeleteAllFunction implements Function1 {
  @Override
  public final Object invoke(Object connection) {
    return GarageDao_Impl.runDeleteAll(
      ((SQLiteConnection) connection)
    );
  }

}
