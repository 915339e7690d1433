package app.navi.guidance

import androidx.databinding.ObservableBoolean
import app.navi.map.TelriRoPresenter
import app.settings.NaviPrefs
import app.util8.disposeIfNotDisposed
import app.util8.getPrefBoolean
import guide.via.GuidanceViewModelBase
import j5.n_2
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The visibility flag is read once from preferences at construction and does not follow later
 * preference changes.
 */
class CurrentTimeViewModel(presenter: TelriRoPresenter?, pref: NaviPrefs) : GuidanceViewModelBase(presenter) {
    /**
     * This placeholder shows until the first tick writes a time.
     */
    val currentTime = n_2("--:--")
    val currentTimeVisible = ObservableBoolean(
        getPrefBoolean(pref.context, "config", "map_display_current_time", false)
    )

    private var timerSubscription: hx.i_2? = null

    init {
        // Refreshes the displayed time every five seconds.
        val unit = TimeUnit.SECONDS
        val scheduler = wx.a_2.a
        fx.b_2.b(unit, "unit is null")
        fx.b_2.b(scheduler, "scheduler is null")
        // Both delays are clamped to be non-negative.
        val observable = mx.w_2(Math.max(0L, 5L), Math.max(0L, 5L), scheduler)
            .i(wx.a_2.c)
            .f(zw.a_2.a())

        timerSubscription = observable.g(
            {
                val calendar = Calendar.getInstance()
                // 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the clock is 24-hour.
                val hour = calendar.get(11)
                val minute = calendar.get(12)
                // Locale.US keeps ASCII digits. For example, 9:05 becomes "09:05".
                currentTime.o(
                    String.format(Locale.US, "%02d:%02d", *arrayOf(Integer.valueOf(hour), Integer.valueOf(minute)))
                )
            },
            { },
            fx.a_2.c
        ) as hx.i_2
    }

    override fun onCleared() {
        super.onCleared()
        // The timer lives until the view model is cleared, so it must be disposed here.
        disposeIfNotDisposed(timerSubscription)
        timerSubscription = null
    }

    companion object
}
