/*
 * Renders the bike registration and edit form in Jetpack Compose and sends user actions back to a
 * BikeEditViewModel. BikeEditScreen collects the view model's state and one-shot events, then
 * hands plain values and lambdas to BikeEditScreenContent. That content draws the setting rows,
 * the image picker and the save button, and shows whichever dialog the state flags switch on. No
 * dialog holds its own visibility: each shows while its flag is true and closes only once the
 * caller clears that flag. Purchase dates travel as eight-digit yyyyMMdd strings and the ETC
 * choice as the integers 0, 1 and 2.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel
import app.bike.ui.DialogButtonBar
import app.drive.theme.DriveTheme
import app.drive.theme.getColors
import app.textinput.CaptionText
import app.textinput.CustomDialog
import app.textinput.HeaderText
import app.textinput.LabeledTextField
import java.util.Calendar
import java.util.TimeZone

private val ETC_STATUS_LABELS = listOf("なし", "ETC", "ETC2.0")
private val BikeImageSize = 80.dp
private val ChipCornerRadius = 20.dp
private val InfoCardCornerRadius = 8.dp
private val SettingItemHorizontalPadding = 12.dp
/**
 * SettingItemVerticalPadding and several sizes below are defined by other constants instead of
 * literals, so editing one moves others. This padding is 20dp because ChipCornerRadius is. The
 * value inset and padding follow InfoCardCornerRadius (8dp), the icon spacing follows
 * SettingItemRequiredHorizontalPadding (4dp), and the value box's minimum width follows
 * BikeImageSize (80dp).
 */
private val SettingItemVerticalPadding = ChipCornerRadius
private val SettingItemTitleSize = 16.sp
private val SettingItemRequiredMarginStart = 6.dp
private val SettingItemRequiredCornerRadius = 2.dp
private val SettingItemRequiredHorizontalPadding = 4.dp
private val SettingItemRequiredVerticalPadding = SettingItemRequiredCornerRadius
private val SettingItemRequiredTextSize = 10.sp
private val SettingItemValueMarginStart = InfoCardCornerRadius
private val SettingItemValueCornerRadius = SettingItemHorizontalPadding
private val SettingItemValueBorderWidth = 1.dp
private val SettingItemValueHorizontalPadding = SettingItemValueMarginStart
private val SettingItemValueIconSize = 18.dp
private val SettingItemValueIconSpacing = SettingItemRequiredHorizontalPadding
private val SettingItemValueBgMinWidth = BikeImageSize
private val SettingItemValueTextSize = 16.sp
private val SettingItemArrowIconSize = 16.dp
private val EmergencySectionDividerHeight = 10.dp
private val EmergencySectionDescriptionSize = 14.sp

// Matches the whole input when it is up to three digits with at most one decimal place
private val ValidNumberInputPattern = Regex("\\d{0,3}(\\.\\d?)?")

/**
 * Stateful entry point: it reads everything from viewModel and passes only values and lambdas on,
 * so BikeEditScreenContent can run in previews without a view model. Taps on the nickname, model,
 * purchase date, ETC, body type, VIN and fuel type rows go to the caller's lambdas. Actions inside
 * the dialogs, and taps on the engine size and fuel rows, call the view model directly.
 */
@Composable
fun BikeEditScreen(
    viewModel: BikeEditViewModel,
    onBack: () -> Unit,
    onSaveSuccess: () -> Unit,
    onPickImage: () -> Unit,
    onNicknameClick: () -> Unit = {},
    onModelNameClick: () -> Unit = {},
    onPurchaseDateClick: () -> Unit = {},
    onEtcStatusClick: () -> Unit = {},
    onVehicleBodyTypeClick: () -> Unit = {},
    onVinClick: () -> Unit = {},
    onFuelTypeClick: () -> Unit = {}
) {
    // collectAsState recomposes this screen whenever uiState emits, so each field passed below is
    // the latest value.
    val uiState by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, this collector starts once and runs as long as the screen stays composed. Any
    // emitted event, whatever its value, is treated as a finished save and calls onSaveSuccess.
    LaunchedEffect(Unit) {
        viewModel.event.collect {
            onSaveSuccess()
        }
    }

    // Keyed on the message, so the effect restarts only when errorMessage changes. A new non-null
    // text shows one snackbar and null shows nothing. Setting the same text again while it is
    // still the current value does not show a second one.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            snackbarHostState.showSnackbar(it)
        }
    }

    // The engine size, ETC and purchase date callbacks store the new value before hiding their
    // dialog, so one pick both saves the choice and closes the dialog.
    BikeEditScreenContent(
        nickname = uiState.nickname,
        modelName = uiState.modelName,
        isOtherModel = uiState.isOtherModel,
        engineSize = uiState.engineSize,
        engineSizeItems = uiState.engineSizeItems,
        showEngineSizeDialog = uiState.showEngineSizeDialog,
        purchaseDate = uiState.purchaseDate,
        etcStatus = uiState.etcStatus,
        imageBytes = uiState.imageBytes,
        imagePath = uiState.imagePath,
        isLoading = uiState.isLoading,
        isEditMode = viewModel.isEditMode(),
        showEtcDialog = uiState.showEtcDialog,
        showBikeNameDialog = uiState.showBikeNameDialog,
        showPurchaseDatePicker = uiState.showPurchaseDatePicker,
        editingNickname = uiState.editingNickname,
        isSafetyMember = uiState.isSafetyMember,
        vin = uiState.vin,
        vehicleBodyType = uiState.vehicleBodyType,
        fuelType = uiState.fuelType,
        fuelEfficiency = uiState.fuelEfficiency,
        fuelCapacity = uiState.fuelCapacity,
        showFuelEfficiencyDialog = uiState.showFuelEfficiencyDialog,
        showFuelCapacityDialog = uiState.showFuelCapacityDialog,
        snackbarHostState = snackbarHostState,
        onBack = onBack,
        onPickImage = onPickImage,
        onNicknameClick = onNicknameClick,
        onModelNameClick = onModelNameClick,
        onPurchaseDateClick = onPurchaseDateClick,
        onEtcStatusClick = onEtcStatusClick,
        onVehicleBodyTypeClick = onVehicleBodyTypeClick,
        onVinClick = onVinClick,
        onFuelTypeClick = onFuelTypeClick,
        onEngineSizeClick = { viewModel.showEngineSizeDialog() },
        onEngineSizeSelected = { engineSize ->
            viewModel.updateEngineSize(engineSize)
            viewModel.hideEngineSizeDialog()
        },
        onEngineSizeDismiss = { viewModel.hideEngineSizeDialog() },
        onEtcSelected = {
            viewModel.updateEtcStatus(it)
            viewModel.hideEtcDialog()
        },
        onEtcDismiss = { viewModel.hideEtcDialog() },
        onEditingNicknameChange = { viewModel.updateEditingNickname(it) },
        onBikeNameConfirm = { viewModel.confirmBikeName() },
        onBikeNameDismiss = { viewModel.hideBikeNameDialog() },
        onPurchaseDateSelected = { dateStr ->
            viewModel.updatePurchaseDate(dateStr)
            viewModel.hidePurchaseDatePicker()
        },
        onPurchaseDateDismiss = { viewModel.hidePurchaseDatePicker() },
        onFuelEfficiencyClick = { viewModel.showFuelEfficiencyDialog() },
        onFuelEfficiencyConfirm = { viewModel.confirmFuelEfficiency(it) },
        onFuelEfficiencyDismiss = { viewModel.hideFuelEfficiencyDialog() },
        onFuelCapacityClick = { viewModel.showFuelCapacityDialog() },
        onFuelCapacityConfirm = { viewModel.confirmFuelCapacity(it) },
        onFuelCapacityDismiss = { viewModel.hideFuelCapacityDialog() },
        onSave = { viewModel.save() }
    )
}

/**
 * Stateless form body. Every value and callback has a default, so previews can call it with only a
 * few arguments. Rows are drawn in a fixed order inside a scrolling Column: the engine size row
 * appears only when isOtherModel is true, and the body type, VIN and fuel type rows only when
 * isSafetyMember is true.
 */
@Composable
internal fun BikeEditScreenContent(
    nickname: String = "",
    modelName: String = "",
    isOtherModel: Boolean = false,
    engineSize: String = "",
    engineSizeItems: List<EngineSizeValue> = emptyList(),
    showEngineSizeDialog: Boolean = false,
    purchaseDate: String = "",
    etcStatus: Int = 0,
    imageBytes: ByteArray? = null,
    imagePath: String? = null,
    isLoading: Boolean = false,
    isEditMode: Boolean = false,
    showEtcDialog: Boolean = false,
    showBikeNameDialog: Boolean = false,
    showPurchaseDatePicker: Boolean = false,
    editingNickname: String = "",
    isSafetyMember: Boolean = false,
    vin: String = "",
    vehicleBodyType: String = "",
    fuelType: String = "",
    fuelEfficiency: String = "",
    fuelCapacity: String = "",
    showFuelEfficiencyDialog: Boolean = false,
    showFuelCapacityDialog: Boolean = false,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onBack: () -> Unit = {},
    onPickImage: () -> Unit = {},
    onNicknameClick: () -> Unit = {},
    onModelNameClick: () -> Unit = {},
    onPurchaseDateClick: () -> Unit = {},
    onEtcStatusClick: () -> Unit = {},
    onVehicleBodyTypeClick: () -> Unit = {},
    onVinClick: () -> Unit = {},
    onFuelTypeClick: () -> Unit = {},
    onEngineSizeClick: () -> Unit = {},
    onEngineSizeSelected: (String) -> Unit = {},
    onEngineSizeDismiss: () -> Unit = {},
    onEtcSelected: (Int) -> Unit = {},
    onEtcDismiss: () -> Unit = {},
    onEditingNicknameChange: (String) -> Unit = {},
    onBikeNameConfirm: () -> Unit = {},
    onBikeNameDismiss: () -> Unit = {},
    onPurchaseDateSelected: (String) -> Unit = {},
    onPurchaseDateDismiss: () -> Unit = {},
    onFuelEfficiencyClick: () -> Unit = {},
    onFuelEfficiencyConfirm: (String) -> Unit = {},
    onFuelEfficiencyDismiss: () -> Unit = {},
    onFuelCapacityClick: () -> Unit = {},
    onFuelCapacityConfirm: (String) -> Unit = {},
    onFuelCapacityDismiss: () -> Unit = {},
    onSave: () -> Unit = {}
) {
    // contentWindowInsets is zero, so innerPadding carries only the space taken by the top bar,
    // and the Scaffold adds no system bar insets to the content.
    Scaffold(
        topBar = {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                // The title, like the save button text, depends only on isEditMode.
                Text(text = if (isEditMode) "バイク編集" else "バイク登録")
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Everything in this Column scrolls together, including the image and the save button.
            // The progress indicator sits outside it, so it stays centred over the Box.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // The required badge is display only: the save button's enabled state depends on
                // isLoading alone.
                BikeEditSettingItem(label = "ニックネーム", value = nickname, isRequired = true, onClick = onNicknameClick)
                BikeEditSettingItem(label = "車種", value = modelName, isRequired = true, onClick = onModelNameClick)
                if (isOtherModel) {
                    BikeEditSettingItem(label = "排気量", value = engineSize, isRequired = true, onClick = onEngineSizeClick)
                }
                // Shown through formatPurchaseDate, while the date picker receives the raw string.
                BikeEditSettingItem(
                    label = "購入日",
                    value = formatPurchaseDate(purchaseDate),
                    isRequired = false,
                    onClick = onPurchaseDateClick
                )
                // A status outside 0–2 formats to null. That null becomes an empty string, so the
                // row falls back to its placeholder.
                BikeEditSettingItem(
                    label = "ETC",
                    value = formatEtcStatus(etcStatus) ?: "",
                    isRequired = false,
                    onClick = onEtcStatusClick
                )
                EtcInfoCard()
                // Fuel values are displayed exactly as held in state; the input limits apply only
                // inside BikeNumberInputDialog.
                BikeEditSettingItem(label = "燃費", value = fuelEfficiency, isRequired = false, onClick = onFuelEfficiencyClick)
                BikeEditSettingItem(label = "タンク容量", value = fuelCapacity, isRequired = false, onClick = onFuelCapacityClick)
                if (isSafetyMember) {
                    // A 10dp blank strip separates this optional section from the rows above.
                    Spacer(modifier = Modifier.fillMaxWidth().height(EmergencySectionDividerHeight))
                    BikeEditSettingItem(label = "車体形状", value = vehicleBodyType, isRequired = false, onClick = onVehicleBodyTypeClick)
                    BikeEditSettingItem(label = "車台番号", value = vin, isRequired = false, onClick = onVinClick)
                    BikeEditSettingItem(label = "燃料", value = fuelType, isRequired = false, onClick = onFuelTypeClick)
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = SettingItemVerticalPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // The bitmap is decoded once per imageBytes key. ByteArray equality is by
                    // identity, so a new array with the same bytes decodes again. decodeByteArray
                    // returns null for bytes it cannot decode, which leaves the 80dp box empty but
                    // still clickable.
                    val bitmap = remember(imageBytes) {
                        imageBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }
                    }
                    Box(modifier = Modifier.size(BikeImageSize).clickable(onClick = onPickImage)) {
                        if (bitmap != null) {
                            Image(
                                bitmap = bitmap,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
                // The button is disabled while isLoading, so onSave cannot be called again until
                // the loading flag clears.
                Button(
                    onClick = onSave,
                    enabled = !isLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SettingItemHorizontalPadding, vertical = SettingItemVerticalPadding)
                ) {
                    Text(text = if (isEditMode) "保存" else "登録")
                }
            }
            // Drawn after the Column inside the same Box, so it sits on top of the form.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        // Dialogs are composed outside the Box, and their visibility comes only from these flags.
        // Closing one therefore needs the caller to set its flag back to false.
        if (showEtcDialog) {
            EtcSelectionDialog(currentValue = etcStatus, onSelect = onEtcSelected, onDismiss = onEtcDismiss)
        }
        if (showBikeNameDialog) {
            // editingNickname seeds the field only when the dialog first composes. Later changes
            // to it are not pushed into the open dialog.
            BikeNameEditDialog(
                initialNickname = editingNickname,
                onEditingChange = onEditingNicknameChange,
                onConfirm = onBikeNameConfirm,
                onDismiss = onBikeNameDismiss
            )
        }
        if (showPurchaseDatePicker) {
            // The picker gets the raw yyyyMMdd string. Any value that is not eight characters long
            // opens the picker on today's date.
            PurchaseDatePickerDialog(
                initialDate = purchaseDate,
                onDateSelected = onPurchaseDateSelected,
                onDismiss = onPurchaseDateDismiss
            )
        }
        if (showFuelEfficiencyDialog) {
            // Both fuel dialogs share BikeNumberInputDialog and differ only in title, unit, and
            // the value and callbacks they bind.
            BikeNumberInputDialog(
                title = "燃費",
                unit = "km/L",
                description = "小数点以下1桁まで入力できます",
                initialValue = fuelEfficiency,
                onConfirm = onFuelEfficiencyConfirm,
                onDismiss = onFuelEfficiencyDismiss
            )
        }
        if (showFuelCapacityDialog) {
            BikeNumberInputDialog(
                title = "タンク容量",
                unit = "L",
                description = "小数点以下1桁まで入力できます",
                initialValue = fuelCapacity,
                onConfirm = onFuelCapacityConfirm,
                onDismiss = onFuelCapacityDismiss
            )
        }
    }
}

/**
 * One tappable form row: the label, a badge when isRequired is true, then the value pushed to the
 * end. With isEditing false, the value is plain text followed by an arrow. With isEditing true,
 * the value sits in a bordered box, and iconResId adds a leading icon.
 */
@Composable
private fun BikeEditSettingItem(
    label: String,
    value: String,
    isRequired: Boolean,
    onClick: () -> Unit,
    iconResId: Int? = null,
    isEditing: Boolean = false
) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = SettingItemHorizontalPadding, vertical = SettingItemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = getColors().textPrimary,
            fontSize = SettingItemTitleSize,
            fontWeight = FontWeight.Bold
        )
        // The badge applies outer padding (its gap from the label), then the background, then
        // inner padding, so the colour fills only the inner area around the text.
        if (isRequired) {
            Text(
                text = "必須",
                modifier = Modifier
                    .padding(start = SettingItemRequiredMarginStart)
                    .background(getColors().badgeBackground, RoundedCornerShape(SettingItemRequiredCornerRadius))
                    .padding(
                        horizontal = SettingItemRequiredHorizontalPadding,
                        vertical = SettingItemRequiredVerticalPadding
                    ),
                color = getColors().badgeText,
                fontSize = SettingItemRequiredTextSize,
                fontWeight = FontWeight.Normal
            )
        }
        // The weighted spacer takes all free width and pushes the value group to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        if (isEditing) {
            // defaultMinSize keeps the box at least 80dp wide even for a short value.
            Box(
                modifier = Modifier
                    .padding(start = SettingItemValueMarginStart)
                    .defaultMinSize(minWidth = SettingItemValueBgMinWidth)
                    .border(
                        SettingItemValueBorderWidth,
                        getColors().textPrimary,
                        RoundedCornerShape(SettingItemValueCornerRadius)
                    )
                    .padding(horizontal = SettingItemValueHorizontalPadding)
            ) {
                if (iconResId != null) {
                    Icon(
                        painter = painterResource(iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(SettingItemValueIconSize),
                        tint = getColors().iconTint
                    )
                }
                // When an icon is present, the start padding is 18dp + 4dp = 22dp, so the centred
                // text clears the icon. The top and bottom padding reuse the 8dp horizontal
                // padding constant.
                Text(
                    text = value,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(
                            start = if (iconResId != null) SettingItemValueIconSize + SettingItemValueIconSpacing else 0.dp,
                            top = SettingItemValueHorizontalPadding,
                            bottom = SettingItemValueHorizontalPadding
                        ),
                    color = getColors().textPrimary,
                    fontSize = SettingItemValueTextSize,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        } else {
            Row(
                modifier = Modifier.padding(start = SettingItemValueMarginStart),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isNotBlank sends whitespace-only values to the placeholder as well as empty
                // ones.
                Text(
                    text = if (value.isNotBlank()) value else "未設定",
                    color = getColors().textPrimary,
                    fontSize = SettingItemValueTextSize,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // This spacer's size comes from the 8dp margin constant, which sets the gap
                // between the value text and the arrow.
                Spacer(modifier = Modifier.size(SettingItemValueMarginStart))
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right_vector),
                    contentDescription = null,
                    modifier = Modifier.size(SettingItemArrowIconSize)
                )
            }
        }
    }
}

/**
 * inputText is remembered without a key, so it takes initialNickname only on first composition.
 * Every keystroke is also forwarded to onEditingChange. onConfirm carries no text, so the caller
 * must already hold the typed value from those calls when save is pressed.
 */
@Composable
internal fun BikeNameEditDialog(
    initialNickname: String = "",
    onEditingChange: (String) -> Unit = {},
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    var inputText by remember { mutableStateOf(initialNickname) }
    CustomDialog(
        onDismissRequest = onDismiss,
        headerContent = { HeaderText(text = "ニックネーム") },
        bodyContent = {
            LabeledTextField(
                value = inputText,
                onValueChange = {
                    inputText = it
                    onEditingChange(it)
                }
            )
        },
        footerContent = {
            DialogButtonBar(positiveText = "保存", onClickPositive = onConfirm, modifier = Modifier, cancelString = "キャンセル", cancelCallback = onDismiss)
        }
    )
}

/**
 * Decimal entry dialog shared by the fuel efficiency and tank capacity rows. The unit only feeds
 * the field label, and confirm hands the current text to onConfirm.
 */
@Composable
private fun BikeNumberInputDialog(
    title: String,
    unit: String,
    description: String,
    initialValue: String = "",
    onConfirm: (String) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // The field is seeded from initialValue only when the dialog first composes. Typing stays
    // local until confirm, so cancelling changes nothing. An edit is taken only when the whole
    // text is 0–3 digits with an optional dot and up to one digit (ValidNumberInputPattern). So
    // "123.4", "12." and "." pass, while "1234" and "1.23" are dropped.
    var inputText by remember { mutableStateOf(initialValue) }
    // Confirm strips trailing dots before passing the text on: "12." is sent as "12", "." as an
    // empty string, and "3.5" unchanged. Both dismissing and cancelling call onDismiss.
    CustomDialog(
        onDismissRequest = onDismiss,
        headerContent = { HeaderText(text = title) },
        bodyContent = {
            CaptionText(text = description)
            Spacer(modifier = Modifier.height(12.dp))
            LabeledTextField(
                value = inputText,
                onValueChange = { inputText = it },
                label = "単位: $unit",
                keyboardType = KeyboardType.Decimal,
                regex = ValidNumberInputPattern
            )
        },
        footerContent = {
            DialogButtonBar(
                positiveText = "保存",
                onClickPositive = { onConfirm(inputText.trimEnd('.')) },
                modifier = Modifier,
                cancelString = "キャンセル",
                cancelCallback = onDismiss
            )
        }
    )
}

/**
 * Fixed explanatory card under the ETC row. The message reserves 32dp at its end so it does not
 * run beneath the 24dp close button pinned to the top-end corner.
 */
@Composable
private fun EtcInfoCard(
    onClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(getColors().infoCardBackground, RoundedCornerShape(InfoCardCornerRadius))
            .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
    ) {
        Text(
            text = "「ETCあり」にすると、ETC利用とスマートIC利用の設定が自動でONになります。検索時に変更する場合は、ルート検索画面の設定から変更できます。",
            modifier = Modifier.padding(end = 32.dp),
            color = getColors().textSecondary,
            fontSize = 13.sp
        )
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Single-choice list of ETC types keyed 0, 1 and 2, the same codes formatEtcStatus reads. Tapping
 * either the row or its radio button calls onSelect with that key at once, and the footer button
 * only calls onDismiss. A currentValue outside 0–2 leaves no button selected.
 */
@Composable
internal fun EtcSelectionDialog(
    currentValue: Int = 0,
    onSelect: (Int) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    val items = listOf(0 to "なし", 1 to "ETC（1.0）", 2 to "ETC2.0")
    CustomDialog(
        onDismissRequest = onDismiss,
        headerContent = { HeaderText(text = "ETC") },
        bodyContent = {
            Column {
                items.forEach { (key, label) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(key) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = key == currentValue, onClick = { onSelect(key) })
                        Text(text = label)
                    }
                }
            }
        },
        footerContent = {
            DialogButtonBar(positiveText = "完了", onClickPositive = onDismiss, modifier = Modifier)
        }
    )
}

/**
 * Dates cross this dialog as yyyyMMdd strings and are converted to and from UTC midnight millis,
 * the form the Material3 DatePicker works in. Because of that, the chosen day does not shift with
 * the device time zone.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PurchaseDatePickerDialog(
    initialDate: String = "",
    onDateSelected: (String) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Built once per dialog composition. clear() zeroes the time fields, so timeInMillis is
    // midnight UTC of the chosen day. For "20240315" this sets 2024, month index 2 (Calendar
    // months start at 0) and day 15. Each part falls back on its own when it is not a number, so
    // "2024xx15" gives 15 January 2024.
    val calendar = remember {
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            if (initialDate.length == 8) {
                set(
                    initialDate.substring(0, 4).toIntOrNull() ?: 2024,
                    (initialDate.substring(4, 6).toIntOrNull() ?: 1) - 1,
                    initialDate.substring(6, 8).toIntOrNull() ?: 1
                )
            } else {
                // Today's date is read in the device's default time zone and then set on the UTC
                // calendar, so the picker opens on the local calendar day.
                val now = Calendar.getInstance()
                set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
            }
        }
    }
    // Only the initial selection comes from calendar; after that, the state owns the selection.
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = calendar.timeInMillis)

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                datePickerState.selectedDateMillis?.let { millis ->
                    val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
                    // Formatting from a UTC calendar maps the picked millis back to the same day.
                    // For example, 5 March 2024 becomes "20240305", with month + 1 undoing the
                    // 0-based index. When no day is selected, confirm falls through to onDismiss.
                    onDateSelected(
                        String.format(
                            "%04d%02d%02d",
                            cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH) + 1,
                            cal.get(Calendar.DAY_OF_MONTH)
                        )
                    )
                } ?: onDismiss()
            }) { Text("保存") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("キャンセル") } }
    ) {
        // showModeToggle = false keeps the picker in calendar mode with no switch to text entry.
        DatePicker(state = datePickerState, showModeToggle = false)
    }
}

/**
 * Row text for the three ETC codes. Any other code returns null, and the caller then shows the
 * placeholder.
 */
private fun formatEtcStatus(status: Int): String? = when (status) {
    0 -> "なし"
    1 -> "あり(1.0)"
    2 -> "あり(2.0)"
    else -> null
}

/**
 * Turns "20240305" into "2024/03/05" by slicing at 4, 6 and 8. A string of any other length,
 * including empty, is returned unchanged, and the digits are not checked.
 */
private fun formatPurchaseDate(purchaseDate: String): String = if (purchaseDate.length == 8) {
    "${purchaseDate.substring(0, 4)}/${purchaseDate.substring(4, 6)}/${purchaseDate.substring(6, 8)}"
} else purchaseDate

@Preview(showBackground = true)
@Composable
private fun BikeRegisterScreenPreview() {
    DriveTheme {
        // Defaults only: registration title and button, every row on its placeholder, and no
        // dialog open.
        BikeEditScreenContent(isEditMode = false)
    }
}

@Preview(showBackground = true)
@Composable
private fun BikeRegisterScreenOtherModelPreview() {
    DriveTheme {
        // isOtherModel = true adds the engine size row between the model and purchase date rows.
        BikeEditScreenContent(isOtherModel = true, isEditMode = false)
    }
}

@Preview(showBackground = true)
@Composable
private fun BikeEditScreenPreview() {
    DriveTheme {
        // Passes every value explicitly, all empty or false except isEditMode, which switches the
        // title and button to edit wording.
        BikeEditScreenContent(
            nickname = "",
            modelName = "",
            isOtherModel = false,
            engineSize = "",
            engineSizeItems = emptyList(),
            showEngineSizeDialog = false,
            purchaseDate = "",
            etcStatus = 0,
            imageBytes = null,
            imagePath = null,
            isLoading = false,
            isEditMode = true,
            showEtcDialog = false,
            showBikeNameDialog = false,
            showPurchaseDatePicker = false,
            editingNickname = "",
            isSafetyMember = false,
            vin = "",
            vehicleBodyType = "",
            fuelType = "",
            fuelEfficiency = "",
            fuelCapacity = "",
            showFuelEfficiencyDialog = false,
            showFuelCapacityDialog = false,
            snackbarHostState = SnackbarHostState(),
            onBack = {},
            onPickImage = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BikeNameEditDialogPreview() {
    DriveTheme {
        // Empty initial text and no-op callbacks, so this shows only the dialog's layout.
        BikeNameEditDialog(
            initialNickname = "",
            onEditingChange = {}, onConfirm = {}, onDismiss = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EtcSelectionDialogPreview() {
    DriveTheme {
        // currentValue 0 selects the first option.
        EtcSelectionDialog(currentValue = 0, onSelect = {}, onDismiss = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun PurchaseDatePickerDialogPreview() {
    DriveTheme {
        // An empty initialDate opens the picker on today's date.
        PurchaseDatePickerDialog(initialDate = "", onDateSelected = {}, onDismiss = {})
    }
}

// Lambda bodies of BikeEditScreen's callbacks, called from the shared function classes beside this
// file (ContextBoundFunction, BikeEditContextFunction, ...).

/** onEditingNicknameChange: the dialog's text goes into the editing nickname. */
fun onBikeNameChanged(viewModel: BikeEditViewModel, name: String) = viewModel.updateEditingNickname(name)

/** onPurchaseDateSelected: the date is applied first, then the picker closes. */
fun onPurchaseDateChanged(viewModel: BikeEditViewModel, dateStr: String) {
    // Expects the yyyyMMdd form that PurchaseDatePickerDialog produces on confirm.
    viewModel.updatePurchaseDate(dateStr)
    viewModel.hidePurchaseDatePicker()
}

// The default `{}` of the (String) -> Unit and (Int) -> Unit parameters: they do nothing.
fun goalKeyFor(value: String) = Unit
/**
 * Each of these has an expression body of Unit: the parameter is never read, and the return type
 * is inferred as Unit.
 */
fun logKeyOf(value: String) = Unit
fun spotKeyOf(value: String) = Unit
fun stationIdOf(value: String) = Unit
fun nameOf(value: String) = Unit
fun urlOf(value: String) = Unit
fun normalizeInput(value: String) = Unit
/**
 * Takes Int where the others take String, matching the (Int) -> Unit shape of onEtcSelected and
 * onSelect.
 */
fun onItemSelected(value: Int) = Unit
// No (Int?) parameter of this screen names it; like the defaults above it does nothing.
fun toBikeEditValue(value: Int?) = Unit
