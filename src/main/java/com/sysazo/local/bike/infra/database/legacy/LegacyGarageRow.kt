package com.sysazo.local.bike.infra.database.legacy

/**
 * `garage_t` の 1 行。
 * DB 上の列名とネーミングが違うことに注意。
 */
data class LegacyGarageRow(
  val garageId: Int,
  val isMain: Boolean?,
  val vin: String?,
  val vehicleBodyType: String?,
  val fuelType: String?,
)
