/*
 * Shows the shared close label as text; the RowScope receiver limits calls to row content, such as
 * a button's label slot.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R

@Composable
private fun RowScope.BiographyCloseButtonLabel() {
    Text(text = stringResource(R.string.common_close))
}
