package app.util8

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.settings.MapSettingsStore
import com.sysazo.local.bike.data.setting.MapPaletteMode

/**
 * Applies the stored color mode (map_palette_mode in "config": auto, day or night) as the app's
 * night mode; auto follows the system setting.
 */
fun Context.setNightMode() {
    AppCompatDelegate.setDefaultNightMode(
        when (MapSettingsStore(this).getPaletteMode()) {
            MapPaletteMode.DAY -> AppCompatDelegate.MODE_NIGHT_NO
            MapPaletteMode.NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
            MapPaletteMode.AUTO -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
}
