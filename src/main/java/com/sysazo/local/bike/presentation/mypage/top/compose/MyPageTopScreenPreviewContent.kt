/*
 * Renders the my page top content for a fixed UI state, with its own snackbar host and handlers
 * that do nothing.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel

internal class MyPageTopScreenPreviewContent(private val uiState: MyPageTopViewModel.UiState) {

    @Composable
    operator fun invoke() {
        // remember keeps one SnackbarHostState across recompositions instead of making a new one
        // each time.
        val hostState = remember { SnackbarHostState() }
        // Arguments are positional, so their order must match MyPageTopScreenContent's parameters;
        // the GarageEntity lambdas ignore their bike.
        MyPageTopScreenContent(
            uiState,
            hostState,
            null,
            null,
            null,
            {},
            {},
            {},
            {},
            {},
            { _: GarageEntity -> },
            { _: GarageEntity -> },
            {},
            { _: GarageEntity -> },
            {},
            { _: GarageEntity -> },
            { _: GarageEntity -> },
            {},
            {},
            { _: GarageEntity -> },
            { _: GarageEntity -> }
        )
    }
}
