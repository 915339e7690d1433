/*
 * Shows a route thumbnail enlarged in a dialog. A black Box fills the dialog and dismisses it when
 * tapped. An AsyncImage loads the given URL and fits it inside, and a close icon sits in the
 * top-left corner. Back press, a tap outside, a tap on the backdrop or image, and the close icon
 * all call the same onDismiss. The composable keeps no state, so the caller must stop showing it
 * there.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import app.drive.theme.DrivePreviewTheme
import app.drive.theme.DriveTheme

/**
 * ルートサムネイル画像を大きく表示するダイアログ。
 *
 * @param imageUrl 表示対象の画像URL
 * @param onDismiss ダイアログを閉じる時のコールバック
 */
@Composable
fun RouteThumbnailDialog(
    imageUrl: String,
    onDismiss: () -> Unit,
) {
    // usePlatformDefaultWidth is left at its default, so the platform still limits the dialog
    // window's width, and fillMaxSize below fills that window rather than the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        DriveTheme {
            // The backdrop click uses its own interaction source with no indication, so dismissing
            // makes no ripple. The image has no click handler, so taps on it also reach this one.
            // The close icon is drawn last, sits on top, takes its taps first and shows an
            // unbounded ripple. A missing or failed image shows the same error drawable.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black, RectangleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss,
                    ),
                contentAlignment = Alignment.Center
            ) {
                // サムネイル画像を表示
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    fallback = painterResource(R.drawable.loading_error_common),
                    error = painterResource(R.drawable.loading_error_common),
                )
                // 閉じるボタン
                Image(
                    painter = painterResource(R.drawable.ic_cancel_vector_white),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(16.dp)
                        .width(20.dp)
                        .height(20.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = { onDismiss() },
                        ),
                )
            }
        }
    }
}

/**
 * Preview wraps the dialog in DrivePreviewTheme with a no-op onDismiss.
 */
@Preview
@Composable
private fun RouteThumbnailDialogPreview() {
    DrivePreviewTheme {
        RouteThumbnailDialog(
            imageUrl = "",
            onDismiss = {},
        )
    }
}
