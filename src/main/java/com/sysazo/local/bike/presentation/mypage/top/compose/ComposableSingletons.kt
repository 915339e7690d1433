/*
 * Holds fixed Compose lambdas that draw the text for two prompts. lambda_1 to lambda_4 cover
 * making a vehicle model the main one: confirm label, cancel label, title and explanatory body.
 * lambda_5 to lambda_8 cover unregistering a model in the same order. Only lambda_5 reads
 * composition state (the theme colors), so each lambda can be built once and reused. The
 * row-scoped lambdas fit slots that expect RowScope content, such as button bodies.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveColors
import app.navrail.DriveColorsProvider

// Nested so that the JVM class name is ComposableSingletons$MyPageTopScreenKt.
object ComposableSingletons {
    object MyPageTopScreenKt {
        /**
         * Confirm label for the main-setting prompt. The RowScope receiver is only there to match
         * the slot type and is not used in the body.
         */
        internal var lambda_1: @Composable RowScope.() -> Unit = {
            Text(
                text = "設定する",
            )
        }
            /**
             * A private setter means only this object can reassign the lambda, so callers treat it
             * as a fixed value.
             */
            private set

        internal var lambda_2: @Composable RowScope.() -> Unit = {
            Text(
                text = "キャンセル",
            )
        }
            private set

        /**
         * Title lambda with no receiver, so it fits a plain composable slot.
         */
        internal var lambda_3: @Composable () -> Unit = {
            Text(
                text = "メイン設定について",
            )
        }
            private set

        /**
         * Body for the main-setting prompt: a Column that stacks its lines from the top and aligns
         * them to the start edge.
         */
        internal var lambda_4: @Composable () -> Unit = {
            val component1 = Arrangement.Top
            val horizontal = Alignment.Start
            Column(
                verticalArrangement = component1,
                horizontalAlignment = horizontal,
            ) {
                val text = "メイン設定は以下の箇所で反映されます。"
                Text(
                    text = text,
                )
                // 8.dp spacers split the body into groups: the intro line, the bullet list of
                // places the main setting applies, and two notes.
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
                Text(
                    text = "・メニューでの車種情報の表示",
                )
                Text(
                    text = "・走行ログ/メンテナンス/カスタマイズの登録時にデフォルトとして設定",
                )
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
                Text(
                    text = "※メイン設定以外の車種で設定・登録・編集も可能です。",
                )
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
                // This note says route search settings are not changed by the main setting and
                // gives the menu path for changing them.
                Text(
                    text = "※ルート検索時の設定には反映されません。メニュー(≡) ＞設定＞排気量・ETC考慮＞「登録車種から設定」から変更してください。",
                )
            }
        }
            private set

        /**
         * Unregister label drawn in the theme's alert color, read from DriveColorsProvider when
         * this lambda composes, so the color follows the current theme.
         */
        internal var lambda_5: @Composable RowScope.() -> Unit = {
            val driveColors: DriveColors = DriveColorsProvider.current
            val alert = driveColors.alert
            Text(
                text = "登録解除",
                color = alert,
            )
        }
            private set

        /**
         * Same cancel text as lambda_2, kept as a separate lambda for the unregister prompt.
         */
        internal var lambda_6: @Composable RowScope.() -> Unit = {
            Text(
                text = "キャンセル",
            )
        }
            private set

        internal var lambda_7: @Composable () -> Unit = {
            Text(
                text = "登録解除について",
            )
        }
            private set

        internal var lambda_8: @Composable () -> Unit = {
            val component1 = Arrangement.Top
            val horizontal = Alignment.Start
            Column(
                verticalArrangement = component1,
                horizontalAlignment = horizontal,
            ) {
                val text = "登録解除した車種は、下記車種設定時の登録車種一覧には表示されなくなります。"
                Text(
                    text = text,
                )
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
                Text(
                    text = "・走行ログ保存時の車種設定",
                )
                Text(
                    text = "・ルート作成時の車種設定",
                )
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
                // Warns that unregistering cannot be undone and that the model must be registered
                // again to use its data.
                Text(
                    text = "一度登録解除すると元に戻すことはできませんので、ご注意ください。登録解除した車種のデータを利用するには新規登録していただく必要があります。",
                )
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
                // The four bullet lines after this note list the data that is kept after
                // unregistering.
                Text(
                    text = "※以下のバイオグラフィ、ツーリング日記のデータは残ります。",
                )
                Text(
                    text = "・走行ログ",
                )
                Text(
                    text = "・メンテナンス情報",
                )
                Text(
                    text = "・カスタマイズ情報",
                )
                Text(
                    text = "・ツーリング日記",
                )
            }
        }
            private set
    }
}
