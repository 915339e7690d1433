/*
 * Places route markers on the intersection map and keeps the ones it adds in markers, so they can
 * later be unregistered all at once or by type. addRouteMarkers reads a RouteResultStore and
 * registers departure, destination, route end and via markers with the map. createMarker returns
 * null for a missing location or an unsupported type, so such markers are simply skipped. Adding
 * and removing markers happen while holding mapContext.lock.
 */
package app.intersection

import app.drawable2.DrawableRes
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.intersectionmap.IntersectionMapContext
import com.sysazo.map.manager.marker.BaseMarker
import com.sysazo.map.manager.marker.BitmapMarker2
import com.sysazo.map.manager.marker.MarkerFactory
import com.sysazo.map.manager.marker.MarkerType

class IntersectionRouteMarkers(mapContext: IntersectionMapContext): IntersectionMapBase(mapContext) {

  val markers = ArrayList<BaseMarker>()

  /**
   * マーカーを追加する
   * @param [routeResult] 経由地などを取得するためのrouteResult
   */
  fun addRouteMarkers(routeResult: RouteResultStore) {
    // Existing entries in markers are kept, so calling this twice adds a second set.
    synchronized(mapContext.lock) {
      val map = mapContext.mapHolder.map

      //出発地マーカー（リルート区間では表示しない）
      if (routeResult.routeSection?.isRerouteSection != true) {
        createMarker(
          MarkerType.DEPARTURE,
          routeResult.routeSection?.originSpot?.spotLocation?.location
        )?.let { marker ->
          map.addMarkerListener(marker)
          markers.add(marker)
        }
      }

      //目的地マーカー
      createMarker(
        type = MarkerType.DESTINATION,
        location = routeResult.routeSection?.destinationSpot?.spotLocation?.location
      )?.let { marker ->
        map.addMarkerListener(marker)
        markers.add(marker)
      }

      //ルートの終点マーカー
      createMarker(MarkerType.ROUTE_END, routeResult.routeResult?.lastCoord)?.let { marker ->
        map.addMarkerListener(marker)
        markers.add(marker)
      }

      //経由地マーカー
      routeResult.routeSection
        ?.viaSpotList
        ?.forEachIndexed { index: Int, spot: NTRouteSpot ->
          MarkerFactory.createViaMarker(
            mapContext,
            index,
            spot.spotLocation?.location ?: return@forEachIndexed
          )?.let { marker ->
            map.addMarkerListener(marker)
            markers.add(marker)
          }
        }
    }
  }

  /**
   * マーカーをすべて削除する
   */
  fun clearMarkers() {
    synchronized(mapContext.lock) {
      // Removing through the iterator keeps the loop valid; removing from the list directly would
      // throw ConcurrentModificationException.
      val iterator = markers.iterator()
      while (iterator.hasNext()) {
        iterator.next().let { marker ->
          mapContext.mapHolder.map.removeMarkerListener(marker)
          iterator.remove()
        }
      }
    }
  }

  /**
   * 指定した種類のマーカーを削除します
   * @param [type] 削除するマーカーの種類
   */
  fun removeMarkersOfType(type: MarkerType) {
    synchronized(mapContext.lock) {
      val iterator = markers.iterator()
      while (iterator.hasNext()) {
        iterator.next().let { marker ->
          if (marker.getMarkerType() == type) {
            mapContext.mapHolder.map.removeMarkerListener(marker)
            iterator.remove()
          }
        }
      }
    }
  }

  /**
   * 種類と座標を指定するとマーカーが生成される
   * @param [type] マーカーの種類
   * @param [location] マーカーの座標
   */
  fun createMarker(type: MarkerType, location: NTGeoLocation?): BitmapMarker2? {
    return when (location) {
      null -> null
      else -> when (type) {
        MarkerType.DEPARTURE -> MarkerFactory.createDeparture(mapContext, location)
        MarkerType.DESTINATION -> MarkerFactory.createDestination(mapContext, location)
        MarkerType.ROUTE_END -> BitmapMarker2(mapContext, MarkerType.ROUTE_END,
          DrawableRes.map_feature_route_point_route_end, location)
        else -> null
      }
    }
  }
}
