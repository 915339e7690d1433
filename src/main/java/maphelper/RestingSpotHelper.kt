package maphelper

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.guidepoint.GuidanceInfo
import app.util8.getCarRouteSummary
import com.sysazo.auto.utils.safeLibraService
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.routesearch.route.NTNvSubRoute
import com.sysazo.components.routesearch.route.NTRoutePosition
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SideType
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.SpotRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * The car map's resting-spot guidance, under the same rules as the phone's RestingSpotGuideHelper
 * and its navigation settings (local and highway switches), spoken through [RecommendSpotListener]:
 *
 * Local roads: the resting spots along the guided route from the matched position are searched
 * again when the sub-route or the target guide point changes; spots under 500 m away at search
 * time count as announced; on each position update the nearest unannounced spot 500 m to 2 km
 * away is announced once (a spot within 200 m of an announced one counts as announced).
 *
 * Highways: the first SA/PA (facility 131072) 2 km to 8 km ahead whose next SA/PA is at least
 * 50 km further on (or absent) is announced once, unless a non-expressway guide point lies under
 * 50 km ahead.
 *
 * The car map calls it only from guidance updates, so the phone's navigating-state check holds
 * by construction.
 */
class RestingSpotHelper(private val context: Context, private val lifecycleOwner: LifecycleOwner) {

    interface RecommendSpotListener {
        fun speakHighwaySpot(text: String)
        fun speakLocalSpot(text: String)
    }

    private val kodein = (context.applicationContext as KodeinAware).kodein
    private val spotRepository: SpotRepository by lazy { kodein.direct.instance<SpotRepository>() }
    private val navigationSettingRepository: NavigationSettingRepository by lazy {
        kodein.direct.instance<NavigationSettingRepository>()
    }

    private var listener: RecommendSpotListener? = null

    private var searchJob: Job? = null
    /** Null until the first local search, so the first local update always searches. */
    private var lastSubRouteIndex: Int? = null
    private var lastDestIndex: Int? = null
    private var currentLocation: NTGeoLocation? = null

    private var candidateSpots: List<Spot> = emptyList()
    private val notifiedSpotCodes = mutableSetOf<String>()
    private val notifiedSpotLocations = mutableListOf<NTGeoLocation>()
    private val notifiedSapaIds = mutableSetOf<Int>()

    fun setRecommendSpotListener(listener: RecommendSpotListener?) {
        this.listener = listener
    }

    /** Forgets searches and announced spots, so they may be announced again on a new route. */
    fun clear() {
        searchJob?.cancel()
        searchJob = null
        lastSubRouteIndex = null
        lastDestIndex = null
        currentLocation = null
        candidateSpots = emptyList()
        notifiedSpotCodes.clear()
        notifiedSpotLocations.clear()
        notifiedSapaIds.clear()
    }

    /**
     * The rider's position on a local road: the nearest cached spot 500 m to 2 km away that was
     * not announced yet is announced now (at most one per update).
     */
    fun updateLocation(location: NTGeoLocation) {
        currentLocation = location
        if (!navigationSettingRepository.isGuidanceRestingSpotLocal()) return
        val (spot, distance) = candidateSpots
            .filter { !it.isNearNotifiedSpot() }
            .map { it to NTLocationUtil.getDistance(location, it.toGeoLocation()) }
            .filter { (_, d) -> d >= AUTO_NOTIFY_MIN_DISTANCE_METERS && d <= AUTO_NOTIFY_MAX_DISTANCE_METERS }
            .minByOrNull { (_, d) -> d } ?: return
        spot.code?.let {
            notifiedSpotCodes.add(it)
            notifiedSpotLocations.add(spot.toGeoLocation())
        }
        candidateSpots = candidateSpots.filter { it !== spot }
        listener?.speakLocalSpot(context.getString(spot.side().guideStringId, formatDistance(distance.toInt())))
    }

    /** A new search is due on the first local update or when the sub-route or target point changed. */
    fun shouldSearchLocalSpot(destIndex: Int, subRouteIndex: Int): Boolean =
        lastSubRouteIndex == null || lastSubRouteIndex != subRouteIndex || lastDestIndex != destIndex

    /**
     * Searches the resting spots along the guided route from [position] (the phone's route-line
     * search by route id and position). The result takes effect on later position updates.
     */
    fun searchLocalSpot(
        destIndex: Int,
        subRouteIndex: Int,
        position: NTRoutePosition,
        location: NTGeoLocation,
        subRoute: NTNvSubRoute?,
    ) {
        if (!navigationSettingRepository.isGuidanceRestingSpotLocal()) return
        // Recorded before the search, so a failed search is not retried until the next change.
        lastSubRouteIndex = subRouteIndex
        lastDestIndex = destIndex
        currentLocation = location
        if (subRoute == null) return
        val routeId = safeLibraService?.getGuidanceRoute()?.getCarRouteSummary()?.routeId ?: return
        val linkIndex = position.linkIndex
        val coordIndex = position.coordIndex

        searchJob?.cancel()
        searchJob = lifecycleOwner.lifecycleScope.launch {
            val spots = try {
                spotRepository.searchRestingSpotListLine(
                    routeId,
                    subRouteIndex.toLong(),
                    linkIndex,
                    coordIndex,
                    RESTING_SPOT_CATEGORY
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "resting spot search failed")
                return@launch
            }
            // Read when the search completes; null after clear(), and the result is dropped.
            val loc = currentLocation ?: return@launch
            candidateSpots = (spots ?: emptyList()).filter { spot ->
                val code = spot.code ?: return@filter false
                if (spot.isNearNotifiedSpot()) return@filter false
                // Spots already under 500 m away count as announced, so passing them says nothing.
                if (NTLocationUtil.getDistance(loc, spot.toGeoLocation()) < AUTO_NOTIFY_MIN_DISTANCE_METERS) {
                    notifiedSpotCodes.add(code)
                    notifiedSpotLocations.add(spot.toGeoLocation())
                    return@filter false
                }
                true
            }
        }
    }

    fun searchHighwayRestingSpot(guidanceInfo: GuidanceInfo) {
        if (!navigationSettingRepository.isGuidanceRestingSpotHighway()) return

        val relativeGuidance = guidanceInfo.getGuidePointList(GuidanceInfo.GuidanceTargetType.SHOW)
            .filter { !it.passed }

        // A non-expressway guide point under 50 km ahead stops the SA/PA guidance.
        val mainGuide = relativeGuidance.firstOrNull { !it.guidePoint.isExpressWayGuideNext() }
        if (mainGuide != null && mainGuide.distanceMeters < MAIN_GUIDE_MIN_DISTANCE_METERS) return

        val sapaPaPoints = relativeGuidance
            .filter { it.guidePoint.getSAPAInfo()?.facilityList?.contains(SAPA_FACILITY) == true }

        val candidates = sapaPaPoints.filterIndexed { i, cand ->
            val dist = cand.distanceMeters
            dist in CANDIDATE_MIN_DISTANCE_METERS..CANDIDATE_MAX_DISTANCE_METERS &&
                cand.guidePoint.getSAPAInfo()?.sapaId !in notifiedSapaIds &&
                (sapaPaPoints.getOrNull(i + 1)?.let {
                    it.distanceMeters - cand.distanceMeters >= CANDIDATE_NEXT_GAP_THRESHOLD_METERS
                } ?: true)
        }

        val primary = candidates.firstOrNull() ?: return
        val sapaInfo = primary.guidePoint.getSAPAInfo() ?: return
        // Without a reading, nothing is said and the point is tried again on the next update.
        val nameKana = primary.guidePoint.getIntersectionName().kana?.takeIf { it.isNotEmpty() } ?: return

        notifiedSapaIds.add(sapaInfo.sapaId)
        listener?.speakHighwaySpot(context.getString(R.string.resting_spot_guide_highway_speak_text, nameKana))
    }

    private fun Spot.isNearNotifiedSpot(): Boolean {
        if (code in notifiedSpotCodes) return true
        val location = toGeoLocation()
        return notifiedSpotLocations.any {
            NTLocationUtil.getDistance(it, location) <= NEARBY_DIFFERENT_CODE_DISTANCE_METERS
        }
    }

    private fun Spot.toGeoLocation(): NTGeoLocation = NTGeoLocation(coord.lat, coord.lon)

    private val SideType?.guideStringId: Int
        get() = when (this) {
            SideType.LEFT -> R.string.resting_spot_guide_local_speak_text_left_side
            SideType.RIGHT -> R.string.resting_spot_guide_local_speak_text_right_side
            else -> R.string.resting_spot_guide_local_speak_text
        }

    /** Under 100 m dropped; 1 km and more in km with one decimal where the 100 m digit is set. */
    private fun formatDistance(distanceMeters: Int): String {
        val floorTo100 = (distanceMeters / 100) * 100
        val km = floorTo100 / 1000
        val hundreds = (floorTo100 % 1000) / 100
        return when {
            km == 0 -> "${floorTo100 % 1000}m"
            else -> if (hundreds == 0) "${km}km" else "$km.${hundreds}km"
        }
    }

    companion object {
        /** The resting-spot category the phone's route-line search asks for. */
        private const val RESTING_SPOT_CATEGORY = "0804005001"
        private const val SAPA_FACILITY = 131072
        private const val AUTO_NOTIFY_MIN_DISTANCE_METERS = 500
        private const val AUTO_NOTIFY_MAX_DISTANCE_METERS = 2000
        private const val NEARBY_DIFFERENT_CODE_DISTANCE_METERS = 200
        private const val CANDIDATE_MIN_DISTANCE_METERS = 2000
        private const val CANDIDATE_MAX_DISTANCE_METERS = 8000
        private const val CANDIDATE_NEXT_GAP_THRESHOLD_METERS = 50_000
        private const val MAIN_GUIDE_MIN_DISTANCE_METERS = 50_000
    }
}
