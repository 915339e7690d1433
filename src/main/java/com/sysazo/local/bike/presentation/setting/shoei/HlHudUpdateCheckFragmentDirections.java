/*
 * Builds the navigation actions from the update check screen to the update, no-need and failed
 * destinations; each is an argument-free ActionOnlyNavDirections whose id must match an action in
 * the navigation graph, or NavController cannot resolve it.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import androidx.annotation.NonNull;

import com.sysazo.local.bike.R;

import androidx.navigation.NavDirections;

import androidx.navigation.ActionOnlyNavDirections;

public class HlHudUpdateCheckFragmentDirections {
  private HlHudUpdateCheckFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHlHudUpdateCheckToUpdate() {
    return new ActionOnlyNavDirections(R.id.action_hl_hud_update_check_to_update);
  }

  @NonNull
  public static NavDirections actionHlHudUpdateCheckToNoNeed() {
    return new ActionOnlyNavDirections(R.id.action_hl_hud_update_check_to_no_need);
  }

  @NonNull
  public static NavDirections actionHlHudUpdateCheckToFailed() {
    return new ActionOnlyNavDirections(R.id.action_hl_hud_update_check_to_failed);
  }
}
