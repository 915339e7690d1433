package com.sysazo.local.bike.infra.database.garage;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to readAllObserved. A non-d7.b_2 argument fails the cast with ClassCastException.
 */
public final class GarageReadAllObservedFunction implements Function1 {
  @Override
  public final Object invoke(Object args) {
    return GarageDao_Impl.readAllObserved(
      ((d7.b_2) args)
    );
  }

}
