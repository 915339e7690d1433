/*
 * Draws the Material 3 decoration around the bike model search field's inner editing area: a
 * placeholder, a search icon, a clear icon, colours and padding. The text comes from the UiState
 * query, and edits go back through the view model. The caller supplies innerTextField, and invoke
 * wraps it in TextFieldDefaults.DecorationBox. The clear icon appears only while searchQuery is
 * non-empty. The container slot is an empty lambda, so no filled background box is drawn, even
 * though container colours are given.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel

/** Decoration around the inner text field of the bike model search box. */
private class BikeModelSearchScreenInnerTextField(
    private val uiState: State<BikeModelSearchViewModel.UiState>,
    private val viewModel: BikeModelSearchViewModel,
) {
    /**
     * The value handed to DecorationBox is read from uiState on every recomposition, so the
     * placeholder shows exactly when searchQuery is empty. That value must match what the inner
     * field displays.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit,
    ) {
        TextFieldDefaults.DecorationBox(
            value = uiState.value.searchQuery,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = remember { MutableInteractionSource() },
            placeholder = {
                Text("車種名・メーカー名・型式を入力...")
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "検索",
                    tint = Color.Gray
                )
            },
            trailingIcon = {
                if (uiState.value.searchQuery.isNotEmpty()) {
                    // This is inside the isNotEmpty check, so with a query like "CB" the icon is
                    // shown, and with "" it is left out entirely.
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = "クリア",
                        tint = Color(0xFF11628b),
                        modifier = Modifier
                            .padding(4.dp)
                            .clickable {
                                // Clearing goes through onQueryChanged instead of touching the
                                // field directly. The empty query then flows back through uiState,
                                // which hides this icon and brings back the placeholder.
                                viewModel.onQueryChanged(query = "")
                            }
                    )
                }
            },
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color(0xFF353D4F),
                unfocusedTextColor = Color(0xFF353D4F),
                focusedContainerColor = Color(0xFFE4E7ED),
                unfocusedContainerColor = Color(0xFFE4E7ED),
            ),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            container = {},
        )
    }

}
