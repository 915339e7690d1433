/*
 * Builds a dialog from an optional header, a scrollable body and an optional footer, sized from
 * the current screen configuration, plus two text helpers that apply the theme's header and
 * caption colours and styles. The dialog caps the width and height of an outer box and stacks the
 * slots in a padded, rounded column with fixed gaps between them. Only the body scrolls when the
 * content is taller than the height cap. An optional close image in the top-end corner runs the
 * closeIcon callback before onDismissRequest.
 */
package app.textinput

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.graphics.Color
import app.resources.R
import app.drive.theme.DriveTheme as AppTheme

/**
 * This width cap in dp is compared with 90% of the screen width to choose the dialog width.
 */
private val MaxDialogWidth = 360.dp
/**
 * This margin is kept above and below a dialog that is not full width when its height cap is
 * worked out.
 */
private val DialogPadding = 16.dp

@Composable
fun HeaderText(
  text: String,
  modifier: Modifier = Modifier,
) {
  Text(
    text = text,
    modifier = modifier,
    color = AppTheme.colors.headerText,
    style = AppTheme.typography.header,
  )
}

@Composable
fun CaptionText(
  text: String,
  modifier: Modifier = Modifier,
) {
  Text(
    text = text,
    modifier = modifier,
    color = AppTheme.colors.captionText,
    style = AppTheme.typography.caption,
  )
}

@Composable
fun CustomDialog(
  onDismissRequest: () -> Unit,
  headerContent: (@Composable () -> Unit)? = null,
  bodyContent: @Composable () -> Unit,
  footerContent: (@Composable () -> Unit)? = null,
  containerColor: Color = AppTheme.colors.dialogBackground,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  isFullWidth: Boolean = false,
  isCloseIconVisible: Boolean = false,
  closeIcon: (() -> Unit)? = null,
  dialogProperties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
  val scrollState = rememberScrollState()
  val configuration = LocalConfiguration.current
  // A 400 dp wide screen gives 360 dp here, and a 600 dp screen gives 540 dp.
  val screenWidth = (configuration.screenWidthDp * 0.9F).dp
  // Full-width dialogs may grow past the maximum width; others are capped by it.
  val dialogWidth =
    when {
      // Full width takes the larger value, so a 300 dp screen (270 dp) still gets 360 dp, which is
      // wider than 90% of that screen. Otherwise the smaller value wins, so a 600 dp screen gets
      // 360 dp.
      isFullWidth -> maxOf(screenWidth, MaxDialogWidth)
      else -> minOf(screenWidth, MaxDialogWidth)
    }

  val screenHeight =
    when {
      // Full-width dialogs use 80% of the screen height, while others leave 16 dp at the top and
      // bottom, so an 800 dp screen gives 640 dp or 768 dp.
      isFullWidth -> (configuration.screenHeightDp * 0.8F).dp
      else -> configuration.screenHeightDp.dp - DialogPadding * 2
    }

  // The default properties turn off the platform width, so the widthIn cap below decides how wide
  // the dialog is.
  Dialog(
    onDismissRequest = onDismissRequest,
    properties = dialogProperties,
  ) {
    Box(
      modifier =
        Modifier
          .widthIn(max = dialogWidth)
          .heightIn(max = screenHeight),
    ) {
      Column(
        modifier =
          Modifier
            .background(containerColor, RoundedCornerShape(4.dp))
            .padding(24.dp),
        horizontalAlignment = horizontalAlignment,
      ) {
        if (headerContent != null) {
          headerContent()
          Spacer(modifier = Modifier.height(16.dp))
        }
        // The body takes the remaining height and scrolls when it does not fit.
        Box(
          modifier =
            Modifier
              .weight(1F, fill = false)
              .verticalScroll(scrollState),
        ) {
          Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = horizontalAlignment,
          ) {
            bodyContent()
          }
        }
        if (footerContent != null) {
          Spacer(modifier = Modifier.height(24.dp))
          footerContent()
        }
      }

      // The close image sits in the outer Box over the column's top-end corner, so it overlaps the
      // padded content instead of taking layout space.
      if (isCloseIconVisible) {
        Image(
          painter = painterResource(id = R.drawable.ic_circle_delete),
          contentDescription = null,
          modifier =
            Modifier
              .align(Alignment.TopEnd)
              .padding(top = 14.dp, end = 16.dp)
              .clickable {
                // The optional close callback runs first, and then the dialog is dismissed whether
                // or not a callback was given.
                closeIcon?.invoke()
                onDismissRequest.invoke()
              },
        )
      }
    }
  }
}
