/*
 * Adds one car action to a message template for each range callback, using minValue as a string
 * resource for the title, maxValue as a drawable resource for the icon and the callback for
 * clicks.
 */
package app.car.util

import android.content.Context
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import app.car2.IntRangeCallback
import auto.guide.createCarIcon

fun MessageTemplate.Builder.addActionsToMessage(context: Context, vararg actionList: IntRangeCallback) {
    actionList.forEach {
        when {
            // A callback with neither a title nor an icon adds no action, even if it has a click
            // callback.
            it.minValue == null && it.maxValue == null -> {
                // Do nothing
            }
            else -> {
                Action.Builder().apply {
                    it.minValue?.let { setTitle(context.getString(it)) }
                    it.maxValue?.let { setIcon(createCarIcon(context, it)) }
                    it.callback?.let { setOnClickListener { it() } }
                }.build().let { addAction(it) }
            }
        }
    }
}
