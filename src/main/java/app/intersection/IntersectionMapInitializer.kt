/*
 * Groups location-marker settings: an icon, its size, and a callback returning a nullable string.
 */
package app.intersection

import com.sysazo.local.bike.data.setting.MapGarage

data class IntersectionMapInitializer(val userLocationInitializer: UserLocationInitializer) {

  data class UserLocationInitializer(
    val myLocationIcon: MapGarage,
    val myLocationIconSize: Float,
    val myLocationCallBack: () -> String?
  )
}
