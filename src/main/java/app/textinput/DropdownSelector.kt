/*
 * Shows a right-aligned dropdown button that opens a menu of DropDownItem entries and reports the
 * chosen entry's id. DropdownSelectorContent owns the open or closed state and the measured width
 * of its box. A tap on the box toggles that state, and the width is passed to the menu as its
 * horizontal offset. DropdownMenu renders one entry per item. On selection it calls onClick with
 * the id and then onDismiss, which closes the menu through the state held in
 * DropdownSelectorContent.
 */
package app.textinput

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableResources
import app.drive.theme.getColors

object DropdownSelector {
    @Composable
    fun DropdownButton(
        modifier: Modifier? ,
        text: String) {

        val colors = getColors()

        // The button has a fixed size of 160dp by 56dp with 12dp padding on every side, matching
        // the menu's 160dp width. A null modifier falls back to a plain Modifier.
        Row(
            modifier = (modifier?:Modifier).width(160.dp)
                .height(56.dp)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is end-aligned, so a short label sits against the arrow and a long one is
            // cut to one ellipsized line.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f) // This fills all remaining width
                    .padding(end = 12.dp),
                color = colors.textPrimary,
                fontSize = 14.sp,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Image(
                painter = painterResource(DrawableResources.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
        }
    }

    @Composable
    fun DropdownSelectorContent(
        items: List<DropDownItem>,
        buttonText: String,
        onClick: (Int) -> Unit,
    ) {

        // Both values are remembered across recompositions. The menu starts closed, and
        // textFieldSize stays zero until the box is first laid out.
        var expanded by remember { mutableStateOf(false) }
        var textFieldSize by remember { mutableStateOf(DpOffset(0.dp, 0.dp)) }

        val density = LocalDensity.current


        // The whole full-width box toggles expanded, not only the button. For example, a box 1080
        // px wide at density 2.625 yields an x offset of about 411dp.
        Box(
            modifier = Modifier
                .clickable { expanded = !expanded }
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned { coordinates ->
                    // menu offset follows the measured width of the box
                    textFieldSize = DpOffset(
                        with(density) { coordinates.size.width.toDp() },
                        0.dp
                    )
                }
        ) {
            // Pins the button to the end of the full-width box, so the label and arrow sit at the
            // right edge in left-to-right layouts.
            DropdownButton(modifier = Modifier.align(Alignment.CenterEnd),
                buttonText)
            DropdownMenu(
                modifier = Modifier.align(Alignment.CenterEnd),
                offset = textFieldSize,
                expanded = expanded,
                items = items,
                onClick = onClick,
                onDismiss = { expanded = false }
            )
        }
    }

    @Composable
    fun DropdownMenu(
        modifier: Modifier?,
        offset: DpOffset,
        expanded: Boolean,
        items: List<DropDownItem>,
        onClick: (Int) -> Unit,
        onDismiss: () -> Unit
    ) {

        val colors = getColors()

        // This call resolves to the Material3 DropdownMenu rather than the enclosing function,
        // because it passes onDismissRequest and a content lambda.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            modifier = (modifier?: Modifier).width(160.dp)
                .background(colors.surface, shape = RectangleShape),
            offset = offset
        ) {
            // Each entry reports its id before calling onDismiss, so the callback runs while the
            // menu is still marked expanded.
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(text = item.name)
                    },
                    onClick = {
                        onClick(item.id)
                        onDismiss()
                    }
                )
            }
        }
    }
}
