/*
 * Shows a speed limit sign in the top-right corner, below the compass and traffic time overlays,
 * choosing its icon from the guidance info and the engine displacement setting.
 */
package com.sysazo.auto.manager.map.overlay

import android.content.Context
import android.widget.ImageView
import app.guidepoint.GuidanceInfo
import mapoverlay.MapViewOverlay
import com.sysazo.components.map3.config.NTMapDataType
import com.sysazo.local.bike.infra.NavigationSettingRepository
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import settings.AutoSettingsProvider
import speedlimit.SpeedLimitSign

class SpeedLimitOverlay(context: Context) : MapViewOverlay(context) {
    /**
     * The displacement and the show setting are both read once here, so later changes to either
     * apply only to a newly created overlay.
     */
    private val displacement = AutoSettingsProvider.getEngineDisplacement(context)
    /**
     * The repository is taken from the Kodein container, so the application context must implement
     * KodeinAware or this cast throws.
     */
    private val isShowSetting = (context.applicationContext as KodeinAware).kodein.direct.instance<NavigationSettingRepository>().isVelocitySpeedLimit()
    private val imageView = ImageView(context)

    init {
        setView(imageView)
        setLayoutGravity(NTMapDataType.NTGravity.TOP_RIGHT)
        setLayoutMarginRight(dp(42))
        setLayoutMarginTop(dp(160))
        // Stays hidden until update finds an icon.
        setVisible(false)
    }

    private fun dp(value: Int) = value * context.resources.displayMetrics.density

    fun update(guidanceInfo: GuidanceInfo?) {
        // With the setting off, the overlay is hidden whatever guidance arrives.
        if (!isShowSetting) {
            setVisible(false)
            return
        }

        // When no icon id comes back the overlay is hidden and the previous image is left in the
        // view.
        val id = SpeedLimitSign.getIconResId(displacement, guidanceInfo) ?: run {
            setVisible(false)
            return
        }

        setVisible(true)
        imageView.setImageResource(id)
        invalidate()
    }
}
