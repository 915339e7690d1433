/*
 * Draws the toolbar save icon as a composable function object, and tapping it calls the
 * onSaveClick passed to the constructor.
 */
package com.sysazo.local.bike.presentation.biography.edit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R

private class BiographyEditSaveIcon(
    private val onSaveClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // With contentDescription set to null, accessibility services get no label for this
        // clickable image.
        Image(
            painter = painterResource(R.drawable.toolbar_ic_save),
            contentDescription = null,
            modifier = Modifier.size(24.dp).clickable(onClick = onSaveClick)
        )
    }
}
