/*
 * Draws one stop in the route search list: a badge icon, the stop's name (or a secondary-coloured
 * hint when the name is empty), and an optional delete button. A tap on the row calls onClickList.
 * The delete button calls onClickDelete instead. A private preview shows a named stop with the
 * delete button visible.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bike.badge.BadgeContent
import com.sysazo.local.bike.R
import app.icon2.Icon
import app.drive.theme.ApplyDriveTheme
import app.drive.theme.DriveTheme
import app.bike.ui.AlphaClickableBox
import app.bike.ui.SpacerComposables

/**
 * ルート検索の地点項目
 * @param modifier モディファイア
 * @param spotImage スポットアイコン
 * @param spotName スポット名
 * @param spotNameHint スポット名未入力の場合ヒント項目
 * @param onClickList クリック時のイベント
 * @param onClickDelete 削除ボタンクリック時のイベント
 * @param isVisibleDelete 削除ボタン表示有無
 */
@Composable
fun RouteSearchTopItemRouteSpot(
    modifier: Modifier,
    spotImage: BadgeContent,
    spotName: String,
    spotNameHint: String,
    onClickList: () -> Unit,
    onClickDelete: () -> Unit,
    isVisibleDelete: Boolean,
) {
    // The caller's modifier sizes and places the whole clickable box, so it also defines the tap
    // area for onClickList.
    AlphaClickableBox(
        modifier = modifier,
        onClick = { onClickList() },
    ) {
        // Only start padding is set, so the end of the row lies flush with the delete button when
        // it is shown.
        Row(
            modifier = Modifier
                .defaultMinSize(minWidth = 48.dp)
                .padding(start = dimensionResource(R.dimen.padding_sm)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(spotImage, Modifier)
            // Puts an 8dp gap between the badge icon and the name.
            SpacerComposables.spacerWidth(8.dp)

            // ifEmpty only replaces the empty string: "" shows the hint, but "  " shows the
            // spaces. weight(1f) gives the text the width left after the icon and the button. One
            // line with an ellipsis keeps long names from pushing the button off the row.
            Text(
                text = spotName.ifEmpty { spotNameHint },
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DriveTheme.typography.listMainLargeTypography.copy(
                    color = if(spotName.isEmpty()){
                        // The secondary text colour marks the hint and the primary one a real name. It uses the same isEmpty test as
                        // the text, so colour and content always match.
                        DriveTheme.colors.textSecondary
                    }else{
                        DriveTheme.colors.textPrimary
                    }
                )
            )

            // When this is false no button is composed, and the text's weight takes the freed
            // width.
            if (isVisibleDelete) {
                // The button handles its own taps, so pressing delete calls onClickDelete and not
                // the row's onClickList.
                IconButton(
                    onClick = { onClickDelete() },
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.vector_cancel),
                            contentDescription = stringResource(R.string.delete),
                            tint = DriveTheme.colors.textColor,
                        )
                    },
                )
            }
        }
    }
}

@Composable
private fun RouteSearchTopItemRouteSpotPreview() {
    ApplyDriveTheme {
        // A non-empty name is passed, so the preview shows the primary-colour path and a visible
        // delete button.
        RouteSearchTopItemRouteSpot(
            modifier = Modifier,
            spotImage = BadgeContent.Resource(R.drawable.ic_departure),
            spotName = "経由地経由4444",
            spotNameHint = "経由地経由",
            onClickList = {},
            onClickDelete = {},
            isVisibleDelete = true
        )
    }
}
