/*
 * Data-binding adapters that set a View's background, visibility, size, margins, enabled state and
 * scroll listener from bound values. Visibility changes go through the five-argument
 * setVisibilityAnimated. The shorter overload and the two extension aliases call it so that hidden
 * views stay INVISIBLE. It starts an animation only when the view is laid out and its visibility
 * really changes. Size and margin setters change the existing layout params and assign them back,
 * and do nothing when the params are missing or are not margin params.
 */
@file:JvmName("ViewBindings")

package app.ui.binding

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.databinding.BindingAdapter
import com.sysazo.local.bike.R.color as ColorResources
import androidx.core.content.ContextCompat

@BindingAdapter("backgroundResource")
fun setBackgroundResourceOrClear(view: View, @DrawableRes drawableRes: Int?) {
    // Null clears the background instead of leaving the old one in place.
    if (drawableRes == null) {
        view.background = null
    } else {
        view.setBackgroundResource(drawableRes)
    }
}

@BindingAdapter("visibleAnimated", "visibleAnimationExitRes", "enabled")
fun setVisibilityAnimated(view: View, @AnimRes enterRes: Int?, @AnimRes exitRes: Int?, enabled: Boolean) {
    setVisibilityAnimated(view, enterRes, exitRes, enabled, false)
}

/**
 * Changes view visibility, playing the enter/exit animation only when the view is already laid out
 * and its visibility actually changes.
 */
@BindingAdapter("visibleAnimated", "visibleAnimationExitRes", "enabled", "visibleAnimationGoneWhenHidden")
fun setVisibilityAnimated(view: View, @AnimRes enterRes: Int?, @AnimRes exitRes: Int?, enabled: Boolean, goneWhenHidden: Boolean) {
    if (enabled) {
        // Old visibility is read before it is overwritten below, which is why the assignment comes
        // after; an id of 0 or null means no animation.
        if (enterRes != null && enterRes > 0 && view.isLaidOut && view.visibility != View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, enterRes)
        }
        view.visibility = View.VISIBLE
    } else {
        // Exit animation plays only if the view is currently VISIBLE, so hiding an already hidden
        // view stays silent.
        if (exitRes != null && exitRes > 0 && view.isLaidOut && view.visibility == View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, exitRes)
        }
        // GONE frees the view's layout space, while INVISIBLE keeps it.
        view.visibility = if (goneWhenHidden) View.GONE else View.INVISIBLE
    }
}

/** The bindings' name for [setVisibilityAnimated] (hidden views stay INVISIBLE). */
fun View.setVisibleAnimated(@AnimRes enterRes: Int?, @AnimRes exitRes: Int?, visible: Boolean) =
    setVisibilityAnimated(this, enterRes, exitRes, visible)

/** The bindings' other name for [setVisibilityAnimated]. */
fun View.setVisibleWithAnimation(@AnimRes enterRes: Int?, @AnimRes exitRes: Int?, visible: Boolean) =
    setVisibilityAnimated(this, enterRes, exitRes, visible)

/** Shows the view when visible is true, otherwise GONE. */
@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("visibilityIfNotNull")
fun setVisibleIfNotNull(view: View, enabled: Boolean?) {
    // Null leaves the current visibility unchanged rather than hiding the view.
    if (enabled != null) {
        view.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("rippleBackground", "rippleFillColor", "rippleRadius")
fun View.setRippleBackground(@ColorInt strokeColor: Int?, @ColorInt fillColor: Int?, radius: Float?) {
    // Ripple colour always comes from the ripple_effect resource; the bound values shape only the
    // inner content drawable, and all three must be non-null.
    val rippleColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, ColorResources.ripple_effect))
    val innerGradientDrawable = GradientDrawable().apply {
        cornerRadius = radius!!
        setColor(fillColor!!)
        // Stroke width is 1 dp converted to pixels and truncated: a density of 2.75 gives 2 px.
        setStroke((1 * resources.displayMetrics.density).toInt(), strokeColor!!)
    }

    // With no mask, the ripple is clipped to the content layer, so it follows the rounded corners.
    background = RippleDrawable(rippleColorStateList, innerGradientDrawable, null)
}

@BindingAdapter("viewHeightRes")
fun View.setHeightRes(@DimenRes res: Int) {
    // Without layout params the call does nothing; assigning lp back is what makes the view
    // request a new layout.
    val lp = layoutParams ?: return
    lp.height = resources.getDimensionPixelSize(res)
    layoutParams = lp
}

@BindingAdapter("viewWidthRes")
fun View.setWidthRes(@DimenRes res: Int) {
    // Same pattern as setHeightRes, applied to the width.
    val lp = layoutParams ?: return
    lp.width = resources.getDimensionPixelSize(res)
    layoutParams = lp
}

@BindingAdapter("marginBottom")
fun View.setBottomMargin(bottom: Float) {
    // The float is truncated to whole pixels, so 12.9 becomes 12; the other margins are kept.
    val marginLayoutParams = layoutParams as? MarginLayoutParams ?: return
    marginLayoutParams.setMargins(
        marginLayoutParams.leftMargin,
        marginLayoutParams.topMargin,
        marginLayoutParams.rightMargin,
        bottom.toInt()
    )
    layoutParams = marginLayoutParams
}

@BindingAdapter("marginBottom")
fun View.setBottomMarginPx(bottom: Int) {
    val marginLayoutParams = layoutParams as? MarginLayoutParams ?: return
    marginLayoutParams.setMargins(
        marginLayoutParams.leftMargin,
        marginLayoutParams.topMargin,
        marginLayoutParams.rightMargin,
        bottom
    )
    layoutParams = marginLayoutParams
}

@BindingAdapter("marginEnd")
fun View.setRightMargin(end: Float) {
    val marginLayoutParams = layoutParams as? MarginLayoutParams ?: return
    // Writes the right margin slot; 8.7 becomes 8.
    marginLayoutParams.setMargins(
        marginLayoutParams.leftMargin,
        marginLayoutParams.topMargin,
        end.toInt(),
        marginLayoutParams.bottomMargin
    )
    layoutParams = marginLayoutParams
}

@BindingAdapter("marginStart")
fun View.setLeftMargin(start: Float) {
    val marginLayoutParams = layoutParams as? MarginLayoutParams ?: return
    marginLayoutParams.setMargins(
        start.toInt(),
        marginLayoutParams.topMargin,
        marginLayoutParams.marginEnd,
        marginLayoutParams.bottomMargin
    )
    layoutParams = marginLayoutParams
}

@BindingAdapter("viewEnabled")
fun setViewEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

@RequiresApi(Build.VERSION_CODES.M)
@BindingAdapter("scrollListener")
fun View.bindScrollListener(listener: View.OnScrollChangeListener) {
    // setOnScrollChangeListener exists only from API 23, hence the RequiresApi marker.
    setOnScrollChangeListener(listener)
}
