/*
 * Dispatches on the integer selector to one of three jobs. Selector 0 refreshes a time view
 * model's clock text, and 1 spreads a pair of bounds over four filter fields; both return Unit.
 * Any other value reads a velocity threshold preference and returns the matching display entry.
 * The target and the argument are cast without checks, so a mismatched pair throws
 * ClassCastException.
 */
package app.navi.guidance

import android.text.TextUtils
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.setting.VelocityDisplay
import gasprice.GasPriceMapViewModel
import app.util8.getPrefString
import app.settings.NaviPrefs

internal class ActionLambda(val target: Any, val method: Int): (Any?) -> Any? {
    override fun invoke(args: Any?): Any? {
        when (method) {
            0 -> {
                target as CurrentTimeViewModel
                args as Long
                val newTime = DateFormat.TIME_SPLIT_COLON.current()
                // Sets the value only when the formatted text differs, so a tick within the same
                // minute causes no write.
                if (!TextUtils.equals(target.currentTime.get(), newTime)) {
                    target.currentTime.set(newTime)
                }
            }
            1 -> {
                target as GasPriceMapViewModel
                args as Pair<Int, Int>
                val lowerEnding = args.first
                val upperEnding = args.second
                target.selectedFuelFilter.set(lowerEnding)
                // Spreads four values evenly with integer division. Example: (0, 10) gives step = 2,
                // so the values are 0, 2, 4, 10.
                val step = (upperEnding - lowerEnding) / 4
                target.selectedMemberFilter.set(lowerEnding + step)
                target.selectedUpdateDateFilter.set(lowerEnding + 2 * step)
                target.selectedOpen24HourFilter.set(upperEnding)
            }
            else -> {
                target as NaviPrefs
                args as String
                // The String argument is not read. The key comes from the "config" preference,
                // which falls back to "THRESHOLD_0" when unset.
                return VelocityDisplay.findByKey(getPrefString(target.context, "config", "navi_velocity_threshold", "THRESHOLD_0"))
            }
        }
        return Unit
    }

}
