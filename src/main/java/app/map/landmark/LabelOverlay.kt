/*
 * Draws map landmark labels each frame: synchronized onDraw hands the shared labels list to
 * drawLabels. There, labels shown in the previous frame are sorted first so they keep priority.
 * Each label must pass in turn its visible flag, the region filter, a region texture lookup, the
 * draw area, a half-size claim in the shared occupancy grid, a minimum distance to shown labels of
 * the same source, and a full-size claim in a per-frame rectangle cache. Only then are its region
 * texture and label texture drawn. visibleLabels and textureCache are rebuilt on every call, while
 * occupancyGrid is not cleared here.
 */
package app.map.landmark

import android.content.Context
import android.graphics.PointF
import app.bike.map.TouchEvent
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.mapicon.ConcatTexture2D
import app.mapicon.Texture
import app.render.base.InputHandler
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList
import map.render.gl.GraphicContext
import maps.util.HitTestIndex
import maps.util.RectCollection

class LabelOverlay(
    val context: Context,
    mapContext: MapContext2,
    val occupancyGrid: RectCollection,
    val regionFilter: HitTestIndex
) : InputHandler(mapContext) {
  /**
   * Per-frame record of full label rectangles, cleared at the start of each drawLabels call so
   * drawn labels never overlap within a frame.
   */
  val textureCache = RectCollection(128)
  /**
   * One texture per marker region; a label whose region has no entry is skipped.
   */
  val regionBitmaps = HashMap<NTMapRegion?, ConcatTexture2D?>()

  /**
   * Puts labels from the last frame's visibleLabels before all others and treats every other pair
   * as equal, so the stable sort keeps their existing order.
   */
  val sortComparator = object : Comparator<MapLandmarkItem> {
    override fun compare(lhs: MapLandmarkItem, rhs: MapLandmarkItem): Int {
      val containsLHS = visibleLabels.contains(lhs)
      val containsRHS = visibleLabels.contains(rhs)
      return if (containsLHS && !containsRHS)
        -1
      else if (!containsLHS && containsRHS)
        1
      else
        0
    }
  }


  val minDistanceSq: Float
  val labels: MutableList<MapLandmarkItem> = LandmarkListFactory.newSynchronizedList()
  val visibleLabels = LinkedList<MapLandmarkItem>()

  init {
    // 320 density-independent pixels in pixels, squared so the distance checks need no square
    // root; density 2.0 gives 640 and 409600.
    val minDistance = 320.0f * context.resources.displayMetrics.density
    minDistanceSq = minDistance * minDistance
  }

  override fun onAttach(gl: GraphicContext) {

  }

  @Synchronized
  override fun onDraw(gl: GraphicContext, mapContext: MapContext2) {
    regionBitmaps ?: return
    val camera = mapContext.tileCamera
    camera.setProjectionOrtho2D()
    drawLabels(gl, camera, labels)
  }

  override fun dispatchEvent(event: TouchEvent?): Boolean = false

  override fun onDestroy() {
  }

  override fun onUnload() {
  }

  fun drawLabels(gl: GraphicContext, cam: GlTileCamera, labels: List<MapLandmarkItem>?) {
    if (labels == null) return
    try {
      // Sorts the shared labels list in place; an IllegalArgumentException from the sort is
      // swallowed and the current order is kept.
      Collections.sort(labels, sortComparator)
    } catch (e: IllegalArgumentException) {
      // sort failures are ignored
    }

    textureCache.clear()
    // The comparator reads visibleLabels, so it is cleared only after sorting, which therefore
    // uses the previous frame's set.
    visibleLabels.clear()

    val pos = PointF(0f, 0f)

    for (label in labels) {
      // check if label visible
      val visible = label.visible
      // get label attrs
      val lpos = label.location
      val marker = label.source
      if (!visible) {
        continue
      }
      // check if excluded by hit test index
      if (regionFilter.containsLocation(lpos)) {
        continue
      }

      // get texture or skip
      val landmarkRegion = marker.region
      val markerHeight = marker.height
      val markerWidth = marker.width
      val textureImpl = regionBitmaps[landmarkRegion] ?: continue

      cam.worldToClient(lpos, pos)

      // test visibility rect
      val dx = markerWidth / 2.0f
      val dy = markerHeight / 2.0f
      val x0 = pos.x - dx
      val y0 = pos.y - dy
      val x1 = pos.x + dx
      val y1 = pos.y + dy
      val drawArea = cam.drawArea
      if (!drawArea.intersects(x0, y0, x1, y1)) {
        continue
      }

      // try occupy grid
      val x0g = pos.x - 0.5f * dx
      val y0g = pos.y - 0.5f * dy
      val x1g = pos.x + 0.5f * dx
      val y1g = pos.y + 0.5f * dy
      if (!occupancyGrid.tryAddRect(x0g, y0g, x1g, y1g)) {
        continue
      }

      // test min distance to visible labels of the same source
      var tooClose = false
      for (other in visibleLabels) {
        if (marker != other.source) {
          continue
        }
        if (label == other) {
          continue
        }
        val opos = cam.worldToClient(other.location)
        val odx = pos.x - opos.x
        val ody = pos.y - opos.y
        val otherDistSq = odx * odx + ody * ody
        if (otherDistSq < minDistanceSq) {
          tooClose = true
          break
        }
      }
      if (tooClose) {
        label.visible = false
        continue
      } else {
        label.visible = true
      }

      // try occupy full rect
      if (!textureCache.tryAddRect(x0, y0, x1, y1)) {
        continue
      }

      // Added before drawing so later labels of the same source test their distance against it,
      // and so the next frame's sort favours it.
      visibleLabels.add(label)

      // draw region texture
      val scale = context.resources.displayMetrics.density / (markerWidth / 30.0f)
      val u = label.screenPosition.x.toInt()
      val v = label.screenPosition.y.toInt()
      val dstdx = pos.x
      val dstdy = pos.y
      val rotation = marker.rotation

      textureImpl.draw(

          gl, cam,
          u, v,
          dstdx, dstdy,
          markerWidth * rotation * scale,
          markerHeight * rotation * scale,
          0)

      // create the label texture once and release its bitmap
      if (label.renderState == null) {
        label.renderState = Texture(gl, marker.bitmap)
        if (marker.bitmap?.isRecycled == false) {
          marker.bitmap?.recycle()
          marker.bitmap = null
        }
      }
      // Draws the whole label texture at pos, sized as the image size times marker.alpha.
      label.renderState!!.drawRegion(
          gl, cam,
          0.0f, 0.0f,
          label.renderState!!.imageWidth.toFloat(),
          label.renderState!!.imageHeight.toFloat(),
          pos.x,
          pos.y,
          label.renderState!!.imageWidth.toFloat() * marker.alpha,
          label!!.renderState!!.imageHeight.toFloat() * marker.alpha,
          true)
    }

  }

  /**
   * Shares the instance lock with onDraw, so removal never runs during a draw; every label equal
   * to one in toDelete is removed, then a redraw is requested.
   */
  @Synchronized
  fun removeLabels(toDelete: LinkedList<MapLandmarkItem>) {
    labels.removeAll(toDelete)
    requestRefresh()
  }
}
