/*
 * Shows the nickname edit form from NicknameEditViewModel's uiState and relays one-shot events
 * from its event flow. A message event goes to the snackbar, and a success event passes the saved
 * nickname to onSaveSuccess. Typing goes to updateNickname and the button to save; going back is
 * left to the caller through onNavigateBack.
 */
package com.sysazo.local.bike.presentation.mypage.nicknameedit.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose3.TopBarTitled
import com.sysazo.local.bike.presentation.mypage.nicknameedit.NicknameEditEvent
import com.sysazo.local.bike.presentation.mypage.nicknameedit.NicknameEditViewModel

/**
 * ニックネーム編集画面: the nickname field (its label and empty trailing content are this file's composable
 * singletons), the field error under it, the save button and the failure message. Written from its callers
 * (NicknameEditFragment) and its view model, whose state it shows and whose events it turns into the snackbar and
 * onSaveSuccess.
 */
@Composable
fun NicknameEditScreen(
    viewModel: NicknameEditViewModel,
    onNavigateBack: () -> Unit,
    onSaveSuccess: (String) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps one host across recompositions so that a snackbar in progress is not lost.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so collection starts once when the screen enters composition and stops when
    // it leaves. showSnackbar suspends until the snackbar is gone, so later events wait their
    // turn.
    LaunchedEffect(Unit) {
        viewModel.event.collect { event ->
            when (event) {
                is NicknameEditEvent.ShowToast -> snackbarHostState.showSnackbar(event.message)
                is NicknameEditEvent.SaveSuccess -> onSaveSuccess(event.nickname)
            }
        }
    }

    Scaffold(
        topBar = { TopBarTitled("ニックネーム", onNavigateBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(16.dp),
        ) {
            // A controlled field: each keystroke goes to updateNickname and is shown only once
            // uiState carries it back.
            OutlinedTextField(
                value = uiState.nickname,
                onValueChange = viewModel::updateNickname,
                label = `ComposableSingletons$NicknameEditScreenKt`.lambda_1,
                trailingIcon = `ComposableSingletons$NicknameEditScreenKt`.lambda_2,
                isError = uiState.nicknameError != null,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The field error and the general error message are independent, so both can be shown
            // at once; each appears only when it is non-null.
            uiState.nicknameError?.let { Text(it, color = Color(0xFFE53935)) }
            uiState.errorMessage?.let { Text(it, color = Color(0xFFE53935)) }
            // Disabled while loading so a second save cannot start, and the spinner takes the
            // label's place.
            Button(
                onClick = viewModel::save,
                enabled = !uiState.isLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
            ) {
                if (uiState.isLoading) CircularProgressIndicator() else Text("保存")
            }
        }
    }
}
