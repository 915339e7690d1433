package com.sysazo.local.bike.infra.database.garage;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to readMainBike. The argument must be a d7.b_2, or the cast throws.
 */
public final class GarageReadMainBikeFunction implements Function1 {
  @Override
  public final Object invoke(Object args) {
    return GarageDao_Impl.readMainBike(
      ((d7.b_2) args)
    );
  }

}
