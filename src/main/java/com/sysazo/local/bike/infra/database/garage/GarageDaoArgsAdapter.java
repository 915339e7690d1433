package com.sysazo.local.bike.infra.database.garage;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class GarageDaoArgsAdapter implements Function1 {
  public final String garageKey;

  public final String equalTitle;

  public final String equalBuyDate;

  public final int color;

  /**
   * color comes first here but is passed fourth, after the three strings, to
   * runUpdateLocalFields. The fields are final, so every invoke sends the same values.
   */
  public GarageDaoArgsAdapter(final int color, final String garageKey, final String equalTitle,
      final String equalBuyDate) {
    this.garageKey = garageKey;
    this.equalTitle = equalTitle;
    this.equalBuyDate = equalBuyDate;
    this.color = color;
  }

  @Override
  public final Object invoke(Object connection) {
    return GarageDao_Impl.runUpdateLocalFields(
      this.garageKey,
      this.equalTitle,
      this.equalBuyDate,
      this.color,
      ((SQLiteConnection) connection)
    );
  }
}
