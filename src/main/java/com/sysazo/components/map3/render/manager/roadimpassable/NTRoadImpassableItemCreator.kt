/*
 * Builds the map items that draw road-impassable lines for one mesh task, keeping only lines whose
 * date span is available on the constructor's detailDate. The focused path also keeps only ids in
 * focusedIds and produces line renderables alone. The normal path adds one collidable per line
 * and, when icon settings exist, a marker at each end of a line. Line materials come from the
 * caller's callbacks, and a null outline material means no outline is drawn. Every native object
 * is registered with the map camera's cleanup registry.
 */
package com.sysazo.components.map3.render.manager.roadimpassable

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.parse.NTRoadImpassableLineInfo
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.calender.type.NTMapDetailDate
import map.render.gl.LineCollidable
import map.render.gl.LineGeometry
import map.render.gl.LineRenderable
import map.render.gl.MaterialInstance

internal class NTRoadImpassableItemCreator(
    private val context: NTMapGLContext,
    condition: NTRoadImpassableCondition,
    private val detailDate: NTMapDetailDate,
    private val getInlineMaterial: (LineType.Inline) -> MaterialInstance,
    private val getOutlineMaterial: (LineType.Outline) -> MaterialInstance?,
    private val onMarkerClick: (NTRoadImpassableLineData, NTGeoLocation) -> Unit,
) {

    /**
     * These three values are read from the condition once, when the creator is built, and are not
     * read from it again later.
     */
    private val focusedIds: Set<String> = condition.focusedIds
    private val iconSettings: NTRoadImpassableIconSettings? = condition.iconSettings
    private val styleMapper: NTRoadImpassableStyleMapper? = condition.styleMapper

    /**
     * Converts the collision radius from dp to pixels, for example 14 dp at density 3.0 gives 42
     * px.
     */
    private val lineCollidableRadius = LINE_COLLISION_RADIUS_DP * context.resources.displayMetrics.density

    /**
     * フォーカス中のラインのアイテムを生成する.
     */
    fun createFocusedItem(task: NTRoadImpassableCreateTask): NTRoadImpassableItem {
        // The date filter runs first, then only lines whose id is listed in focusedIds are kept.
        val lineInfoList = task.mainInfo.lineInfoList.filter { lineInfo ->
            lineInfo.property.dateSpan.isAvailableOnDate(detailDate)
        }.filter { lineInfo ->
            lineInfo.property.id in focusedIds
        }
        val renderables = createLineRenderables(
            meshName = task.meshName,
            lineInfoList = lineInfoList,
            inlineType = LineType.Inline.Focused,
            outlineType = LineType.Outline.Focused,
        )
        // The focused item has no collidables or markers, so hit testing and icons come only from
        // the normal item.
        return NTRoadImpassableItem(
            renderables = renderables,
            collidables = emptySet(),
            markers = emptyList(),
        )
    }

    /**
     * 表示対象の全ラインのアイテムを生成する.
     */
    fun createNormalItem(task: NTRoadImpassableCreateTask): NTRoadImpassableItem {
        val lineInfoList = task.mainInfo.lineInfoList.filter { lineInfo ->
            lineInfo.property.dateSpan.isAvailableOnDate(detailDate)
        }
        return NTRoadImpassableItem(
            renderables = createLineRenderables(
                meshName = task.meshName,
                lineInfoList = lineInfoList,
                inlineType = LineType.Inline.Normal,
                outlineType = LineType.Outline.Normal,
            ),
            // ラインの衝突判定に使用するオブジェクト.
            collidables = buildSet {
                // Each line gets its own geometry. Lines whose geometry cannot be created return
                // null and are skipped, so they get no collidable.
                lineInfoList.forEach { lineInfo ->
                    val geometry = LineGeometry.createFromLocations(
                        value = context.mapCamera.nativeCleanupRegistry,
                        locations = lineInfo.locations,
                    ) ?: return@forEach
                    // The key joins the mesh name and the line id, and equality uses only the key,
                    // so lines with the same id in one mesh leave a single collidable in the set.
                    add(NTRoadImpassableLineCollidable(
                        key = "collidable_${task.meshName}_${lineInfo.property.id}",
                        collidable = LineCollidable.createFromGeometry(
                            cleanupRegistry = context.mapCamera.nativeCleanupRegistry,
                            geometry = geometry,
                        ).apply {
                            setRadius(lineCollidableRadius)
                        },
                        lineData = lineInfo.property.toLineData(),
                    ))
                }
            },
            markers = iconSettings?.let { settings ->
                createMarkers(
                    lineInfoList = lineInfoList,
                    iconSettings = settings,
                )
            } ?: emptyList(),
        )
    }

    /**
     * ラインの表示に使用するオブジェクトを生成する.
     */
    private fun createLineRenderables(
        meshName: String,
        lineInfoList: List<NTRoadImpassableLineInfo>,
        inlineType: LineType.Inline,
        outlineType: LineType.Outline,
    ): Set<NTRoadImpassableLineRenderable> {
        // All lines of the mesh are merged into one geometry, which the inline and outline
        // renderables share. If that geometry is null, no renderables are returned.
        val locationListList = lineInfoList.map { it.locations }
        val geometry = LineGeometry.createFromLocationLists(
            value = context.mapCamera.nativeCleanupRegistry,
            locationListList = locationListList,
        ) ?: return emptySet()
        // Keys join the mesh name and the type label, so a mesh gets one inline renderable and at
        // most one outline renderable.
        return mutableSetOf<NTRoadImpassableLineRenderable>().apply {
            // 線分.
            add(NTRoadImpassableLineRenderable(
                key = "renderable_${meshName}_${inlineType.label}",
                renderable = LineRenderable(
                    value = context.mapCamera.nativeCleanupRegistry,
                    geometry = geometry,
                    materialInstance = getInlineMaterial(inlineType),
                    priority = inlineType.priority,
                ).apply {
                    isCapEnabled = true
                },
            ))
            // 縁線.
            getOutlineMaterial(outlineType)?.let { outlineMaterial ->
                add(NTRoadImpassableLineRenderable(
                    key = "renderable_${meshName}_${outlineType.label}",
                    renderable = LineRenderable(
                        value = context.mapCamera.nativeCleanupRegistry,
                        geometry = geometry,
                        materialInstance = outlineMaterial,
                        priority = outlineType.priority,
                    ).apply {
                        isCapEnabled = true
                    },
                ))
            }
        }
    }

    /**
     * アイコンマーカーを生成する.
     */
    private fun createMarkers(
        lineInfoList: List<NTRoadImpassableLineInfo>,
        iconSettings: NTRoadImpassableIconSettings,
    ): List<NTRoadImpassableMarker> {
        return buildList {
            lineInfoList.forEach { lineInfo ->
                if (lineInfo.locations.size < 2) return@forEach
                val lineData = lineInfo.property.toLineData()

                val startPosition = lineInfo.locations.first()
                val endPosition = lineInfo.locations.last()

                add(NTRoadImpassableMarker(
                    context = context,
                    position = startPosition,
                    iconSettings = iconSettings,
                    iconAdditionView = styleMapper?.getIconAdditionView(lineData),
                    lineData = lineData,
                    onClick = onMarkerClick,
                ))

                add(NTRoadImpassableMarker(
                    context = context,
                    position = endPosition,
                    iconSettings = iconSettings,
                    iconAdditionView = styleMapper?.getIconAdditionView(lineData),
                    lineData = lineData,
                    onClick = onMarkerClick,
                ))
            }
        }
    }

    companion object {
        private const val LINE_COLLISION_RADIUS_DP = 14f
    }
}
