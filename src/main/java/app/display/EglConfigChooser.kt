/*
 * Selects an EGL framebuffer config that can render OpenGL ES 3 for a GLSurfaceView. The required
 * entries of configSpecs, plus the ES3 renderable bit, form the attribute list that
 * eglChooseConfig filters by. The driver is asked twice: once for the number of matches, then to
 * fill an array of that size. Each returned config is scored against all specs, and the one with
 * the lowest score is returned.
 */
package app.display

import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay
import kotlin.math.abs

class EglConfigChooser : GLSurfaceView.EGLConfigChooser {

    /**
     * Each spec holds an attribute, a target value, a required flag and an exactMatch flag. Only
     * required specs are sent to the driver, while every spec feeds the scoring below.
     */
    val configSpecs = listOf(
        ConfigSpec(EGL10.EGL_RED_SIZE, 8, true, true),
        ConfigSpec(EGL10.EGL_GREEN_SIZE, 8, true, true),
        ConfigSpec(EGL10.EGL_BLUE_SIZE, 8, true, true),
        ConfigSpec(EGL10.EGL_ALPHA_SIZE, 8, true, true),
        ConfigSpec(EGL10.EGL_DEPTH_SIZE, 16, true, false),
        ConfigSpec(EGL10.EGL_STENCIL_SIZE, 8, true, false),
        ConfigSpec(EGL10.EGL_SAMPLE_BUFFERS, 0, false, false),
        ConfigSpec(EGL10.EGL_SAMPLES, 0, false, false)
    )

    override fun chooseConfig(egl: EGL10?, display: EGLDisplay?): EGLConfig {
        requireNotNull(egl)
        requireNotNull(display)
        // The specs are flattened into attribute/value pairs, for example RED_SIZE, 8, GREEN_SIZE,
        // 8, and so on through DEPTH_SIZE, 16, STENCIL_SIZE, 8.
        val attrList = configSpecs.filter { it.required }.flatMap { listOf(it.attribute, it.value) }.toMutableList()
        attrList.add(EGL14.EGL_RENDERABLE_TYPE)
        attrList.add(EGLExt.EGL_OPENGL_ES3_BIT_KHR)
        // EGL_NONE ends the list; the driver reads pairs until it reaches this value.
        attrList.add(EGL10.EGL_NONE)
        val attribs = attrList.toIntArray()

        val count = IntArray(1)
        // Passing a null array with size 0 only reports how many configs match, through count.
        if (!egl.eglChooseConfig(display, attribs, null, 0, count)) {
            throw IllegalArgumentException("eglChooseConfig failed")
        }

        val totalConfigs = count[0]
        if (totalConfigs <= 0) {
            throw IllegalArgumentException("No configs match configSpec")
        }

        val configs = arrayOfNulls<EGLConfig>(totalConfigs)
        if (!egl.eglChooseConfig(display, attribs, configs, totalConfigs, count)) {
            throw IllegalArgumentException("eglChooseConfig#2 failed")
        }

        // Lowest score wins; a config that misses a required spec is never chosen
        val chosen = configs
            .filterNotNull()
            .mapNotNull { candidate ->
                var score = 0
                configSpecs.forEach { spec ->
                    val value = IntArray(1)
                    // If the attribute query fails, the value counts as 0.
                    val retrieved = if (egl.eglGetConfigAttrib(display, candidate, spec.attribute, value)) value[0] else 0
                    when {
                        (spec.exactMatch && spec.value == retrieved) || (!spec.exactMatch && spec.value <= retrieved) -> {
                            // For example, a depth spec of 16 with no exact match needed and a
                            // candidate depth of 24 adds 8. A sample count of 4 against a spec of
                            // 0 adds 4, so configs with fewer samples score lower.
                            score += abs(spec.value - retrieved)
                        }
                        spec.required -> return@mapNotNull null
                        else -> score += 100
                    }
                }
                Pair(candidate, score)
            }
            .minByOrNull { it.second }
            ?.first
            ?: throw IllegalArgumentException("No config chosen")

        EglErrorChecker.checkError(egl)
        return chosen
    }

    data class ConfigSpec(
        val attribute: Int,
        val value: Int,
        val required: Boolean,
        val exactMatch: Boolean
    )
}
