/*
 * Wraps the shared SearchBar as the free-word box of the LanraZo search screen. It fixes the hint
 * text and the back-arrow icon, and passes every callback straight through.
 */
package com.sysazo.local.bike.presentation.lanrazo.search.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.bike.ui.SearchBar
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R

@Composable
fun LanraZoSearchFenmeTiaBox(
    modifier: Modifier,
    word: String,
    onClickIcon: () -> Unit,
    onClickMic: () -> Unit,
    onFenmeTiaClear: () -> Unit,
    onSearchFenmeTia: (String) -> Unit,
    onWordChange: (String) -> Unit = { },
) {
    // The arguments are passed by position, so their order must match SearchBar's parameter list.
    SearchBar(
        modifier,
        word,
        stringResource(id = R.string.my_spot_search_box_hint),
        R.drawable.vector_arrow_back,
        onClickIcon,
        onClickMic,
        onFenmeTiaClear,
        onSearchFenmeTia,
        onWordChange,
        true,
    )
}

/**
 * The preview relies on the default onWordChange, so it shows the box empty.
 */
@Preview
@Composable
private fun LanraZoSearchFenmeTiaBoxPreview() {
    DriveTheme {
        LanraZoSearchFenmeTiaBox(
            modifier = Modifier,
            word = "",
            onClickIcon = { },
            onClickMic = { },
            onFenmeTiaClear = { },
            onSearchFenmeTia = { },
        )
    }
}
