/*
 * Decides, one position update at a time, whether the vehicle has stayed off the route long enough
 * to reroute. A deviation start time and a reported flag persist between calls, so true is
 * returned once until the distance falls below the threshold or reset() is called.
 */
package navigation.guidance

import app.guidepoint.CurrentLocation
import com.sysazo.value.navigation.LinkType
import app.time.Clock

class RouteDeviationChecker {
    private var lastDeviationTime = 0L
    private var deviationReported = false

    /** Clears the deviation timer and the reported flag. */
    fun reset() {
        lastDeviationTime = 0L
        deviationReported = false
    }

    fun shouldReroute(
        speedLimit: Int,
        deviationDistance: Long,
        positionData: CurrentLocation,
        baseMargin: Int?,
        enabled: Boolean,
        hasLimit: Boolean,
        isZone30: Boolean
    ): Boolean {
        val matchData = positionData.source.positioningData

        // トンネルや異常値時はなにもしない
        if (LinkType.findByType(matchData.getLinkType2()) == LinkType.TUNNEL || matchData.getVelocity() >= 214748364L) return false
        if (baseMargin == null || !enabled || matchData.getRawRoadAttribute() == 0) {
            lastDeviationTime = 0L
            return false
        }
        val speedThreshold: Int = resolveThreshold(speedLimit, hasLimit, isZone30)
            ?: if (matchData.isExpressRoad()) 100 else 60
        // Example: baseMargin 20 and threshold 40 give tolerance 60. A distance of 70 starts the
        // timer, and if it is still 70 at least 3000 ms later, true is returned once.
        val tolerance: Int = baseMargin + speedThreshold

        if (lastDeviationTime == 0L && deviationDistance > tolerance) {
            lastDeviationTime = Clock.now()
            return false

            // 接続路、誘導路、サイドを走っているときは検知しない
        } else if (DEVIATION_LINK_TYPES.contains(LinkType.findByType(matchData.getLinkType()))) {
            // The timer check above runs first, so a timer can still start on these link types.
            // Here it is cleared, but the reported flag is left as it is.
            lastDeviationTime = 0L
            return false

        } else if (!deviationReported && deviationDistance > tolerance && (Clock.now() - lastDeviationTime) >= 3000L) {
            deviationReported = true
            return true

            // 誤差距離より近づいたので状態リセット
        } else if (deviationDistance < speedThreshold) {
            // Only falling below the threshold clears the reported flag. Distances between the
            // threshold and the tolerance keep it set.
            lastDeviationTime = 0L
            deviationReported = false

            return false

            // 一度逸脱しかけているが警告出さずにルートに戻ったのでリセット
        } else if (deviationDistance <= tolerance) {
            lastDeviationTime = 0L
            return false
        }
        return false
    }

    companion object {
        val DEVIATION_LINK_TYPES = listOf(LinkType.CONNECTING, LinkType.RAMP, LinkType.SIDE)

        /**
         * Returns the rule's cap when speedLimit is 0 or less, equals Integer.MAX_VALUE, or
         * exceeds the cap. Otherwise it returns speedLimit, or null. Example: a 60 rule with limit
         * 80 gives 60, and with limit 40 gives 40.
         */
        fun resolveThreshold(speedLimit: Int, hasLimit: Boolean, isZone30: Boolean): Int? {
            val rule: Int? = when {
                !hasLimit -> null
                isZone30 -> 30
                else -> 60
            }

            return when {
                rule != null && (speedLimit <= 0 || speedLimit == Integer.MAX_VALUE || speedLimit > rule) -> rule
                speedLimit > 0 && speedLimit != Integer.MAX_VALUE -> speedLimit
                else -> null
            }
        }
    }
}
