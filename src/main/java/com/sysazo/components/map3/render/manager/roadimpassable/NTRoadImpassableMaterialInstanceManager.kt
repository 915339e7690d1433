/*
 * Creates one color material per configured line style, once, at construction. It hands them out
 * by line type: inline lookups always return a material, and outline lookups return null when the
 * settings define no outline. Line widths are multiplied by the screen density. dispose calls
 * dispose on every material it created.
 */
package com.sysazo.components.map3.render.manager.roadimpassable

import map.render.gl.GraphicContext
import map.render.gl.MaterialInstance

internal class NTRoadImpassableMaterialInstanceManager(
    private val graphicContext: GraphicContext,
    lineSettings: NTRoadImpassableLineSettings,
    private val density: Float
) {

    private val cache = MaterialCache(
        normalInline = lineSettings.normal.let { normal ->
            normal.inlineStyle.createMaterialFor()
        },
        normalOutline = lineSettings.normal.let { normal ->
            normal.outlineStyle?.createMaterialFor()
        },
        focusedInline = lineSettings.focused.let { focused ->
            focused.inlineStyle.createMaterialFor()
        },
        focusedOutline = lineSettings.focused.let { focused ->
            focused.outlineStyle?.createMaterialFor()
        }
    )

    fun getMaterial(lineType: LineType.Inline): MaterialInstance = cache.let {
        when (lineType) {
            is LineType.Inline.Normal -> it.normalInline
            is LineType.Inline.Focused -> it.focusedInline
        }
    }

    fun getMaterial(lineType: LineType.Outline): MaterialInstance? = cache.let {
        when (lineType) {
            is LineType.Outline.Normal -> it.normalOutline
            is LineType.Outline.Focused -> it.focusedOutline
        }
    }

    private fun NTRoadImpassableLineStyle.createMaterialFor(): MaterialInstance {
        return graphicContext.createColorMaterial().also {
            it.setSolidFlag(true)
            it.setColor(this.ntColor())
            // The width is scaled by density, so a width of 4f at density 3.0 gives 12.
            it.setLineWidth(this.width * density)
        }
    }

    fun dispose() {
        cache.values().forEach { it.dispose() }
    }

    data class MaterialCache(
        val normalInline: MaterialInstance,
        val normalOutline: MaterialInstance?,
        val focusedInline: MaterialInstance,
        val focusedOutline: MaterialInstance?
    ) {
        /**
         * Leaves out missing outlines, so dispose only touches materials that were actually
         * created, at most four.
         */
        fun values(): List<MaterialInstance> = listOfNotNull(
            normalInline,
            normalOutline,
            focusedInline,
            focusedOutline
        )
    }
}
