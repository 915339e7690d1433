/*
 * Builds the label style for one ElnoRix spot: an empty label style gets zero, one or two badges
 * and is then wrapped into the style info that the ElnoRix lettering manager asks for. The mileage
 * badge goes at the bottom left and the drive-through badge at the top right, and each is decided
 * on its own.
 */
package app.map.overlay

import com.sysazo.local.bike.R
import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringAdditionStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import map.traffic.AnchorPosition

/**
 * ElnoRix style mapper adding mileage and drive-through badges
 */
internal class DriveThroughStyleMapper : INTElnoRixLetteringStyleMapper {

    override fun getStyle(spot: NTElnoRixData): NTElnoRixLetteringStyleInfo {
        val styleInfo = NTElnoRixLetteringStyleInfo.builder()
        val labelStyle = NTElnoRixLetteringLabelStyle.empty()

        // Mileage
        val mileage = spot.mileage
        if (mileage != null) {
            val mileageValue = mileage.mileageInfo
            // Only a mileageInfo of exactly 1 adds the badge; null or any other number leaves the
            // label without it.
            if (mileageValue != null && mileageValue == 1) {
                labelStyle.addAdditionStyle(NTElnoRixLetteringAdditionStyle.badge(
                    R.drawable.map_icon_info_mileage,
                    AnchorPosition.BOTTOM_LEFT))
            }
        }

        // Drive-through
        val tags = spot.tags
        if (tags.isNotEmpty()) {
            for (tag in tags) {
                // contains matches substrings, so a tag such as "drive-through-24h" also counts;
                // the break keeps it to one badge even when several tags match.
                if (tag.contains("drive-through")) {
                    labelStyle.addAdditionStyle(NTElnoRixLetteringAdditionStyle.badge(
                        R.drawable.map_icon_info_drivethrough,
                        AnchorPosition.TOP_RIGHT))
                    break
                }
            }
        }

        return styleInfo.labelStyle(labelStyle).build()
    }
}
