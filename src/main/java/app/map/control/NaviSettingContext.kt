package app.map.control

import com.sysazo.local.bike.data.setting.ViaPointSkip
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The navigation settings that take effect during a running navigation: the settings screen
 * updates them, and the navigation reads the latest value or follows the changes.
 */
class NaviSettingContext {
    val viaPointSkipSetting = NaviSetting<ViaPointSkip>()

    /** One setting: its latest value (null until first updated) and the stream of its changes. */
    class NaviSetting<T : Any> {
        private val subject = BehaviorSubject.create<T>()

        val value: T? get() = subject.value

        val changes: Observable<T> get() = subject

        fun update(value: T) = subject.onNext(value)
    }
}
