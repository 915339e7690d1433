/*
 * Holds bike shops keyed by string in insertion order, with a maxSize of 500 by default.
 */
package app.map.overlay

import com.sysazo.local.bike.data.setting.ElnoRixBikeShop
import java.util.LinkedHashMap

class BikeShopCache(@JvmField val maxSize: Int = 500) {
    @JvmField
    val shops = LinkedHashMap<String, ElnoRixBikeShop>()

    companion object
}
