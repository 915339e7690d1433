/*
 * Holds ready-made composable lambdas for the my-route screen: text content for a delete and a
 * cancel button, the title and message of a delete confirmation dialog, and four preview
 * renderings of ChildMyRouteContent. Each text lambda reads its colour from a theme attribute
 * through getThemeColor on the current Context, so the colour follows the active theme at
 * composition time rather than being fixed. The preview lambdas differ only in the list,
 * SearchStatus and SearchErrorType they pass: Success with the preview route list, Loading and
 * NoData with an empty list, and Failed with an empty list and a network error. Every preview
 * passes no-op callbacks for all seven click handlers, so nothing happens when a control is
 * tapped.
 */
package com.sysazo.local.bike.presentation.myroute.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import app.util8.getThemeColor

/**
 * The button lambdas have a RowScope receiver so they can be passed straight to a row-based
 * content slot, while the dialog lambdas take no receiver. The dialog title is 16 sp and bold and
 * the message is 14 sp, both in the main text colour. The delete label is bold in the error
 * colour, and cancel uses the sub colour at default weight. In the previews each callback is
 * wrapped in remember, so the same lambda instance is kept across recompositions. Every call also
 * passes an error type, including the Success and Loading cases.
 */
object ChildMyRouteScreenComposables {

    /**
     *  削除ボタンの文言描画用。
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.delete),
            color = Color(color = LocalContext.current.getThemeColor(R.attr.text_error)),
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     *  キャンセルボタンの文言描画用。
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
            color = Color(color = LocalContext.current.getThemeColor(R.attr.text_sub)),
        )
    }

    /**
     *  削除確認ダイアログのタイトル描画用。
     */
    internal val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.my_route_delete_confirm_dialog_title),
            color = Color(color = LocalContext.current.getThemeColor(R.attr.text_main)),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     *  削除確認ダイアログのメッセージ描画用。
     */
    internal val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.my_route_edit_data_delete_confirm_dialog_message),
            color = Color(color = LocalContext.current.getThemeColor(R.attr.text_main)),
            fontSize = 14.sp,
        )
    }

    /**
     * マイルート画面一覧表示プレビュー描画用。
     */
    internal val lambda5: @Composable () -> Unit = {
        ChildMyRouteContent(
            myRouteList = getPreviewMyRouteList(),
            searchStatus = SearchStatus.Success,
            routeListErrorType = SearchErrorType.NETWORK_ERROR,
            onClickNavigate = remember { {} },
            onClickRouteSelection = remember { {} },
            onClickRouteEdit = remember { {} },
            onClickRouteDelete = remember { {} },
            onClickDisplayRouteList = remember { {} },
            onClickBackHome = remember { {} },
        )
    }

    /**
     * マイルート画面読み込み中プレビュー描画用。
     */
    internal val lambda6: @Composable () -> Unit = {
        ChildMyRouteContent(
            myRouteList = emptyList(),
            searchStatus = SearchStatus.Loading,
            routeListErrorType = SearchErrorType.NETWORK_ERROR,
            onClickNavigate = remember { {} },
            onClickRouteSelection = remember { {} },
            onClickRouteEdit = remember { {} },
            onClickRouteDelete = remember { {} },
            onClickDisplayRouteList = remember { {} },
            onClickBackHome = remember { {} },
        )
    }

    /**
     * マイルート画面ルートがない場合のプレビュー描画用。
     */
    internal val lambda7: @Composable () -> Unit = {
        ChildMyRouteContent(
            myRouteList = emptyList(),
            searchStatus = SearchStatus.NoData,
            routeListErrorType = SearchErrorType.MY_ROUTE_NO_RESULT,
            onClickNavigate = remember { {} },
            onClickRouteSelection = remember { {} },
            onClickRouteEdit = remember { {} },
            onClickRouteDelete = remember { {} },
            onClickDisplayRouteList = remember { {} },
            onClickBackHome = remember { {} },
        )
    }

    /**
     * マイルート画面エラー表示プレビュー描画用。
     */
    internal val lambda8: @Composable () -> Unit = {
        ChildMyRouteContent(
            myRouteList = emptyList(),
            searchStatus = SearchStatus.Failed,
            routeListErrorType = SearchErrorType.NETWORK_ERROR,
            onClickNavigate = remember { {} },
            onClickRouteSelection = remember { {} },
            onClickRouteEdit = remember { {} },
            onClickRouteDelete = remember { {} },
            onClickDisplayRouteList = remember { {} },
            onClickBackHome = remember { {} },
        )
    }

}
