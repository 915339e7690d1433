/*
 * Downloads gas price mesh data as CSV, parses each row into a GasPriceMesh, and draws every row
 * as a borderless filled rectangle on the gas mesh layer. It then passes the lowest and highest
 * price to that layer's overlay. The caller shares two flags: gasMeshLoading stays true while
 * loading, and a clear requested through shouldClearGasHeatMesh is applied only after loading
 * ends. With no data, the screen shows an error and the gas price map is reset.
 */
package com.sysazo.local.bike.presentation.map.showmap

import android.graphics.Color
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.map.MapConfig
import app.gasprice.mesh.GasPriceMesh
import mapfigure.PolygonFigure
import kotlin.jvm.internal.Ref

internal suspend fun ShowMapViewModel.loadGasPriceMesh(
    gasMeshLoading: Ref.BooleanRef,
    shouldClearGasHeatMesh: Ref.BooleanRef,
) {
    gasMeshLoading.element = true
    val body = gasPriceUseCase.getGasPriceMapData()
    if (body != null) {
        val reader = body.byteStream().bufferedReader()
        // use closes the reader once all rows are read. A row with any field that is not an
        // integer, such as an empty field, is dropped by the NumberFormatException catch.
        val meshList = reader.use {
            // The first line is a header
            reader.readLine()
            mutableListOf<GasPriceMesh>().apply {
                reader.lineSequence().forEach { line ->
                    line.split(",").let { values ->
                        try {
                            val mesh = GasPriceMesh(
                                south = values[0].toInt(),
                                west = values[1].toInt(),
                                north = values[2].toInt(),
                                east = values[3].toInt(),
                                price = values[4].toInt(),
                                level = values[5].toInt(),
                            )
                            add(mesh)
                        } catch (e: ArrayIndexOutOfBoundsException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                }
            }
        }
        mapStateController.mCurrentState.mapFragment.layer5.getGasMeshLayer().let { mapColorLayer ->
            val mapContext = mapColorLayer.mapContext
            // Removes the previous mesh first so that reloading does not stack polygons on top of
            // the old ones.
            mapColorLayer.clearPolygonFigures()

            // These are sentinels; with no parsed rows they reach onScroll unchanged as
            // Int.MAX_VALUE and Int.MIN_VALUE.
            var minPrice = Int.MAX_VALUE
            var maxPrice = Int.MIN_VALUE

            meshList.forEach { mesh ->
                val coordinates = arrayOf(
                    NTGeoLocation(mesh.south, mesh.west),
                    NTGeoLocation(mesh.north, mesh.west),
                    NTGeoLocation(mesh.north, mesh.east),
                    NTGeoLocation(mesh.south, mesh.east),
                )
                val polygon = PolygonFigure(coordinates.toList())

                polygon.setFillColor(
                    if (mesh.level in 1..GasPriceMesh.COLOR_COUNT) {
                        GasPriceMesh.COLORS[mesh.level - 1]
                    } else {
                        Color.TRANSPARENT
                    },
                )
                // With zero width and a transparent line, neighbouring cells meet without visible
                // borders.
                polygon.setLineWidth(0f)
                polygon.setLineColor(Color.TRANSPARENT)

                polygon.zoomRange = NTZoomRange(1f, MapConfig.ZOOM_MAX_LEVEL)
                polygon.update()
                // The polygon is tracked in the layer's own list and is also added to the map
                // core's polygon layer.
                mapColorLayer.polygonFigures.add(polygon)
                mapContext.nTMap.mapCore.figureManager.polygonLayer.addFigure(polygon)

                minPrice = minOf(a = minPrice, b = mesh.price)
                maxPrice = maxOf(a = maxPrice, b = mesh.price)
            }

            mapColorLayer.overlay?.onScroll(
                minGasPrice = minPrice,
                maxGasPrice = maxPrice,
            )
        }
    } else {
        navigator?.snack(messageResId = R.string.failed_gas_price_map_mesh_data)
        mapStateController.mCurrentState.naviPartsApis.resetGasPriceMap()
        mapStateController.setMapScale(
            scale = mapSettingUseCase.getMapZoomLevel().zoomIndex,
            isMoveMapScale = false,
        )
    }
    gasMeshLoading.element = false
    if (shouldClearGasHeatMesh.element) {
        mapStateController.mCurrentState.mapFragment.layer5.getGasMeshLayer().clearPolygonFigures()
        shouldClearGasHeatMesh.element = false
    }
}
