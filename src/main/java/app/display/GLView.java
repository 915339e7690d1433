/*
 * Draws OpenGL ES frames into a TextureView's SurfaceTexture from a dedicated render thread. The
 * view passes its lifecycle and texture callbacks to GLThread by setting flags and calling
 * notifyAll on the static threadManager monitor. The thread waits on that monitor until it may
 * draw, creates the EGL context and window surface when they are missing, and calls the renderer
 * outside the lock. setRenderer starts the thread; before it runs, onPause, onResume and the
 * texture callbacks return at once. Pausing, losing the texture and detaching each block the
 * caller until the thread has answered or exited.
 */
package app.display;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A GL view drawn into a TextureView (the map's TEXTURE view type; MapGLSurfaceView is the
 * SURFACE one). Like GLSurfaceView, a render thread owns the EGL context and calls the renderer;
 * its flags are open so the map view pauses, resumes and requests frames itself under the shared
 * threadManager lock (see app.map.view2.MapGLView and RenderLoopTask).
 */
public class GLView extends TextureView implements TextureView.SurfaceTextureListener {

    /** RENDERMODE_WHEN_DIRTY: a frame is drawn only when requestRender is set. */
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    /** RENDERMODE_CONTINUOUSLY: frames are drawn one after another. */
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    /**
     * Attribute key in the eglCreateContext list, followed by eglContextClientVersion and ended by
     * EGL_NONE.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    /** The lock every render thread and its view share. */
    public static final ThreadManager threadManager = new ThreadManager();

    /** The draw calls of a GLView, the same as GLSurfaceView's. */
    public interface Renderer extends GLSurfaceView.Renderer {
    }

    /** The monitor the render threads and their views wait and notify on. */
    public static final class ThreadManager {
    }

    /**
     * Null until setRenderer, and never null after that. onAttachedToWindow replaces it only once
     * the old thread has exited.
     */
    public GLThread glThread;
    /**
     * Set once and read by the thread without the lock. A replacement thread after reattach uses
     * the same renderer, which then gets onSurfaceCreated again on the new context.
     */
    private Renderer renderer;
    private GLSurfaceView.EGLConfigChooser configChooser;
    /**
     * Read only when the thread creates a context, so a change takes effect the next time a
     * context is made. It also picks defaultConfig's renderable bit: 2 asks for ES2, and any other
     * value, 3 for example, asks for the ES1 bit.
     */
    private int eglContextClientVersion = 2;
    /**
     * Written under the lock and read in the thread's wait loop. The default, CONTINUOUSLY, means
     * the thread draws whenever it is unpaused and has a texture of nonzero size.
     */
    private int renderMode = RENDERMODE_CONTINUOUSLY;
    /**
     * Read when the thread enters pause. When false, the context is destroyed and the display is
     * terminated, so the renderer gets onSurfaceCreated again after resume.
     */
    private boolean preserveEGLContextOnPause;

    public GLView(Context context) {
        super(context);
        // The texture callbacks are the only way the thread receives a surface; without this
        // listener it never leaves its wait loop.
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        this.eglContextClientVersion = version;
    }

    public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser chooser) {
        this.configChooser = chooser;
    }

    /** Sets the renderer and starts the render thread; call once. */
    public void setRenderer(Renderer renderer) {
        // A second call would start a second thread over the same view fields.
        if (this.glThread != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        this.renderer = renderer;
        this.glThread = new GLThread();
        // The thread starts before any texture exists and waits until onSurfaceTextureAvailable
        // hands it one.
        this.glThread.start();
    }

    public void setRenderMode(int renderMode) {
        synchronized (threadManager) {
            this.renderMode = renderMode;
            // Waking the thread lets a switch to CONTINUOUSLY take effect at once rather than at
            // the next request.
            threadManager.notifyAll();
        }
    }

    public int getRenderMode() {
        return this.renderMode;
    }

    public void requestRender() {
        synchronized (threadManager) {
            if (glThread != null) {
                // The thread clears this flag when it takes a frame, so several requests made
                // before one draw give a single frame.
                glThread.requestRender = true;
            }
            threadManager.notifyAll();
        }
    }

    /** A texture view is drawn in the view hierarchy's order, so this has no effect here. */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    }

    public void setPreserveEGLContextOnPause(boolean preserveOnPause) {
        this.preserveEGLContextOnPause = preserveOnPause;
    }

    public boolean getPreserveEGLContextOnPause() {
        return this.preserveEGLContextOnPause;
    }

    /**
     * Blocks until the thread has released its surface, and its context unless that is preserved,
     * and then set paused, or until it has exited. If the caller is interrupted, the wait ends
     * with the interrupt flag restored, possibly before the thread has paused.
     */
    public void onPause() {
        synchronized (threadManager) {
            if (glThread == null) {
                return;
            }
            glThread.requestPaused = true;
            threadManager.notifyAll();
            while (!glThread.exited && !glThread.paused) {
                try {
                    threadManager.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * Waits only until the thread has left the paused state, or has drawn or exited. If the thread
     * was not paused, the loop below returns at once.
     */
    public void onResume() {
        synchronized (threadManager) {
            if (glThread == null) {
                return;
            }
            glThread.requestPaused = false;
            glThread.requestRender = true;
            // Cleared so that a true left over from an earlier frame cannot end the wait.
            glThread.renderComplete = false;
            threadManager.notifyAll();
            while (!glThread.exited && glThread.paused && !glThread.renderComplete) {
                try {
                    threadManager.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (threadManager) {
            // Only an exited thread, ended by onDetachedFromWindow, is replaced. The new thread
            // starts with requestPaused false and no texture, so a view paused before detach comes
            // back unpaused and draws once a texture is handed in.
            if (glThread != null && glThread.exited && renderer != null) {
                glThread = new GLThread();
                glThread.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (glThread != null) {
            // Runs before super, so the thread has released its surface and context before the
            // view is detached; the call takes the lock itself.
            glThread.requestExitAndWait();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        synchronized (threadManager) {
            if (glThread == null) {
                return;
            }
            // The thread reads these only under the lock and copies them before each frame.
            glThread.surfaceTexture = surface;
            glThread.width = width;
            glThread.height = height;
            // No sizeChanged: creating the window surface for it tells the renderer its size once.
            glThread.requestRender = true;
            threadManager.notifyAll();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        synchronized (threadManager) {
            if (glThread == null) {
                return;
            }
            glThread.width = width;
            glThread.height = height;
            // The next frame calls onSurfaceChanged first. For example, a change from 1080x1920 to
            // 1920x1080 calls onSurfaceChanged(gl, 1920, 1080) and then onDrawFrame.
            glThread.sizeChanged = true;
            glThread.requestRender = true;
            threadManager.notifyAll();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        synchronized (threadManager) {
            if (glThread == null) {
                return true;
            }
            // A null texture makes the wait loop release the window surface.
            glThread.surfaceTexture = null;
            threadManager.notifyAll();
            // The thread lets go of the window surface before the texture goes away.
            while (!glThread.exited && glThread.eglSurface != null) {
                try {
                    threadManager.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        // Returning true lets TextureView release the SurfaceTexture; nothing may draw into it
        // after this returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * The render thread. Its flags are read and written under threadManager: requestPaused and
     * requestRender are the view's requests, paused, renderComplete and exited its answers.
     */
    public final class GLThread extends Thread {
        public boolean requestPaused;
        public boolean paused;
        /**
         * Starts true, so the first frame is drawn once a texture arrives, even in WHEN_DIRTY
         * mode.
         */
        public boolean requestRender = true;
        /**
         * Set after each buffer swap and cleared only by onResume.
         */
        public boolean renderComplete;
        /**
         * Set in run's finally block; every view-side wait checks it, so none blocks on a dead
         * thread.
         */
        public boolean exited;
        /**
         * Checked first in the wait loop, so a frame already in progress finishes before the
         * thread ends.
         */
        boolean shouldExit;
        SurfaceTexture surfaceTexture;
        int width;
        int height;
        boolean sizeChanged;

        private EGL10 egl;
        private EGLDisplay eglDisplay;
        private EGLConfig eglConfig;
        private EGLContext eglContext;
        /**
         * Not private, because onSurfaceTextureDestroyed waits until this becomes null.
         */
        EGLSurface eglSurface;
        private GL10 gl;
        /**
         * True from context creation until the first successful make-current, so onSurfaceCreated
         * is called once per context.
         */
        private boolean contextCreated;

        GLThread() {
            setName("GLView.GLThread");
        }

        @Override
        public void run() {
            // The finally block runs on every way out, including a renderer exception. It releases
            // EGL and sets exited, so waiting view calls return.
            try {
                loop();
            } catch (InterruptedException e) {
                // ends the thread
            } finally {
                synchronized (threadManager) {
                    releaseSurface();
                    releaseContext();
                    exited = true;
                    threadManager.notifyAll();
                }
            }
        }

        private void loop() throws InterruptedException {
            while (true) {
                SurfaceTexture texture;
                boolean changed;
                int w;
                int h;
                // The state is handled under the lock in a fixed order: exit, then pause changes,
                // then texture loss. The loop breaks only when a frame may be drawn.
                synchronized (threadManager) {
                    while (true) {
                        if (shouldExit) {
                            return;
                        }
                        if (paused != requestPaused) {
                            paused = requestPaused;
                            if (paused) {
                                releaseSurface();
                                if (!preserveEGLContextOnPause) {
                                    releaseContext();
                                }
                            }
                            threadManager.notifyAll();
                        }
                        // This covers a lost texture while not paused; the notify wakes
                        // onSurfaceTextureDestroyed.
                        if (surfaceTexture == null && eglSurface != null) {
                            releaseSurface();
                            threadManager.notifyAll();
                        }
                        // For example, WHEN_DIRTY with requestRender false keeps waiting. Width 0
                        // also keeps waiting, and a pending request stays set until the size is
                        // nonzero.
                        if (!paused && surfaceTexture != null && width > 0 && height > 0
                                && (requestRender || renderMode == RENDERMODE_CONTINUOUSLY)) {
                            break;
                        }
                        threadManager.wait();
                    }
                    // Copies are taken under the lock so each frame uses one consistent size. A
                    // request made during the draw sets requestRender again and gives one more
                    // frame.
                    texture = surfaceTexture;
                    changed = sizeChanged;
                    sizeChanged = false;
                    requestRender = false;
                    w = width;
                    h = height;
                }
                // On failure the thread backs off for 100 ms, releasing the lock, and a notify
                // cuts the wait short. It then goes round again and rechecks exit and pause first.
                if (!prepare(texture)) {
                    synchronized (threadManager) {
                        threadManager.wait(100);
                    }
                    continue;
                }
                if (changed) {
                    renderer.onSurfaceChanged(gl, w, h);
                }
                // Drawing and swapping run outside the lock, so view calls do not block during a
                // frame.
                renderer.onDrawFrame(gl);
                egl.eglSwapBuffers(eglDisplay, eglSurface);
                synchronized (threadManager) {
                    renderComplete = true;
                    threadManager.notifyAll();
                }
            }
        }

        /** Makes the context and the window surface current, creating what is missing. */
        private boolean prepare(SurfaceTexture texture) {
            // Marks a new window surface, so the renderer is told the size.
            boolean created = false;
            // The context is created lazily: on the first frame, and again after a pause that
            // destroyed it, when the display is also initialized again.
            if (eglContext == null) {
                egl = (EGL10) EGLContext.getEGL();
                eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                if (eglDisplay == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(eglDisplay, new int[2])) {
                    return false;
                }
                // A chooser set on the view wins; otherwise defaultConfig is used, and a null
                // result ends this attempt.
                eglConfig = configChooser != null ? configChooser.chooseConfig(egl, eglDisplay) : defaultConfig();
                if (eglConfig == null) {
                    return false;
                }
                int[] attributes = {EGL_CONTEXT_CLIENT_VERSION, eglContextClientVersion, EGL10.EGL_NONE};
                eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, attributes);
                if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
                    eglContext = null;
                    return false;
                }
                gl = (GL10) eglContext.getGL();
                contextCreated = true;
            }
            if (eglSurface == null) {
                // The SurfaceTexture serves as the native window, so EGL draws into the
                // TextureView.
                eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, texture, null);
                if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
                    eglSurface = null;
                    return false;
                }
                created = true;
            }
            // Binds the context and surface to this thread; on failure the caller retries after
            // its 100 ms wait.
            if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                return false;
            }
            // The renderer sees onSurfaceCreated, then onSurfaceChanged, then onDrawFrame. For a
            // first frame at 1080x1920, it gets created, then changed(1080, 1920), then draw.
            if (contextCreated) {
                contextCreated = false;
                renderer.onSurfaceCreated(gl, eglConfig);
            }
            if (created) {
                renderer.onSurfaceChanged(gl, width, height);
            }
            return true;
        }

        private EGLConfig defaultConfig() {
            // Asks for 8 bits of red, green and blue and at least 16 bits of depth. Only the first
            // matching config is taken.
            int[] spec = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_RENDERABLE_TYPE,
                    eglContextClientVersion == 2 ? EGL14.EGL_OPENGL_ES2_BIT : EGL14.EGL_OPENGL_ES_BIT,
                    EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // When nothing matches, prepare fails and the thread retries every 100 ms.
            if (!egl.eglChooseConfig(eglDisplay, spec, configs, 1, count) || count[0] == 0) {
                return null;
            }
            return configs[0];
        }

        private void releaseSurface() {
            if (eglSurface != null) {
                // The surface is unbound from this thread before it is destroyed; the context
                // stays alive.
                egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(eglDisplay, eglSurface);
                eglSurface = null;
            }
        }

        /**
         * Also terminates the display, so the next prepare starts again from eglGetDisplay. The
         * thread always releases the surface before the context.
         */
        private void releaseContext() {
            if (eglContext != null) {
                egl.eglDestroyContext(eglDisplay, eglContext);
                egl.eglTerminate(eglDisplay);
                eglContext = null;
                gl = null;
            }
        }

        /** Asks the thread to end and waits until it has. */
        public void requestExitAndWait() {
            // Must be called from a thread other than the render thread, which would otherwise
            // wait for its own exit.
            synchronized (threadManager) {
                shouldExit = true;
                threadManager.notifyAll();
                while (!exited) {
                    try {
                        threadManager.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }
}
