/*
 * Lets the user choose a bike model from a list narrowed by a search query and optional maker and
 * engine-size filters, or register a model by hand when none fits. BikeModelSearchScreen draws
 * everything from the view model's uiState and sends user input (query, filters, item taps, manual
 * registration) back to it. One-shot results return through the view model's event flow and are
 * passed to the host callbacks. Which dialog is open is local remembered state. The filter and
 * manual-registration dialogs keep draft values and commit them only on Apply or Register. They
 * open the single-choice pickers on top of themselves.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchEvent
import com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel
import com.sysazo.local.bike.presentation.mypage.common.compose.EngineSizeSelectDialog
import kotlinx.coroutines.flow.collectLatest
import app.drive.theme.DriveTheme
import app.compose3.TopBarTitled

/**
 * Shared row height and inner padding for the dialogs below.
 */
private val FilterRowHeight = 48.dp
private val ListItemPadding = 16.dp
private val SearchBarPadding = 12.dp

/** 車種検索画面（検索・フィルタ・車種選択・手動登録） */
@Composable
fun BikeModelSearchScreen(
    viewModel: BikeModelSearchViewModel,
    onBack: () -> Unit,
    onBikeSelected: (selected: BikeModelEntity) -> Unit,
    onManualRegistered: (modelName: String, engineSizeName: String) -> Unit,
    onShowToast: (message: String) -> Unit,
) {
    // Any new uiState from the view model recomposes the screen, so query, filters, loading flag
    // and list always reflect the view model.
    val uiState by viewModel.uiState.collectAsState()
    // Plain remember, not rememberSaveable, so open dialogs are forgotten if the screen is
    // recreated, for example on rotation.
    var showManualDialog by remember { mutableStateOf(false) }
    var showFilterDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; events emitted while no collector is active are not seen here.
    LaunchedEffect(Unit) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is BikeModelSearchEvent.OnBikeSelected -> onBikeSelected(event.bike)
                is BikeModelSearchEvent.OnManualRegistered -> {
                    // The host gets the name and engine-size label exactly as the view model put
                    // them in the event.
                    onManualRegistered(event.modelName, event.engineSize)
                }

                is BikeModelSearchEvent.ShowManualDialog -> {
                    // The view model can open the manual dialog by itself through this event; it
                    // sets the same flag as tapping the manual card.
                    showManualDialog = true
                }

                is BikeModelSearchEvent.ShowToast -> onShowToast(event.message)
            }
        }
    }

    Scaffold(
        topBar = {
            TopBarTitled(
                title = "車種選択",
                onNavigationClick = onBack,
            )
        },
        containerColor = DriveTheme.colors.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(DriveTheme.colors.background),
        ) {
            // Filter button on the left and search field on the right; weight(1f) on the field
            // gives it all the width the button and spacer leave.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 12.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // フィルタボタン
                OutlinedButton(
                    onClick = { showFilterDialog = true },
                    modifier = Modifier
                        .height(48.dp)
                        .padding(start = 12.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = Color.White,
                    ),
                    border = BorderStroke(1.dp, Color(0x80E4E7ED)),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                ) {
                    Text(text = "フィルタ", fontSize = 14.sp)
                }
                Spacer(modifier = Modifier.width(12.dp))
                // 検索テキストフィールド
                BasicTextField(
                    value = uiState.searchQuery,
                    onValueChange = { viewModel.onQueryChanged(it) },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The hint shows only while the query is empty; innerTextField is
                            // drawn after it in the same Box, so the caret sits on the hint's
                            // line.
                            if (uiState.searchQuery.isEmpty()) {
                                Text(text = "車種を検索", color = Color(0xFF909090), fontSize = 14.sp)
                            }
                            innerTextField()
                        }
                    },
                )
            }

            // 選択中のフィルタ
            if (uiState.selectedMaker != null || uiState.selectedEngineSize != null) {
                // The summary row exists only when at least one filter is set, so an unfiltered
                // screen has no empty gap here.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (uiState.selectedMaker != null) {
                        Text(
                            text = uiState.selectedMaker ?: "",
                            color = Color(0xFFE4E7ED),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                    // The gap is added only when both labels are shown; a single filter sits flush
                    // at the start.
                    if (uiState.selectedMaker != null && uiState.selectedEngineSize != null) {
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                    if (uiState.selectedEngineSize != null) {
                        Text(
                            text = uiState.selectedEngineSize ?: "",
                            color = Color(0xFFE4E7ED),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // An 8dp band in a fixed dark colour separates the header from the results.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(Color(0xFF141821)),
            )

            // While loading, the spinner replaces the whole list, so the manual-registration card
            // is not reachable until loading ends.
            if (uiState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = DriveTheme.colors.primary)
                }
            } else {
                // weight(1f) makes the list fill the height left in the Column below the header.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .background(DriveTheme.colors.background),
                ) {
                    // Each tap is routed through the view model; the host only learns of the
                    // choice later, through the OnBikeSelected event.
                    items(uiState.filteredBikes) { bike ->
                        BikeModelItemView(
                            bike = bike,
                            onClick = { viewModel.selectBike(bike) },
                        )
                    }

                    // 手動登録カード
                    item {
                        // Always the last item, so it also appears when the filtered list is
                        // empty.
                        ManualRegisterCard(
                            onClick = {
                                showManualDialog = true
                            },
                        )
                    }
                }
            }
        }
    }

    // フィルタダイアログ
    if (showFilterDialog) {
        // The dialog receives the current filters as starting values; Apply sends the maker, then
        // the engine size, and null clears that filter.
        BikeModelFilterDialog(
            makers = uiState.makers,
            engineSizes = uiState.engineSizes,
            selectedMaker = uiState.selectedMaker,
            selectedEngineSize = uiState.selectedEngineSize,
            onApply = { maker, engineSize ->
                viewModel.onMakerSelected(maker)
                viewModel.onEngineSizeSelected(engineSize)
                showFilterDialog = false
            },
            onDismiss = { showFilterDialog = false },
        )
    }

    // 手動登録ダイアログ
    if (showManualDialog) {
        // Register only forwards to registerManual; showManualDialog is cleared only through
        // onDismiss, that is Cancel or a tap outside.
        ManualRegisterDialog(
            engineSizeItems = uiState.engineSizeItems,
            onDismiss = {
                showManualDialog = false
            },
            onRegister = { name, size ->
                viewModel.registerManual(name, size)
            },
        )
    }
}

/**
 * One result row: model name on top, maker and engine size below, with null fields shown as empty
 * text.
 */
@Composable
fun BikeModelItemView(
    bike: BikeModelEntity,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded margin is part of the tap target too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriveTheme.colors.background)
            .clickable { onClick() }
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
    ) {
        Text(
            text = bike.modelName ?: "",
            color = Color(0xFFE4E7ED),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
        Row(
            modifier = Modifier.padding(top = 4.dp),
        ) {
            Text(
                text = bike.makerName ?: "",
                color = Color(0xFFBBBBBB),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
            // The gap is always there, even when makerName is null and the first label is empty.
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = bike.engineSizeName ?: "",
                color = Color(0xFFBBBBBB),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

@Composable
fun ManualRegisterCard(
    onClick: () -> Unit,
) {
    // The card's padding sits outside it; clicks are handled by the inner Column, so only the
    // card's face reacts to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = DriveTheme.colors.surface),
    ) {
        Column(
            modifier = Modifier
                .clickable { onClick() }
                .padding(12.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "該当の車種が見つかりませんか？",
                color = Color(0xFFE4E7ED),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "手動で車種名・メーカー・排気量を設定する",
                color = Color(0xFF035AC4),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

/**
 * Draft name and engine size live in remember inside this composable. Because the caller removes
 * it from composition when closed, each reopening starts with an empty name and no size.
 */
@Composable
fun ManualRegisterDialog(
    engineSizeItems: List<EngineSizeValue>,
    onDismiss: () -> Unit,
    onRegister: (name: String, size: String) -> Unit,
) {
    var modelName by remember { mutableStateOf("") }
    var selectedEngineSize by remember { mutableStateOf<EngineSizeValue?>(null) }
    var showEngineSizeSelect by remember { mutableStateOf(false) }

    // Tapping outside or pressing back calls onDismiss, the same as Cancel.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = DriveTheme.colors.background),
        ) {
            Column(
                modifier = Modifier.padding(ListItemPadding),
            ) {
                // The name is stored as typed, including surrounding spaces; only the Register
                // button's enabled check looks at blankness.
                OutlinedTextField(
                    value = modelName,
                    onValueChange = { modelName = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("車種名") },
                    singleLine = true,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Acts as a button: tapping the row opens the engine-size picker, and the row then
                // shows the chosen label.
                Text(
                    text = selectedEngineSize?.engineSize ?: "排気量を選択",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(FilterRowHeight)
                        .clickable { showEngineSizeSelect = true },
                    color = Color(0xFFE4E7ED),
                    fontSize = 14.sp,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(onClick = onDismiss) {
                        Text("キャンセル")
                    }
                    // Enabled only with a non-blank name and a chosen size. If the chosen size has
                    // a null label, an empty string is sent.
                    TextButton(
                        onClick = {
                            selectedEngineSize?.let { size ->
                                onRegister(modelName, size.engineSize.orEmpty())
                            }
                        },
                        enabled = modelName.isNotBlank() && selectedEngineSize != null,
                    ) {
                        Text("登録")
                    }
                }
            }
        }
    }

    if (showEngineSizeSelect) {
        // The picker gets the current draft as its selection; choosing an item stores it and
        // closes only the picker, not this dialog.
        EngineSizeSelectDialog(
            items = engineSizeItems,
            selectedItem = selectedEngineSize,
            onItemSelected = {
                selectedEngineSize = it
                showEngineSizeSelect = false
            },
            onDismiss = { showEngineSizeSelect = false },
        )
    }
}

/**
 * Edits a draft of the maker and engine-size filters. Nothing reaches the caller until Apply, and
 * Cancel or dismiss throws the draft away.
 */
@Composable
fun BikeModelFilterDialog(
    makers: List<String>,
    engineSizes: List<String>,
    selectedMaker: String?,
    selectedEngineSize: String?,
    onApply: (maker: String?, engineSize: String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The drafts are seeded from the caller's values when the dialog enters composition; remember
    // has no key, so later changes to selectedMaker or selectedEngineSize while it is open do not
    // reset them.
    var tempMaker by remember { mutableStateOf(selectedMaker) }
    var tempEngineSize by remember { mutableStateOf(selectedEngineSize) }
    var showMakerSelect by remember { mutableStateOf(false) }
    var showEngineSizeSelect by remember { mutableStateOf(false) }

    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = DriveTheme.colors.surface),
        ) {
            Column(
                modifier = Modifier.padding(ListItemPadding),
            ) {
                // Shows the draft maker, or the placeholder label when it is null; tapping opens
                // the maker picker.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(FilterRowHeight)
                        .clickable { showMakerSelect = true },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = tempMaker ?: "メーカー",
                        color = Color(0xFFE4E7ED),
                        fontSize = 16.sp,
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(FilterRowHeight)
                        .clickable { showEngineSizeSelect = true },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = tempEngineSize ?: "排気量",
                        color = Color(0xFFE4E7ED),
                        fontSize = 16.sp,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    TextButton(onClick = onDismiss) {
                        Text("キャンセル")
                    }
                    // Both drafts are sent even if unchanged, so Apply with no edits re-sends the
                    // current filters.
                    TextButton(onClick = { onApply(tempMaker, tempEngineSize) }) {
                        Text("適用")
                    }
                }
            }
        }
    }

    // The picker's "指定なし" row sets the draft back to null, which Apply turns into a cleared
    // filter.
    if (showMakerSelect) {
        SimpleFilterSelectDialog(
            title = "メーカーを選択",
            items = makers,
            selectedItem = tempMaker,
            onItemSelected = {
                tempMaker = it
                showMakerSelect = false
            },
            onDismiss = { showMakerSelect = false },
        )
    }

    // Same flow as the maker picker, but over the plain engine-size strings given to this dialog.
    if (showEngineSizeSelect) {
        SimpleFilterSelectDialog(
            title = "排気量を選択",
            items = engineSizes,
            selectedItem = tempEngineSize,
            onItemSelected = {
                tempEngineSize = it
                showEngineSizeSelect = false
            },
            onDismiss = { showEngineSizeSelect = false },
        )
    }
}

/**
 * Single-choice list for one filter. The first row always means no filter and reports null.
 * Picking a row reports it and leaves closing to the caller, while the confirm button only
 * dismisses.
 */
@Composable
fun SimpleFilterSelectDialog(
    title: String,
    items: List<String>,
    selectedItem: String?,
    onItemSelected: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("閉じる")
            }
        },
        title = {
            Text(
                text = title,
                style = DriveTheme.typography.title,
            )
        },
        text = {
            LazyColumn {
                // 指定なし
                item {
                    // Reports null rather than an empty string, so callers can tell "no filter"
                    // apart from a real value.
                    Text(
                        text = "指定なし",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemSelected(null) }
                            .padding(vertical = 12.dp),
                    )
                }
                // The current choice is marked by string equality; with selectedItem null no row
                // is highlighted.
                items(items) { item ->
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemSelected(item) }
                            .padding(vertical = 12.dp),
                        color = if (item == selectedItem) Color(0xFF035AC4) else Color.Unspecified,
                    )
                }
            }
        },
    )
}

@Preview
@Composable
private fun ManualRegisterDialogPreview() {
    DriveTheme {
        // With an empty list the engine-size picker has nothing to offer, so this preview shows
        // only the name field and its buttons.
        ManualRegisterDialog(
            engineSizeItems = emptyList(),
            onDismiss = {},
            onRegister = { _, _ -> },
        )
    }
}

@Preview
@Composable
private fun EngineSizeSelectDialogPreview() {
    DriveTheme {
        // Five labelled sizes with string ids let the picker render a realistic list with nothing
        // selected.
        val items = listOf(
            EngineSizeValue("1", "〜49cc"),
            EngineSizeValue("2", "50〜124cc"),
            EngineSizeValue("3", "125〜249cc"),
            EngineSizeValue("4", "250〜399cc"),
            EngineSizeValue("5", "400cc〜"),
        )
        // Preview用ダミー
        EngineSizeSelectDialog(
            items = items,
            selectedItem = null,
            onItemSelected = {},
            onDismiss = {},
        )
    }
}
