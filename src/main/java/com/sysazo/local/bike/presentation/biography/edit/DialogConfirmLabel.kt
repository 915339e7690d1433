/*
 * Renders the confirm label as plain text, with a RowScope receiver parameter that is ignored.
 */
package com.sysazo.local.bike.presentation.biography.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

private class DialogConfirmLabel(
    private val confirmText: String
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The text shows exactly as passed, with no formatting.
        Text(text = confirmText)
    }
}
