/*
 * Holds composable lambdas for the my-route edit screen, each created once as a property of a
 * nested object. One is a bold cancel label for a button row. The other four render fixed sample
 * layouts: two screen states and two register-limit dialog panels, all wired to no-op callbacks.
 * The lambdas share no state; each one remembers its own callbacks and SnackbarHostState, so they
 * can be composed independently and in any order.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.bike.ui.DriveIconTextButton

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteEditViewModel

import style.IconTint

import app.drive.theme.DriveTheme

internal object ComposableSingletons {

    // Shared composable lambdas of the my-route edit screen: button content and previews.
    internal object MyRouteEditScreenKt {

        /**
         * The RowScope receiver lets this label be passed as a button's row content. The text
         * comes from R.string.cancel, drawn bold in the theme's medium button typography.
         */
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel),
                fontWeight = FontWeight.Bold,
                style = DriveTheme.typography.buttonMediumTypography
            )
        }

        /**
         * Sample editable state: name and memo are empty and saving is disabled. The seven
         * positional callbacks are matched by position to MyRouteEditScreenContent's parameters,
         * in the order no-arg, no-arg, String, String, Boolean, Boolean, no-arg. Reordering them
         * would bind handlers to the wrong parameters. remember keeps each no-op instance stable
         * across recompositions.
         */
        internal val lambda_2: @Composable () -> Unit = {
            MyRouteEditScreenContent(
                uiState = MyRouteEditViewModel.UiState(
                    nameText = "",
                    memoText = "",
                    routeName = "サンプル市サンプル町１丁目１",
                    address = "サンプル市サンプル町１丁目１",
                    isEditable = true,
                    isSaveButtonEnabled = false
                ),
                remember { {} },
                remember { {} },
                remember { { _: String -> } },
                remember { { _: String -> } },
                remember { { _: Boolean -> } },
                remember { { _: Boolean -> } },
                remember { {} },
                snackbarHostState = remember { SnackbarHostState() }
            )
        }

        /**
         * Dialog-style panel: dark background with corners rounded by 4 percent of the size. The
         * 24dp padding is applied after the background, so the colour also fills the padded area.
         */
        internal val lambda_3: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .s(max = 360.dp)
                    .background(
                        color = Color(0xFF232834),
                        shape = RoundedCornerShape(4)
                    )
                    .padding(24.dp),
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.n
            ) {
                // A fixed sample message, shown as the dialog body text.
                RegisterLimitDialogBody("ルート保存数の上限（50件）に達しています。プレミアムプラス会員になりますと100件のルートを保存できます。")
                Spacer(
                    modifier = Modifier.e(24.dp)
                )
                // Both dialog button callbacks are remembered no-ops, so tapping does nothing
                // here.
                RegisterLimitDialogButtons(
                    remember { {} },
                    remember { {} }
                )
            }
        }

        /**
         * Same panel as lambda_3 with a different fixed message, but it ends in a single OK button
         * instead of the two-button row.
         */
        internal val lambda_4: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .s(max = 360.dp)
                    .background(
                        color = Color(0xFF232834),
                        shape = RoundedCornerShape(4)
                    )
                    .padding(24.dp),
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.n
            ) {
                RegisterLimitDialogBody("ルートの保存に失敗しました。ルート保存数の上限（100件）に達しています。ルート一覧画面から削除をお願いいたします。")
                Spacer(
                    modifier = Modifier.e(24.dp)
                )
                // Shows R.string.ok with medium icon tint; the click handler is a remembered
                // no-op.
                DriveIconTextButton(
                    modifier = Modifier.d(1f),
                    text = R.string.ok,
                    iconTint = IconTint.MEDIUM,
                    onClick = remember { {} }
                )
            }
        }

        /**
         * Unlike lambda_2, this sets titleResId to the save title, sets isLoading explicitly to
         * false and makes the form non-editable. The callback order stays the same as in lambda_2.
         */
        internal val lambda_5: @Composable () -> Unit = {
            MyRouteEditScreenContent(
                uiState = MyRouteEditViewModel.UiState(
                    titleResId = R.string.my_route_save_title,
                    isLoading = false,
                    nameText = "",
                    memoText = "",
                    routeName = "サンプル市サンプル町１丁目１",
                    address = "サンプル市サンプル町１丁目１",
                    isEditable = false,
                    isSaveButtonEnabled = false
                ),
                remember { {} },
                remember { {} },
                remember { { _: String -> } },
                remember { { _: String -> } },
                remember { { _: Boolean -> } },
                remember { { _: Boolean -> } },
                remember { {} },
                snackbarHostState = remember { SnackbarHostState() }
            )
        }
    }
}
