/*
 * Drives a map header box and its one-time tutorial balloon. The balloon shows only when the
 * stored shown flag is false and the stored boot count is exactly 1, both read once at
 * construction. Tapping the box or the matching balloon hides it and stores the flag as true, so
 * later launches skip it. A box click also goes to the listener and logs an analytics event.
 */
package app.map.ui2

import app.analytics.AnalyticsLogger
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.settings.AppPrefs
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.putPrefBoolean
import com.sysazo.local.bike.data.tutorial.TutorialBalloonType
import app.navi.map.TelriRoPresenter
import recyclerview.MapEventListener

class FenmeTiaBoxViewModel2(
        var listener: TelriRoPresenter?,
        val appSettingPref: AppPrefs
) : ViewModel(), MapEventListener {
    val isTutorialVisible = ObservableBoolean()

    /**
     * Example: boot count 1 with no stored flag shows the balloon; boot count 2, or a stored true
     * flag, keeps it hidden.
     */
    init {
        isTutorialVisible.set(
                !getPrefBoolean(
                        appSettingPref.context,
                        "app_info_v7",
                        "pref_key_showed_free_word_box_tutorial_visible", false) &&
                        getPrefInt(
                                appSettingPref.context,
                                "app_info_v7",
                                "appli_boot_count", 0) == 1
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the presenter so clicks after clearing reach no listener.
        listener = null
    }

    fun onClickFenmeTiaBox() {
        if (isTutorialVisible.get()) {
            isTutorialVisible.set(false)
            putPrefBoolean(appSettingPref.context,
                    "app_info_v7",
                    "pref_key_showed_free_word_box_tutorial_visible", true)
        }
        listener?.onFenmeTiaBoxClicked()
        AnalyticsLogger.logSelectContent(
                "\u5730\u56f3\u30d8\u30c3\u30c0\u30fcv7",
                "\u30d5\u30ea\u30fc\u30ef\u30fc\u30c9\u30dc\u30c3\u30af\u30b9")
    }

    /**
     * Only FREE_WORD_BOX balloons are handled; any other type is ignored.
     */
    override fun onTapBalloon(type: TutorialBalloonType) {
        when (type) {
            TutorialBalloonType.FREE_WORD_BOX -> {
                isTutorialVisible.set(false)
                putPrefBoolean(appSettingPref.context,
                        "app_info_v7",
                        "pref_key_showed_free_word_box_tutorial_visible", true)
            }
            else -> Unit
        }
    }
}
