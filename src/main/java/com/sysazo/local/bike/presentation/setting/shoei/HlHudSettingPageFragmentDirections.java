/*
 * Builds the four navigation actions that leave the HUD settings page, each an
 * ActionOnlyNavDirections with no arguments.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import androidx.annotation.NonNull;

import com.sysazo.local.bike.R;

import androidx.navigation.NavDirections;

import androidx.navigation.ActionOnlyNavDirections;

public class HlHudSettingPageFragmentDirections {
  /**
   * Private because only the static methods are meant to be used.
   */
  private HlHudSettingPageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHlHudSettingsToUpdateCheck() {
    // Each id has to match an action in the navigation graph that is available from the current
    // destination, or NavController cannot navigate with it.
    return new ActionOnlyNavDirections(R.id.action_hl_hud_settings_to_update_check);
  }

  @NonNull
  public static NavDirections actionHlHudSettingsToDisplayShow() {
    return new ActionOnlyNavDirections(R.id.action_hl_hud_settings_to_display_show);
  }

  @NonNull
  public static NavDirections actionHlHudSettingsToDisplayItem() {
    return new ActionOnlyNavDirections(R.id.action_hl_hud_settings_to_display_item);
  }

  @NonNull
  public static NavDirections actionHlHudSettingsToDisplayNotification() {
    return new ActionOnlyNavDirections(R.id.action_hl_hud_settings_to_display_notification);
  }
}
