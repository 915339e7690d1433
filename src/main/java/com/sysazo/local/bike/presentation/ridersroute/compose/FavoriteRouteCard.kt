/*
 * Renders one favorited route as a rounded Material3 card whose colors come from DriveTheme, with
 * two layouts chosen by isPublic. A public route shows a title row with optional photo and QR
 * buttons, start and goal rows, an optional memo and displacement, and a footer with favorite
 * count, update time and author. A non-public route shows only a fixed title and description from
 * string resources. The card holds no state and reports taps through the callbacks;
 * FavoriteRouteImageButton draws the photo button, and two previews render one card of each kind.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.bike.R
import app.bike.ui.SpacerComposables.spacerHeight as VerticalSpacer
import app.drive.theme.DriveTheme

/**
 * お気に入りカード
 * @param title ルート名
 * @param orgName 出発地名
 * @param destName 目的地名
 * @param memo ルートのメモ
 * @param author ルートを登録した際の名前
 * @param isPublic ルートの公開状態
 * @param favoritesCount お気に入り登録数
 * @param updatedAt ルート更新日時の文字列
 * @param displacementCc 排気量
 * @param hasThumbnail 画像のつけ状態
 * @param onCardClick カードをクリックしたときの動作
 * @param onThumbnailClick 画像のアイコンをクリックしたときの動作
 * @param onShareClick QRアイコンをクリックしたときの動作
 * @param modifier カードblockのmodifier
 */
@Composable
fun FavoriteRouteCard(
    title: String,
    orgName: String,
    destName: String,
    memo: String?,
    author: String?,
    isPublic: Boolean,
    favoritesCount: Int? = null,
    updatedAt: String? = null,
    displacementCc: Int? = null,
    hasThumbnail: Boolean = false,
    onCardClick: () -> Unit,
    onThumbnailClick: (() -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the 12dp outer padding comes before clickable, so the margin does
    // not respond to taps, and the caller's modifier is chained after clickable, so it acts inside
    // the tappable area rather than around it.
    Card(
        colors = CardDefaults.cardColors(containerColor = DriveTheme.colors.cardBackground),
        shape = RoundedCornerShape(8.dp),
        // 公開ルートのみクリック可能
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
            .clickable(enabled = isPublic) { onCardClick() }
            .then(modifier),
    ) {
        // Full width first, then 16dp inner padding, so every row below starts 16dp inside the
        // card edge.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp)
        ) {
            // This branch decides everything shown; when isPublic is false, none of title, places,
            // memo, displacement or footer values are drawn even if passed.
            if (isPublic) {
                // ルート名 + アイコン
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the title take only the width left after the trailing
                    // buttons, so a long title ellipsizes on one line instead of pushing the
                    // buttons out of the row.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = DriveTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Both conditions must hold; hasThumbnail true with a null onThumbnailClick
                    // draws no photo button.
                    if (hasThumbnail && onThumbnailClick != null) {
                        FavoriteRouteImageButton(onThumbnailClick)
                    }
                    // onShareClick が指定されている場合のみQRボタンを表示
                    if (onShareClick != null) {
                        // The 8dp gap is added only together with the QR icon, so without it the
                        // row ends right after the photo button or title.
                        Spacer(modifier = Modifier.size(8.dp))
                        // clickable follows padding(4.dp), so within the 32dp box only the inner
                        // 24dp region reacts to taps.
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
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Start marker, 18dp, placed to the left of the departure name.
                    Image(
                        painterResource(R.drawable.vector_route_start_medium),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    // No weight here, so a long departure name fills the row and is cut with an
                    // ellipsis at one line.
                    Text(
                        text = orgName,
                        modifier = Modifier.padding(start = 4.dp),
                        color = DriveTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // Same layout as the departure row, with the goal marker and destName.
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Goal marker, same 18dp size as the start marker so both rows align.
                    Image(
                        painterResource(R.drawable.vector_route_goal_medium),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    // Destination name, one line with ellipsis like the departure name.
                    Text(
                        text = destName,
                        modifier = Modifier.padding(start = 4.dp),
                        color = DriveTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // メモ
                if (!memo.isNullOrEmpty()) {
                    // memo is smart-cast to non-null by the isNullOrEmpty check above; an empty
                    // memo hides the line, and longer text stops at two lines.
                    Text(
                        text = memo,
                        modifier = Modifier.padding(top = 8.dp),
                        color = DriveTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                // 排気量
                if (displacementCc != null) {
                    // The integer is passed as a format argument to the string resource; 250 fills
                    // the resource with 250, null hides the line, while 0 is still shown.
                    Text(
                        text = stringResource(
                            id = R.string.route_card_displacement_cc,
                            displacementCc
                        ),
                        modifier = Modifier.padding(top = 8.dp),
                        color = DriveTheme.colors.textPrimary,
                        fontSize = 14.sp
                    )
                }

                // お気に入り数 + 更新日時 + 登録者名
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No size modifier, so the icon keeps the drawable's own size, tinted with the
                    // theme's favoriteIcon color.
                    Image(
                        painterResource(R.drawable.ic_riders_route_favorite_outline),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(DriveTheme.colors.favoriteIcon)
                    )
                    // 2dp gap between the heart icon and the count.
                    Spacer(modifier = Modifier.width(2.dp))
                    // A null count is shown as "0", so the count is always displayed in the public
                    // layout.
                    Text(
                        text = (favoritesCount ?: 0).toString(),
                        color = DriveTheme.colors.textSecondary,
                        fontSize = 12.sp
                    )
                    // updatedAt is inserted as-is into the resource with no parsing here; null or
                    // empty hides it.
                    if (!updatedAt.isNullOrEmpty()) {
                        // 12dp start padding separates the time from the count; the author below
                        // uses 8dp.
                        Text(
                            text = stringResource(
                                id = R.string.published_riders_route_card_update_time,
                                updatedAt
                            ),
                            modifier = Modifier.padding(start = 12.dp),
                            color = DriveTheme.colors.textSecondary,
                            fontSize = 12.sp
                        )
                    }

                    // 登録者名（公開ルートのみ）
                    if (!author.isNullOrEmpty()) {
                        // The author name is inserted into a resource and cut to one line; null
                        // and empty names are treated alike and hidden.
                        Text(
                            text = stringResource(R.string.favorite_route_author, author),
                            modifier = Modifier.padding(start = 8.dp),
                            color = DriveTheme.colors.textSecondary,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            } else {
                // 非公開ルート
                Text(
                    text = stringResource(R.string.favorite_route_not_public_title),
                    color = DriveTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // VerticalSpacer is the aliased spacerHeight import, giving 8dp between the two
                // fixed texts.
                VerticalSpacer(8.dp)
                // No maxLines, so the description wraps over as many lines as it needs, with 18sp
                // line spacing.
                Text(
                    text = stringResource(R.string.favorite_route_not_public_description),
                    color = DriveTheme.colors.textSecondary,
                    fontSize = 12.sp,
                    lineHeight = 18.sp
                )
            }
        }
    }
}

/**
 * A 48x28dp outlined pill; the 14dp corner radius is half the height, so both ends are fully
 * round, and the whole box is the tap target.
 */
@Composable
private fun FavoriteRouteImageButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(28.dp)
            .width(48.dp)
            .border(1.dp, DriveTheme.colors.border, RoundedCornerShape(14.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Width is fixed at 20dp and FillWidth scales the height to match, centered by the Box.
        Image(
            painterResource(R.drawable.ic_photo_vector),
            contentDescription = null,
            modifier = Modifier.width(20.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Public preview with every optional value set, so all optional elements, including both buttons,
 * appear.
 */
@Preview
@Composable
private fun FavoriteRouteCardPublicPreview() {
    // The theme wrapper is needed so DriveTheme.colors resolves inside the card.
    DriveTheme {
        FavoriteRouteCard(
            title = "ルート名",
            orgName = "出発地",
            destName = "目的地",
            memo = "メモ",
            author = "登録者",
            isPublic = true,
            favoritesCount = 10,
            updatedAt = "更新日時",
            displacementCc = 250,
            hasThumbnail = true,
            onCardClick = {},
            onThumbnailClick = {},
            onShareClick = {},
        )
    }
}

/**
 * Non-public preview passes only the required arguments; title, orgName and destName are given but
 * not drawn in this layout.
 */
@Preview
@Composable
private fun FavoriteRouteCardNotPublicPreview() {
    DriveTheme {
        FavoriteRouteCard(
            title = "ルート名",
            orgName = "出発地",
            destName = "目的地",
            memo = null,
            author = null,
            isPublic = false,
            onCardClick = {},
        )
    }
}
