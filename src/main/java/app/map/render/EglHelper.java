/*
 * Holds the EGL objects of one rendering setup and provides teardown, config selection and window
 * surfaces built on them. The caller sets the public egl, display, config, context and gl fields.
 * WindowSurface uses egl, display and config to create its surface, and display and context to
 * make it current, so the helper must be filled in before a surface is built. release destroys the
 * context and terminates the display, then resets both fields to the EGL10 "no" values, so a
 * second call skips the EGL calls.
 */
package app.map.render;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.util.Objects;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL11;

public final class EglHelper {
    public EGL10 egl;
    public EGLConfig config;
    public EGLContext context;
    public EGLDisplay display;
    public GL11 gl;

    public final void release() {
        EGLDisplay current = display;
        EGLContext noContext = EGL10.EGL_NO_CONTEXT;
        EGLDisplay noDisplay = EGL10.EGL_NO_DISPLAY;
        if (!(current == null || current == noDisplay)) {
            // A failed eglDestroyContext is not fatal: the error is read and the display is still
            // terminated.
            if (!egl.eglDestroyContext(current, context)) {
                Objects.toString(display);
                Objects.toString(context);
                EGL14.eglGetError();
            }
            context = noContext;
            egl.eglTerminate(display);
        }
        display = noDisplay;
        context = noContext;
    }

    /**
     * EGLConfigChooser that fetches every config matching configSpec and keeps the one whose
     * colour sizes best match the request.
     */
    public static final class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
        /**
         * Attribute list passed unchanged to both eglChooseConfig calls.
         */
        public int[] configSpec;
        /**
         * Scratch array, of at least one element, that every getConfigAttrib call reuses.
         */
        public int[] valueBuffer;
        /**
         * The requested red, green and blue sizes and the minimum depth and stencil sizes; all of
         * them must be set before chooseConfig runs.
         */
        public int blueSize;
        public int greenSize;
        public int minDepth;
        public int minStencil;
        public int redSize;

        /**
         * Returns the attribute value, or 0 when the query fails, so a failed depth or stencil
         * query counts as size 0.
         */
        public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
            int[] value = valueBuffer;
            if (egl.eglGetConfigAttrib(display, config, attribute, value)) {
                return value[0];
            }
            return 0;
        }

        // Picks the config closest to the requested colour sizes among those meeting the depth and stencil minimums.
        @Override
        public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            int[] numConfigs = new int[1];
            // The first call passes a null array and only counts the matching configs; the second
            // call fetches them.
            egl.eglChooseConfig(display, configSpec, null, 0, numConfigs);
            int count = numConfigs[0];
            if (count > 0) {
                EGLConfig[] configs = new EGLConfig[count];
                egl.eglChooseConfig(display, configSpec, configs, count, numConfigs);
                // With a starting score of 1000, a candidate is picked only if it scores below
                // that.
                int bestScore = 1000;
                EGLConfig bestConfig = null;
                for (int index = 0; index < count; index += 1) {
                    EGLConfig candidate = configs[index];
                    int depth = getConfigAttrib(egl, display, candidate, 12325);
                    int stencil = getConfigAttrib(egl, display, candidate, 12326);
                    if (depth >= minDepth && stencil >= minStencil) {
                        int red = getConfigAttrib(egl, display, candidate, 12324);
                        int green = getConfigAttrib(egl, display, candidate, 12323);
                        int blue = getConfigAttrib(egl, display, candidate, 12322);
                        int alpha = getConfigAttrib(egl, display, candidate, 12321);
                        // The score is the distance from the requested red, green and blue sizes
                        // plus the alpha size itself, so alpha bits add to it. For example, with
                        // 8/8/8 requested, RGBA8888 scores 8 and RGB888 scores 0. The strict <
                        // keeps the earliest config on a tie.
                        int score = Math.abs(red - redSize) + Math.abs(green - greenSize) + Math.abs(blue - blueSize) + Math.abs(alpha);
                        if (score < bestScore) {
                            bestConfig = candidate;
                            bestScore = score;
                        }
                    }
                }
                if (bestConfig != null) {
                    return bestConfig;
                }
                // Reached when configs matched configSpec but none met the depth and stencil
                // minimums.
                throw new IllegalArgumentException("No config chosen");
            }
            // Reached when eglChooseConfig reports no matching configs.
            throw new IllegalArgumentException("No configs match configSpec");
        }
    }

    /**
     * Wraps one EGL window surface, created for an Android Surface with the helper's display and
     * config.
     */
    public static final class WindowSurface {
        public final EglHelper egl;
        public EGLSurface surface;

        public WindowSurface(EglHelper eglHelper, Surface outputSurface) {
            egl = eglHelper;
            EGLSurface windowSurface = null;
            try {
                // If EGL throws either exception, windowSurface stays null.
                windowSurface = eglHelper.egl.eglCreateWindowSurface(eglHelper.display, eglHelper.config, outputSurface, null);
            } catch (IllegalArgumentException e) {
            } catch (UnsupportedOperationException e) {
            }
            if (windowSurface == EGL10.EGL_NO_SURFACE) {
                new IllegalStateException("eglCreateWindowSurface failed: EGL error: 0x" + Integer.toHexString(eglHelper.egl.eglGetError()));
            }
            // The stored surface may be null or EGL_NO_SURFACE after a failed creation;
            // makeCurrent checks for both.
            surface = windowSurface;
        }

        /**
         * Binds the surface for drawing and reading with the helper's context. Returns false
         * without calling eglMakeCurrent when there is no surface, and also false when EGL
         * refuses.
         */
        public final boolean makeCurrent() {
            EGLSurface windowSurface = surface;
            EGLDisplay display = egl.display;
            if (windowSurface == null || windowSurface == EGL10.EGL_NO_SURFACE) {
                egl.egl.eglGetError();
                return false;
            }
            if (!egl.egl.eglMakeCurrent(display, windowSurface, windowSurface, egl.context)) {
                EGL14.eglGetError();
                return false;
            }
            return true;
        }
    }
}
