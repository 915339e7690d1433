/*
 * Keeps composable lambdas as fields of one object, so each is built once and the same instance is
 * reused wherever it is passed. Two draw the open-in-new icon with a shared size and tint, padded
 * 8dp at the end; the third renders the settings screen with callbacks that do nothing.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R

/**
 * Shared composable lambdas used by the emergency call setting screen.
 */
internal object ComposableSingletons {
  // External link icon.
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_open_in_new),
        contentDescription =
            stringResource(R.string.emergency_common_external_link),
        modifier = Modifier.size(ExternalLinkIconSize).padding(end = 8.dp),
        tint = ExternalLinkIconTint,
    )
  }

  // External link icon.
  internal val `lambda-2`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_open_in_new),
        contentDescription =
            stringResource(R.string.emergency_common_external_link),
        modifier = Modifier.size(ExternalLinkIconSize).padding(end = 8.dp),
        tint = ExternalLinkIconTint,
    )
  }

  /**
   * All eight empty lambdas are passed by position, so their order must follow the screen's
   * parameter list, and invoking any of them has no effect.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    // No-op callbacks.
    EmergencyCallSettingScreen(
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
  }
}
