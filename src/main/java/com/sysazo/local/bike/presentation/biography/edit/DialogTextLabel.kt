/*
 * Renders a dialog text label from the constructor string, with a RowScope parameter that goes
 * unused.
 */
package com.sysazo.local.bike.presentation.biography.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

private class DialogTextLabel(
    private val text: String
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = text)
    }
}
