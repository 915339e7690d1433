package common

import license.LicenseManager

/**
 * Limits the car app puts on a route, by the rider's licence: the number of via spots follows the
 * membership course as on the phone (MemberRepository.getMaxViaCount): plus 98, premium 28,
 * otherwise 8.
 */
object RouteConstraints {

    private const val MAX_VIA_SPOTS_PLUS = 98
    private const val MAX_VIA_SPOTS_PREMIUM = 28
    private const val MAX_VIA_SPOTS_FREE = 8

    /** The most via spots a route may hold, not counting the current location. */
    @JvmStatic
    fun maxViaSpotCount(): Int {
        val license = LicenseManager.getInstance()
        return when {
            // Plus is checked first, as on the phone.
            license.isPlus -> MAX_VIA_SPOTS_PLUS
            license.isPremium -> MAX_VIA_SPOTS_PREMIUM
            else -> MAX_VIA_SPOTS_FREE
        }
    }

    /**
     * The longest route (metres) on which the car app offers to add a via. The app keeps no limit
     * of its own: the server's route distance check (CheckRouteDistanceUseCase) refuses a route
     * that is too long, with its message, so any searched route qualifies here.
     */
    @JvmStatic
    fun maxRouteDistance(): Int = Int.MAX_VALUE
}
