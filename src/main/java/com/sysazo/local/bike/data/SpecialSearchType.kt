/*
 * Classifies a category code into one of the special search types, each tied to a code constant,
 * with NONE as the fallback.
 */
package com.sysazo.local.bike.data

import android.text.TextUtils

enum class SpecialSearchType(val code: String) {

  NONE(""),

  RestArea(SPECIAL_CODE_ROADSIDE_STATION),

  GasStation(SPECIAL_CODE_GAS),

  Parking(SPECIAL_CODE_PARKING),

  ConvenienceStore(SPECIAL_CODE_CONVENIENCE_STORE);

  companion object {
    /**
     * Empty input returns NONE at once. Otherwise the input is matched when it appears inside a
     * type's code, not only when it is equal. For example, "0801" falls inside GasStation's
     * "0801001". ConvenienceStore is tested first, so the first type whose code contains the input
     * wins.
     */
    fun getType(categoryCode: String): SpecialSearchType {
      if (TextUtils.isEmpty(categoryCode)) {
        return SpecialSearchType.NONE
      }

      return when {
        SpecialSearchType.ConvenienceStore.code.indexOf(categoryCode) != -1 -> {
          SpecialSearchType.ConvenienceStore

        }

        SpecialSearchType.GasStation.code.indexOf(categoryCode) != -1 -> {
          SpecialSearchType.GasStation
        }

        // Parking is also chosen for input found in the car-parking category code.
        SpecialSearchType.Parking.code.indexOf(categoryCode) != -1 || CATEGORY_CODE_CAR_PARKING.indexOf(categoryCode) != -1 -> {
          SpecialSearchType.Parking
        }

        SpecialSearchType.RestArea.code.indexOf(categoryCode) != -1 -> {
          SpecialSearchType.RestArea
        }

        else -> {
          SpecialSearchType.NONE
        }
      }
    }
  }
}
