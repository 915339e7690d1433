/*
 * Location segment carrying road-width data, whose id RoadWidthLayer compares with the selected
 * one.
 */
package app.roadwidth

import com.sysazo.components.map3.render.manager.roadwidth.NTRoadWidthData
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment

class RoadWidthSegment internal constructor(internal val roadWidthData: NTRoadWidthData) : NTNvLocationSegment()
