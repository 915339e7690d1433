package com.sysazo.local.bike.infra.database.garage;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to runClearMainBike. The argument must be a SQLiteConnection, or the cast throws.
 */
public final class GarageClearMainBikeFunction implements Function1 {
  @Override
  public final Object invoke(Object connection) {
    return GarageDao_Impl.runClearMainBike(
      ((SQLiteConnection) connection)
    );
  }

}
