/*
 * Shows the wall-clock time as "HH:MM", refreshed by an RxJava interval that the constructor
 * starts and that fires every five seconds, with each tick delivered on the Android main thread.
 * The first tick comes after the first five-second delay, so "--:--" shows until then. Visibility
 * is read once from a boolean preference at construction and does not follow later changes to it.
 * The timer lives as long as the view model, and onCleared is the only place that stops it.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.navi.map.TelriRoPresenter
import app.settings.NaviPrefs
import app.util8.disposeIfNotDisposed
import app.util8.getPrefBoolean
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableField
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class CurrentTimeViewModel(presenter: TelriRoPresenter?, pref: NaviPrefs) : GuidanceViewModelBase(presenter) {
    val currentTime = ObservableField("--:--")
    val currentTimeVisible = ObservableBoolean(
        getPrefBoolean(pref.context, "config", "map_display_current_time", false)
    )

    /** The clock's text size, a dimen resource id; the parts fragment's factory sets it. */
    val textSize = ObservableInt()

    /**
     * Kept only so onCleared can dispose it; null after clearing.
     */
    private var timerSubscription: io.reactivex.internal.observers.LambdaObserver<*>? = null

    init {
        // Refreshes the displayed time every five seconds.
        val unit = TimeUnit.SECONDS
        val scheduler = io.reactivex.schedulers.Schedulers.computation()
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null")
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        // The initial delay and the period are both five seconds. The ticks run on the computation
        // scheduler given here, and the next line does not change that.
        val observable = io.reactivex.internal.operators.observable.ObservableInterval(Math.max(0L, 5L), Math.max(0L, 5L), unit, scheduler)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        timerSubscription = observable.subscribe(
            {
                val calendar = Calendar.getInstance()
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the hour is
                // 0–23; for example, 9:05 pm is formatted as "21:05" and 7:03 am as "07:03".
                val hour = calendar.get(11)
                val minute = calendar.get(12)
                currentTime.set(
                    String.format(Locale.US, "%02d:%02d", *arrayOf(Integer.valueOf(hour), Integer.valueOf(minute)))
                )
            },
            { },
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ) as io.reactivex.internal.observers.LambdaObserver<*>
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the interval would keep firing and holding this view model after the
        // screen is gone.
        disposeIfNotDisposed(timerSubscription)
        timerSubscription = null
    }

    companion object
}
