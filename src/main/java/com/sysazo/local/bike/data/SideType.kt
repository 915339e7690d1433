/*
 * Maps the road-side keys "left" and "right" to enum values, each carrying a string resource id
 * for display.
 */
package com.sysazo.local.bike.data

import app.res3.StringIds

enum class SideType(private val key: String, val nameResId: Int) {
  LEFT("left", StringIds.road_side_type_left),
  RIGHT("right", StringIds.road_side_type_right);

  companion object {
    /**
     * Searches values in declaration order and matches keys exactly; an unknown key returns null.
     */
    fun findByKey(targetKey: String): SideType? {
      values().forEach {
        if (it.key == targetKey) {
          return it
        }
      }
      return null
    }
  }
}
