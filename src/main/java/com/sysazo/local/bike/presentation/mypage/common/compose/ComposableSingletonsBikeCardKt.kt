/*
 * Supplies three composable lambdas with a RowScope receiver, used as content for bike card
 * buttons. Two are bold white 14sp text labels, and one pairs a platform edit icon with a smaller
 * text label.
 */
package com.sysazo.local.bike.presentation.mypage.common.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * With RowScope as receiver, each lambda runs inside a row, so in lambda3 the 20dp icon, the 3dp
 * spacer and the 12sp text are laid out side by side in that order. Colors and sizes are fixed
 * values here and are not read from a theme.
 */
internal object ComposableSingletonsBikeCardKt {
    // 「車種を追加する」ボタン
    internal var lambda1: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "車種を追加する",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }

    // 登録解除ボタン
    internal var lambda2: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "登録解除",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }

    // 編集ボタン
    internal var lambda3: @Composable RowScope.() -> Unit =
        {
            Icon(
                painter = painterResource(android.R.drawable.ic_menu_edit),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
            Spacer(Modifier.width(3.dp))
            Text(
                text = "編集",
                color = Color.White,
                fontSize = 12.sp,
            )
        }
}
