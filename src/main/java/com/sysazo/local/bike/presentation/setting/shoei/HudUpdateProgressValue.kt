/*
 * Turns a HUD update phase into the percent text shown as progress, using one table when isMicon
 * is true and a different table otherwise.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import com.sysazo.ui.fragment.settings.shoei.update.HlHudUpdateState

data class HudUpdateProgressValue(
  val state: HlHudUpdateState,
  val isMicon: Boolean
) {
  /**
   * This is worked out once, when the object is built, not on each read. Each when lists every
   * state and has no else, so a new HlHudUpdateState constant must be added to both tables.
   * Example: PHASE_7_TRANSFER_EXIT with isMicon true gives 40, so progressRate is "40".
   */
  val progressRate: String =
    if (isMicon) {
      when (state) {
        HlHudUpdateState.PHASE_6_UPDATE_TRANSFER_DATA -> 2
        HlHudUpdateState.PHASE_7_TRANSFER_EXIT,
        HlHudUpdateState.PHASE_8_F_ROM_STANDBY,
        HlHudUpdateState.PHASE_9_F_ROM_STANDBY_COMPLETE -> 40
        HlHudUpdateState.PHASE_UPDATE_COMPLETED -> 100
        HlHudUpdateState.PHASE_1_VERSION_CHECK,
        HlHudUpdateState.PHASE_2_BATTERY_CHECK,
        HlHudUpdateState.PHASE_3_BOOT,
        HlHudUpdateState.PHASE_4_FLASH_ERASE,
        HlHudUpdateState.PHASE_5_REQUEST_DATA_DOWNLOAD,
        HlHudUpdateState.PHASE_10_ECU_RESET -> 0
      }
    } else {
      // In this table phases 1 to 5 already show 40, and PHASE_10_ECU_RESET falls back to 0, so
      // the value does not rise in phase order.
      when (state) {
        HlHudUpdateState.PHASE_6_UPDATE_TRANSFER_DATA -> 50
        HlHudUpdateState.PHASE_1_VERSION_CHECK,
        HlHudUpdateState.PHASE_2_BATTERY_CHECK,
        HlHudUpdateState.PHASE_3_BOOT,
        HlHudUpdateState.PHASE_4_FLASH_ERASE,
        HlHudUpdateState.PHASE_5_REQUEST_DATA_DOWNLOAD -> 40
        HlHudUpdateState.PHASE_7_TRANSFER_EXIT,
        HlHudUpdateState.PHASE_8_F_ROM_STANDBY,
        HlHudUpdateState.PHASE_9_F_ROM_STANDBY_COMPLETE -> 90
        HlHudUpdateState.PHASE_UPDATE_COMPLETED -> 100
        HlHudUpdateState.PHASE_10_ECU_RESET -> 0
      }
    }.toString()
}
