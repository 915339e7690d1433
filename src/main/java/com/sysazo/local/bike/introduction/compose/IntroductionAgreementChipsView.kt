/*
 * Hosts Compose content inside an ordinary Android view hierarchy. The view keeps an integer in
 * Compose snapshot state and passes it to DriveStepList as currentStep under ApplyDriveTheme, so
 * assigning selectedIndex from view code makes Content recompose with the new value.
 */
package com.sysazo.local.bike.introduction.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.compose.DriveStepList
import app.drive.theme.ApplyDriveTheme

/**
 * 選択中の項目をチップで表示するView
 */
class IntroductionAgreementChipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts at -1 until a caller assigns an index.
     */
    private val selectedIndexState = mutableIntStateOf(-1)

    var selectedIndex: Int
        get() = selectedIndexState.intValue
        set(value) {
            selectedIndexState.intValue = value
        }

    @Composable
    override fun Content() {
        ApplyDriveTheme {
            DriveStepList(modifier = Modifier, currentStep = selectedIndex)
        }
    }
}
