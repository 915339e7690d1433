/*
 * Enum with one constant, whose value is the string train_shape.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

enum class RouteShapeAddParam(val value: String) {
  TRAIN_SHAPE("train_shape");
}
