/*
 * Caches one MaterialInstance per line-style key, built from the GraphicContext on the first
 * lookup and reused for every later equal key. getMaterial picks a branch by the sealed key's
 * subtype and scales the key's widths and dash intervals by density before storing the result in a
 * map that only this manager holds. The key subclasses define value equality, so two keys with the
 * same colors and widths share one cache entry. dispose releases every cached instance and empties
 * the map, after which lookups build new instances.
 */
package com.sysazo.components.map3.render.manager.lannono

import map.render.gl.GraphicContext
import map.render.gl.MaterialInstance
import app.util4.FloatColor

class NTLannoNoMaterialInstanceManager(
    private val graphicContext: GraphicContext,
    private val density: Float
) {
    /**
     * Entries are never removed one at a time; only dispose empties the map.
     */
    private val cache = mutableMapOf<NTLannoNoMaterialKey, MaterialInstance>()

    fun dispose() {
        // Each instance is disposed while it is still reachable through the map, and only then is
        // the map cleared.
        cache.values.forEach { it.dispose() }
        cache.clear()
    }

    // Materials are created on first request and cached per key; keys that would draw nothing yield null and are not cached.
    fun getMaterial(key: NTLannoNoMaterialKey): MaterialInstance? {
        // getOrPut runs the block only on a miss, and the return null statements inside it are
        // non-local returns out of getMaterial, which is how a null result skips the insert.
        return cache.getOrPut(key) {
            when (key) {
                is NTLannoNoMaterialKey.Solid -> {
                    // Zero or negative width, or a fourth rgba component of zero, draws nothing.
                    if (key.width <= 0f || key.color.rgba[3] <= 0f) return null
                    graphicContext.textureCache.apply {
                        setColor(key.color)
                        // Widths are multiplied by density, e.g. width 1.5 at density 2.0 becomes
                        // 3.0.
                        setLineWidth(key.width * density)
                    }
                }

                is NTLannoNoMaterialKey.Dash -> {
                    // Unlike Solid, a fully transparent dash color still produces and caches a
                    // material.
                    if (key.width <= 0f) return null
                    graphicContext.stencilState.apply {
                        setColor(key.color)
                        setLineWidth(key.width * density)
                        // Each interval is scaled like the width, e.g. [4, 2] at density 2 becomes
                        // [8, 4], so the pattern keeps its proportion to the line width.
                        setDashIntervals(key.dashIntervals.map { it * density }.toFloatArray())
                    }
                }

                is NTLannoNoMaterialKey.Bicolor -> {
                    // Bicolor has no early return, so it always yields and caches a material; only
                    // outWidth sets the line width here.
                    graphicContext.renderStateStack.apply {
                        setColor(key.inColor)
                        key.outColor?.let { material.setColor2(it) }
                        setLineWidth(key.outWidth * density)
                        material.setExtrusionThreshold(0.5f, 0.5f)
                    }
                }
            }
        }
    }

    sealed class NTLannoNoMaterialKey {
        data class Solid(
            val color: FloatColor,
            val width: Float
        ) : NTLannoNoMaterialKey() {
            /**
             * Floats are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f,
             * which matches Float.hashCode used below.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Solid) return false
                if (this.color != other.color) return false
                if (this.width.compareTo(other.width) != 0) return false
                return true
            }

            override fun hashCode(): Int {
                var result = color.hashCode()
                // Fields are combined in the same order that equals checks them.
                result = 31 * result + width.hashCode()
                return result
            }

            override fun toString(): String {
                return "Solid(color=$color, width=$width)"
            }
        }

        data class Dash(
            val color: FloatColor,
            val width: Float,
            val dashIntervals: List<Float>
        ) : NTLannoNoMaterialKey() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dash) return false
                if (this.color != other.color) return false
                if (this.width.compareTo(other.width) != 0) return false
                // List equality is element by element and in order, so [4, 2] and [2, 4] are
                // different keys.
                if (this.dashIntervals != other.dashIntervals) return false
                return true
            }

            override fun hashCode(): Int {
                var result = color.hashCode()
                result = 31 * result + width.hashCode()
                result = 31 * result + dashIntervals.hashCode()
                return result
            }

            override fun toString(): String {
                return "Dash(color=$color, width=$width, dashIntervals=$dashIntervals)"
            }

        }

        data class Bicolor(
            val inColor: FloatColor,
            val outColor: FloatColor,
            val inWidth: Float,
            val outWidth: Float
        ) : NTLannoNoMaterialKey() {
            /**
             * All four fields take part, so keys that differ only in inWidth get separate cache
             * entries.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Bicolor) return false
                if (this.inColor != other.inColor) return false
                if (this.outColor != other.outColor) return false
                if (this.inWidth.compareTo(other.inWidth) != 0) return false
                if (this.outWidth.compareTo(other.outWidth) != 0) return false
                return true
            }

            override fun hashCode(): Int {
                var result = inColor.hashCode()
                result = 31 * result + outColor.hashCode()
                result = 31 * result + inWidth.hashCode()
                result = 31 * result + outWidth.hashCode()
                return result
            }

            override fun toString(): String {
                return "Bicolor(inColor=$inColor, outColor=$outColor, inWidth=$inWidth, outWidth=$outWidth)"
            }
        }
    }
}
