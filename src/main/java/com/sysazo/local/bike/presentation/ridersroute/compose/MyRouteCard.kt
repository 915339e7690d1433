/*
 * Draws one saved route as a card. The title row has optional photo and QR icons, followed by the
 * start and goal rows, an optional memo, the register time with a public label, and three text
 * buttons. It holds no state, and every tap goes to one of the caller's callbacks. Empty or null
 * optional texts remove their views rather than leaving blank space.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.bike.R
import app.drive.theme.DriveTheme

/**
 * 保存マイルートカード. A tap on the card searches the route; the buttons edit, delete or edit
 * the route's spots. A null onShareClick or onThumbnailClick leaves that action out.
 */
@Composable
fun MyRouteCard(
    title: String,
    orgName: String,
    destName: String,
    memo: String?,
    registerTime: String?,
    isPublic: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onRouteEditClick: () -> Unit,
    onRouteSearchClick: () -> Unit,
    onShareClick: (() -> Unit)? = null,
    thumbnailPath: String? = null,
    onThumbnailClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied after the card's own padding and click, so it adds to them
    // rather than replacing them. The card-wide click searches the route, while the icons and
    // buttons inside take their own taps first.
    Card(
        colors = CardDefaults.cardColors(containerColor = DriveTheme.colors.cardBackground),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
            .clickable { onRouteSearchClick() }
            .then(modifier),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp)
        ) {
            // ルート名 + アイコン
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title whatever width the icons leave, and a long title is
                // cut to one line with an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = DriveTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The photo icon needs both a non-empty path and a callback; a path without a
                // callback shows nothing.
                if (!thumbnailPath.isNullOrEmpty() && onThumbnailClick != null) {
                    Image(
                        painterResource(R.drawable.ic_photo_vector),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(20.dp)
                            .clickable { onThumbnailClick() },
                        contentScale = ContentScale.FillWidth
                    )
                }
                // The spacer is added only together with the QR icon, so there is no gap when
                // sharing is off.
                if (onShareClick != null) {
                    Spacer(modifier = Modifier.size(8.dp))
                    // size(32) followed by padding(4) draws the icon in 24dp inside a 32dp box;
                    // because clickable comes after the padding, only the inner 24dp responds to
                    // taps.
                    Image(
                        painterResource(R.drawable.ic_qr_code_white_24dp),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .padding(4.dp)
                            .clickable { onShareClick() },
                        contentScale = ContentScale.FillWidth
                    )
                }
            }

            // 出発地と目的地
            MyRouteCardSpotRow(R.drawable.vector_route_start_medium, orgName)
            // The start and goal rows are always shown, even when a name is empty.
            MyRouteCardSpotRow(R.drawable.vector_route_goal_medium, destName)

            // メモ
            if (!memo.isNullOrEmpty()) {
                // The memo is limited to two lines and ellipsized beyond that.
                Text(
                    text = memo,
                    modifier = Modifier.padding(top = 8.dp),
                    color = DriveTheme.colors.textPrimary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // 登録日時 + 公開
            Row(
                modifier = Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without a register time, the public label still keeps its 12dp start padding and
                // so starts slightly indented.
                if (!registerTime.isNullOrEmpty()) {
                    Text(
                        text = registerTime,
                        color = DriveTheme.colors.textSecondary,
                        fontSize = 12.sp
                    )
                }
                if (isPublic) {
                    Text(
                        text = stringResource(R.string.my_route_public),
                        modifier = Modifier.padding(start = 12.dp),
                        color = DriveTheme.colors.textSecondary,
                        fontSize = 12.sp
                    )
                }
            }

            // 編集・ルート編集・削除
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The three buttons sit in the order edit, route edit and delete, and each calls
                // only its own callback.
                TextButton(onClick = onEditClick) {
                    Text(text = stringResource(R.string.edit), color = DriveTheme.colors.textPrimary)
                }
                TextButton(onClick = onRouteEditClick) {
                    Text(text = stringResource(R.string.edit_my_route), color = DriveTheme.colors.textPrimary)
                }
                TextButton(onClick = onDeleteClick) {
                    Text(text = stringResource(R.string.delete), color = DriveTheme.colors.textPrimary)
                }
            }
        }
    }
}

/**
 * Shared by the start and goal rows, which differ only in their icon and text.
 */
@Composable
private fun MyRouteCardSpotRow(icon: Int, name: String) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An 18dp decorative icon with no content description.
        Image(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            contentScale = ContentScale.FillWidth
        )
        // The name is kept to one line and ellipsized, so a long place name does not push the card
        // taller.
        Text(
            text = name,
            modifier = Modifier.padding(start = 4.dp),
            color = DriveTheme.colors.textPrimary,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
