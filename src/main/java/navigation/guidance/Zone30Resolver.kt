/*
 * Reads the Zone30Type of the current normal guidance target point, caching it on that point, and
 * derives a speed limit from it.
 */
package navigation.guidance

import app.guidepoint.GuidanceInfo
import app.guidepoint.GuidePointCache
import app.guidepoint.PassingPoint
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader
import logging.ErrorLogger
import java.io.IOException

fun GuidanceInfo.isZone30(): Boolean {
    val passedRoutePoint: PassingPoint? = getGuidePoint(getTargetIndex(GuidanceInfo.GuidanceTargetType.NORMAL))
    val guidePoint: GuidePointCache? = passedRoutePoint?.guidePoint
    var zone30Type: Int? = null
    if (guidePoint != null) {
        // キャッシュ済みならそれを使い、なければリーダーから読み込んでキャッシュする (読めなければ 0)
        var value: Any = 0
        val cache = guidePoint.cache
        val cached = cache["Zone30Type"]
        // Any cached entry is used without reading again, including the 0 stored after a failed
        // load.
        if (cached != null) {
            // NO_VALUE means the value is known to be absent, so the value stays at 0.
            if (cached !== GuidePointCache.NO_VALUE) {
                value = cached
            }
        } else {
            var loaded: Int? = null
            try {
                val reader: NTNvGuidePointReader = guidePoint.reader
                val index = guidePoint.guidePointIndex
                // A closed reader is handled like a failed read: it is logged, and then 0 is
                // cached.
                if (reader.closed.get()) {
                    throw IOException("Guide point reader is closed")
                }
                loaded = reader.getZone30Type(reader.nativeHandle, index)
            } catch (e: IOException) {
                ErrorLogger.log(e, "Zone30")
            }
            if (loaded != null) {
                // putIfAbsent keeps whatever another caller stored first, but this call still uses
                // its own loaded value.
                cache.putIfAbsent("Zone30Type", loaded)
                value = loaded
            } else {
                cache.putIfAbsent("Zone30Type", value)
            }
        }
        zone30Type = value as Int
    }
    // With no guide point the type stays null, so the result is false.
    return zone30Type == 2 || zone30Type == 3
}

fun GuidanceInfo.getSpeedLimit(): Int {
    val isZone30: Boolean = isZone30()
    // Zone 30 gives 30 whatever maxSpeed holds.
    return when (isZone30) {
        true -> 30
        else -> maxSpeed
    }
}
