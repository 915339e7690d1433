/*
 * Shows a modal share dialog for a riders route. A close icon is pinned to the top-right corner,
 * over a scrollable, horizontally centred column that holds a logo, an optional QR code with a
 * caption, and a tappable share-link row. The composable keeps no state of its own: the caller
 * decides whether it is shown, supplies the QR bitmap, and reacts to the two callbacks. Back
 * press, a tap outside and the close icon all go to the same onDismiss, so closing is handled in
 * one place.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.sysazo.local.bike.R
import app.drive.theme.DrivePreviewTheme
import app.drive.theme.DriveTheme

/**
 * Only the logo's width is fixed; its height is left to the image's own measurement within that
 * width.
 */
private val ShareLogoWidth = 144.dp
/**
 * Side of the square the QR bitmap is drawn into, whatever pixel size the caller generated the
 * bitmap at.
 */
private val ShareQrSize = 160.dp
/**
 * The close icon's modifier chain applies clickable after padding and size, so only this 20.dp
 * square responds to taps, not the 16.dp margin around it.
 */
private val ShareCloseButtonSize = 20.dp

/**
 * ライダーズルートの共有ダイアログ。
 *
 * @param qrBitmap QRコードのBitmap。nullの場合はQRコードを表示しない
 * @param onShareLinkClick リンク共有ボタンクリック時のコールバック
 * @param onDismiss ダイアログを閉じる時のコールバック
 */
@Composable
fun RidersRouteShareDialog(
    qrBitmap: Bitmap?,
    onShareLinkClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Dialog only reports dismissal through onDismiss and does not hide itself, so the caller must
    // stop composing this dialog in that callback.
    Dialog(onDismissRequest = onDismiss) {
        // The theme is applied inside the dialog content so that DriveTheme.colors, read on the
        // next line, resolves from it.
        DriveTheme {
            Surface(color = DriveTheme.colors.dialogBackground) {
                // Using a Box lets the close icon (TopEnd) overlap the content column (Center)
                // within the full dialog width.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // 閉じるボタン
                    Image(
                        painter = painterResource(R.drawable.ic_cancel_vector_white),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(16.dp)
                            .size(ShareCloseButtonSize)
                            .clickable { onDismiss() },
                    )
                    // Vertical scrolling keeps the share row reachable when the logo and QR code
                    // are taller than the available dialog height.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // ロゴ
                        Image(
                            painter = painterResource(R.drawable.logo_touringsupporter_transparent),
                            contentDescription = null,
                            modifier = Modifier
                                .width(ShareLogoWidth)
                                .padding(top = 32.dp),
                        )
                        // Fixed gap after the logo. With no QR code, the share row follows
                        // directly, and its own 24.dp top padding adds to this gap.
                        Spacer(modifier = Modifier.height(12.dp))
                        // QRコード
                        if (qrBitmap != null) {
                            // The QR image and its caption exist only when qrBitmap is non-null.
                            // With null, as in the preview, the dialog shows just the logo and the
                            // share link.
                            Image(
                                bitmap = qrBitmap.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier.size(ShareQrSize),
                            )
                            // The caption sits in the same branch as the QR image, so it never
                            // appears without a QR code.
                            Text(
                                text = stringResource(R.string.riders_route_share_dialog_description),
                                color = Color.LightGray,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // リンク共有ボタン
                        Row(
                            modifier = Modifier
                                .clickable { onShareLinkClick() }
                                .padding(top = 24.dp, bottom = 24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The Row applies clickable before its padding, so taps in the 24.dp
                            // space above and below the icon and label also trigger
                            // onShareLinkClick.
                            Image(
                                painter = painterResource(R.drawable.ic_share),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 2.dp),
                                colorFilter = ColorFilter.tint(Color(0xFF0178DC)),
                            )
                            // Uses the same colour literal as the icon tint, so the icon and label
                            // read as one link.
                            Text(
                                text = stringResource(R.string.riders_route_share_dialog_share_link_text),
                                color = Color(0xFF0178DC),
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview passes a null bitmap, so the QR branch is not rendered, and it uses no-op callbacks.
 */
@Preview
@Composable
private fun RidersRouteShareDialogPreview() {
    DrivePreviewTheme {
        RidersRouteShareDialog(
            qrBitmap = null,
            onShareLinkClick = {},
            onDismiss = {},
        )
    }
}
