/*
 * Supplies navigation actions from the HUD update screen to its finished and failed destinations.
 * The private constructor leaves only the static factories usable, and each factory returns
 * directions that carry an action id with no arguments.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import com.sysazo.local.bike.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class HlHudUpdateFragmentDirections {
  private HlHudUpdateFragmentDirections() {
  }

  public static NavDirections actionHlHudUpdateToFinished() {
    return new ActionOnlyNavDirections(R.id.action_hl_hud_update_to_finished);
  }

  public static NavDirections actionHlHudUpdateToFailed() {
    return new ActionOnlyNavDirections(R.id.action_hl_hud_update_to_failed);
  }
}
