package com.sysazo.local.bike.infra.database.garage;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to GarageDao_Impl.queryAll. An argument that is not a SQLiteConnection throws ClassCastException.
 */
public final class GarageReadAllFunction implements Function1 {
  @Override
  public final Object invoke(Object connection) {
    return GarageDao_Impl.queryAll(
      ((SQLiteConnection) connection)
    );
  }

}
