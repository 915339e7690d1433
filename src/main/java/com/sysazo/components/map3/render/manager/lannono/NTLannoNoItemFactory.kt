/*
 * Turns parsed railway line data and per-railway-type style settings into NTLannoNoItem bundles of
 * line renderables and collidables. Full-line shape items merge every section into one geometry
 * for drawing and give each section its own collidable. Selected-section renderables chain a given
 * set of sections together. Traffic-info items resolve node ranges against the known line shapes
 * and draw one line per distinct stroke style. The factory keeps no state: each call builds new
 * native-backed objects on the context's dispatcher.
 */
package com.sysazo.components.map3.render.manager.lannono

import app.util4.FloatColor
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoLineInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoSection
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineCollidable
import map.render.gl.GraphicContext
import map.render.gl.LineCollidable
import map.render.gl.LineGeometry
import map.render.gl.LineRenderable
import app.map.stroke.NTBlurredLineStrokeStyle
import map.traffic.RailwayLineType

/**
 * [NTLannoNoItem] を構築するファクトリ。
 */
internal object NTLannoNoItemFactory {

    /**
     * Builds one LineRenderable per material key, and all of them share the same geometry.
     * Priority rises by one per key, and the key's index is appended to the id; with basePriority
     * 100, priorityOffset 5 and two keys, the result is "id_0" at 105 and "id_1" at 106.
     */
    private fun buildRenderables(
        context: GraphicContext,
        geometry: LineGeometry,
        materialKeys: List<NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey>,
        basePriority: Long,
        renderableId: String,
        priorityOffset: Long = 0L,
        capEnabled: Boolean,
        lodEnabled: Boolean,
    ): List<NTLannoNoRenderable> = materialKeys.mapIndexed { index, materialKey ->
        val renderable = LineRenderable(
            context.dispatcher,
            geometry,
            null,
            basePriority + index + priorityOffset,
        ).apply {
            setCapEnabled(capEnabled)
            // LOD is switched on the native renderable directly, while caps go through the
            // wrapper.
            nativeRenderable.setLodEnabled(lodEnabled)
        }
        NTLannoNoRenderable(
            key = "${renderableId}_$index",
            renderable = renderable,
            materialKey = materialKey,
        )
    }

    /**
     * Picks the material keys for a normal (non-override) drawing. The style's colorOverride wins
     * over defaultColor, and width always comes from the style.
     */
    private fun createMaterialKeys(
        styleSettings: NTLannoNoStyleSettings,
        defaultColor: FloatColor,
    ): List<NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey> {
        val color = styleSettings.colorOverride ?: defaultColor
        val width = styleSettings.width
        return when (val strokeType = styleSettings.strokeType) {
            is NTLannoNoStrokeType.Solid -> {
                // An outline width of zero or less means no outline, so a plain Solid key is
                // enough; otherwise a single Bicolor key carries both the fill and the outline.
                if (strokeType.outlineWidth <= 0f) {
                    listOf(NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey.Solid(color, width))
                } else {
                    listOf(
                        NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey.Bicolor(
                            color,
                            strokeType.outlineColor,
                            width,
                            strokeType.outlineWidth,
                        ),
                    )
                }
            }

            is NTLannoNoStrokeType.InlineDash -> {
                // The dash key comes second, so buildRenderables gives the dash a priority one
                // higher than the solid base line.
                listOf(
                    NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey.Solid(color, width),
                    NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey.Dash(
                        strokeType.dashColor,
                        strokeType.dashWidth,
                        strokeType.dashIntervals,
                    ),
                )
            }
        }
    }

    /**
     * Variant used when a color override is set. For Solid strokes, the outline becomes its own
     * Solid key at outlineWidth, listed before the override-colored line. Unlike
     * createMaterialKeys there is no outlineWidth check here, so two keys are returned even when
     * the width is zero. InlineDash keeps the same base-plus-dash order with the override color.
     */
    private fun createOverrideMaterialKeys(
        styleSettings: NTLannoNoStyleSettings,
        colorOverride: FloatColor,
    ): List<NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey> {
        return when (val strokeType = styleSettings.strokeType) {
            is NTLannoNoStrokeType.Solid -> listOf(
                NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey.Solid(
                    strokeType.outlineColor,
                    strokeType.outlineWidth,
                ),
                NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey.Solid(
                    colorOverride,
                    styleSettings.width,
                ),
            )

            is NTLannoNoStrokeType.InlineDash -> listOf(
                NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey.Solid(
                    colorOverride,
                    styleSettings.width,
                ),
                NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey.Dash(
                    strokeType.dashColor,
                    strokeType.dashWidth,
                    strokeType.dashIntervals,
                ),
            )
        }
    }

    /**
     * Creates one collidable per section, in the sections map's entry order. Each collidable uses
     * the line's priority and the given radius. Its data takes the direction from the section
     * itself, and the direction argument only feeds the id.
     */
    private fun createShapeCollidables(
        context: GraphicContext,
        lineInfo: NTLannoNoLineInfo,
        direction: NTLannoNoDirection,
        collidableRadius: Float,
    ): List<NTLannoNoCollidable> {
        val collidables = mutableListOf<NTLannoNoCollidable>()
        lineInfo.sections.entries.forEachIndexed { index, (section, locations) ->
            val geometry = LineGeometry.createFromLocations(context.dispatcher, locations) ?: return@forEachIndexed
            val collidableId =
                "collidable_shape_${lineInfo.property.rellineId}_${direction}_${index}"
            val nativeCollidable = NativeLineCollidable.create(
                context.dispatcher,
                geometry.native,
                lineInfo.priority,
            )
            val collidable = LineCollidable(nativeCollidable).apply {
                setRadius(collidableRadius)
            }
            collidables.add(
                NTLannoNoCollidable(
                    collidableId,
                    collidable,
                    NTLannoNoData.createData(lineInfo.property, section.direction),
                    section,
                ),
            )
        }
        return collidables
    }

    private fun createShapeRenderables(
        context: GraphicContext,
        lineInfo: NTLannoNoLineInfo,
        styleSettings: NTLannoNoStyleSettings,
        direction: NTLannoNoDirection,
    ): List<NTLannoNoRenderable>? {
        // Concatenates every section's locations into one list in map order, which makes the whole
        // line a single geometry.
        val locationList = lineInfo.sections.values.map { it }.flatten()
        val geometry = LineGeometry.createFromLocations(context.dispatcher, locationList)
            ?: return null

        val materialKeys = createMaterialKeys(styleSettings, lineInfo.property.rellineColor)
        return buildRenderables(
            context = context,
            geometry = geometry,
            materialKeys = materialKeys,
            basePriority = lineInfo.priority,
            renderableId = "renderable_shape_${lineInfo.property.rellineId}_$direction",
            capEnabled = !NTLannoNoSectionResolver.isCircularLine(lineInfo),
            lodEnabled = true,
        )
    }

    /**
     * Resolves the locations covered by one traffic-info section between its start and end nodes.
     * It returns null when nothing can be resolved.
     */
    private fun createTrafficInfoShape(
        trafficInfoSettings: NTLannoNoInformationSettings,
        shapeInfoMap: Map<NTLannoNoMainInfo.NTLannoNoLineInfoKey, NTLannoNoLineInfo>,
    ): List<List<NTGeoLocation>>? {
        // 上下線共通の形状があればそれを優先する
        val bothLineInfo = shapeInfoMap[
            NTLannoNoMainInfo.NTLannoNoLineInfoKey(
                trafficInfoSettings.section.rellineId,
                NTLannoNoDirection.BOTH,
            )
        ]
        // A BOTH shape for the line takes precedence, and it is queried with the section's own
        // requested direction.
        if (bothLineInfo != null) {
            return NTLannoNoSectionResolver.getSections(
                bothLineInfo,
                trafficInfoSettings.section.startNodeId,
                trafficInfoSettings.section.endNodeId,
                trafficInfoSettings.section.direction,
            )?.values?.toList()
        }

        // With no shared shape and a BOTH request, the UP and DOWN shapes are each resolved in
        // their own direction and combined. If only UP exists, only its pieces are returned.
        if (trafficInfoSettings.section.direction == NTLannoNoDirection.BOTH) {
            val upAndDownSections = mutableListOf<List<NTGeoLocation>>()
            val upLineInfo = shapeInfoMap[
                NTLannoNoMainInfo.NTLannoNoLineInfoKey(
                    trafficInfoSettings.section.rellineId,
                    NTLannoNoDirection.UP,
                )
            ]
            if (upLineInfo != null) {
                NTLannoNoSectionResolver.getSections(
                    upLineInfo,
                    trafficInfoSettings.section.startNodeId,
                    trafficInfoSettings.section.endNodeId,
                    NTLannoNoDirection.UP,
                )?.let { upAndDownSections.addAll(it.values.toList()) }
            }
            val downLineInfo = shapeInfoMap[
                NTLannoNoMainInfo.NTLannoNoLineInfoKey(
                    trafficInfoSettings.section.rellineId,
                    NTLannoNoDirection.DOWN,
                )
            ]
            if (downLineInfo != null) {
                NTLannoNoSectionResolver.getSections(
                    downLineInfo,
                    trafficInfoSettings.section.startNodeId,
                    trafficInfoSettings.section.endNodeId,
                    NTLannoNoDirection.DOWN,
                )?.let { upAndDownSections.addAll(it.values.toList()) }
            }
            // Returns null rather than an empty list, so callers can skip this entry.
            return upAndDownSections.ifEmpty { null }
        }

        // For UP or DOWN requests, only the shape with exactly that direction is used.
        val lineInfo = shapeInfoMap[
            NTLannoNoMainInfo.NTLannoNoLineInfoKey(
                trafficInfoSettings.section.rellineId,
                trafficInfoSettings.section.direction,
            )
        ] ?: return null
        return NTLannoNoSectionResolver.getSections(
            lineInfo,
            trafficInfoSettings.section.startNodeId,
            trafficInfoSettings.section.endNodeId,
            trafficInfoSettings.section.direction,
        )?.values?.toList()
    }

    /**
     * Builds renderables for a chosen subset of sections. The style comes from the selected map
     * first and then from the fallback map, keyed by railway type. The result is empty when
     * neither map has a style, the style is HIDDEN, or the chained locations give no geometry.
     */
    fun createSelectedSectionRenderables(
        graphicContext: GraphicContext,
        lineInfo: NTLannoNoLineInfo,
        target: Map<NTLannoNoSection, List<NTGeoLocation>>,
        selectedStyleSettings: Map<RailwayLineType, NTLannoNoStyleSettings>?,
        fallbackStyleSettings: Map<RailwayLineType, NTLannoNoStyleSettings>?,
        keyPrefix: String,
        priorityOffset: Long,
    ): List<NTLannoNoRenderable> {
        val styleSettings = selectedStyleSettings?.get(lineInfo.railwayType)
            ?: fallbackStyleSettings?.get(lineInfo.railwayType)
            ?: return emptyList()
        if (styleSettings == NTLannoNoStyleSettings.HIDDEN) {
            return emptyList()
        }

        // Joins the target sections into location chains, and each chain becomes one polyline
        // inside a single multi-line geometry.
        val shapeLocations = NTLannoNoSectionResolver.buildChains(target)
        val geometry = LineGeometry.createFromLocationLists(graphicContext.dispatcher, shapeLocations)
            ?: return emptyList()
        val colorOverride = styleSettings.colorOverride
        return buildRenderables(
            context = graphicContext,
            geometry = geometry,
            materialKeys = if (colorOverride == null) {
                createMaterialKeys(styleSettings, lineInfo.property.rellineColor)
            } else {
                createOverrideMaterialKeys(styleSettings, colorOverride)
            },
            basePriority = lineInfo.priority,
            renderableId = "renderable_${keyPrefix}_${lineInfo.property.rellineId}",
            priorityOffset = priorityOffset,
            capEnabled = true,
            lodEnabled = true,
        )
    }

    /**
     * [NTLannoNoItem] を作成する。
     */
    fun createShapeItem(
        graphicContext: GraphicContext,
        styleSettings: Map<RailwayLineType, NTLannoNoStyleSettings>,
        lineInfo: NTLannoNoLineInfo,
        direction: NTLannoNoDirection,
        collidableRadius: Float,
    ): NTLannoNoItem? {
        // Returns null when the railway type has no style or the merged geometry cannot be built.
        // An item with an empty collidable list is still returned.
        val settings = styleSettings[lineInfo.railwayType] ?: return null
        val renderables = createShapeRenderables(graphicContext, lineInfo, settings, direction)
            ?: return null
        val collidables = createShapeCollidables(graphicContext, lineInfo, direction, collidableRadius)
        return NTLannoNoItem(
            renderables = renderables,
            collidables = collidables,
        )
    }

    fun createTrafficInfoItem(
        graphicContext: GraphicContext,
        lineInfoMap: Map<NTLannoNoMainInfo.NTLannoNoLineInfoKey, NTLannoNoLineInfo>,
        trafficInfoList: List<NTLannoNoInformationSettings>,
    ): NTLannoNoItem? {
        // Settings whose section cannot be resolved are dropped without affecting the rest.
        val trafficShapes = mutableListOf<Pair<NTBlurredLineStrokeStyle, List<List<NTGeoLocation>>>>()
        for (settings in trafficInfoList) {
            val shapes = createTrafficInfoShape(settings, lineInfoMap) ?: continue
            trafficShapes.add(settings.lineStyle to shapes)
        }

        // Groups shapes by stroke style equality and flattens them. If settings A and B share a
        // style and C uses another, A's and B's location lists form one geometry and C's another.
        val locationsByStyle =
            trafficShapes.groupBy({ it.first }, { it.second }).mapValues { it.value.flatten() }

        val renderables = locationsByStyle.mapNotNull { (style, shapes) ->
            val geometry = LineGeometry.createFromLocationLists(graphicContext.dispatcher, shapes)
                ?: return@mapNotNull null

            // One renderable per distinct style, keyed by the style's hash code and built without
            // a priority argument. Its color and width come directly from the stroke style.
            NTLannoNoRenderable(
                key = "renderable_info_${style.hashCode()}",
                renderable = LineRenderable(
                    graphicContext.dispatcher,
                    geometry,
                    null,
                ).apply {
                    setCapEnabled(true)
                },
                materialKey = NTLannoNoMaterialInstanceManager.NTLannoNoMaterialKey.Solid(
                    color = style.color,
                    width = style.width,
                ),
            )
        }
        // Returns null when every style failed to produce geometry. Traffic-info items never carry
        // collidables.
        if (renderables.isEmpty()) {
            return null
        }

        return NTLannoNoItem(
            renderables = renderables,
            collidables = emptyList(),
        )
    }
}
