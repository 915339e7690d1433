/*
 * Maps each zero-based via position to its numbered small icon, so VIA1 has index 0 and VIA10 has
 * index 9.
 */
package com.sysazo.local.bike.infra.database.route.data

import com.sysazo.local.bike.R

enum class ViaSpotType(val index: Int, val iconResId: Int) {
    VIA1(0, R.drawable.vector_route_via1_small),
    VIA2(1, R.drawable.vector_route_via2_small),
    VIA3(2, R.drawable.vector_route_via3_small),
    VIA4(3, R.drawable.vector_route_via4_small),
    VIA5(4, R.drawable.vector_route_via5_small),
    VIA6(5, R.drawable.vector_route_via6_small),
    VIA7(6, R.drawable.vector_route_via7_small),
    VIA8(7, R.drawable.vector_route_via8_small),
    VIA9(8, R.drawable.vector_route_via9_small),
    VIA10(9, R.drawable.vector_route_via10_small),
    /**
     * Index -1 with the unnumbered icon; RouteSpotVia has no branch for it.
     */
    DEFAULT(-1, R.drawable.vector_route_via_small)
}
