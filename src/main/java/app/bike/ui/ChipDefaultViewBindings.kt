package app.bike.ui

import android.graphics.drawable.Drawable
import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView

/**
 * Kotlin resolves a member with the same signature ahead of this extension, so calls reach the
 * view's own setter.
 */
fun ChipDefaultView.setText(text: String?) = setText(text)

fun ChipDefaultView.setTextResId(textResId: Int?) = setTextResId(textResId)

fun ChipDefaultView.setTrailingIconDrawable(trailingIconDrawable: Drawable) =
    setTrailingIconDrawable(trailingIconDrawable)

fun ChipDefaultView.setSelectedChip(selected: Boolean) = setSelectedChip(selected)

/**
 * Same member-first resolution applies to every forwarder in this file.
 */
fun ChipDefaultView.setOnClickChip(clickFunction: () -> Unit) = setOnClickChip(clickFunction)
