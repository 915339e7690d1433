package shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.opengl.GLSurfaceView;

import app.map.view.MapContext2;
import app.map.view2.GestureTouchHandler;
import app.map.view2.GlRendererAdapter;
import app.map.view2.MapGLSurfaceView;
import app.map.view2.MapRenderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the GL thread of the map's surface (the renderer is native and not rebuilt, and Android's GL thread gets
 * no surface under Robolectric, so it never draws a frame): a Robolectric shadow of {@link GLSurfaceView#requestRender()},
 * registered by the {@code shadows=} key of src/test/resources/robolectric.properties. A frame the map's renderer
 * ({@link GlRendererAdapter}) is asked for is completed on a GL-thread stand-in as the GL thread would complete it,
 * drawing nothing: the camera the map's controller pushed becomes the map's camera (as the engine's frame takes it
 * first), then the frame is done, so the render loop ({@code RenderTimerTask}) ticks the map's animations again. Other
 * renderers' requests stay Robolectric's. Robolectric pauses no activity when a test ends, so a resumed map's render
 * timer would go on ticking, and posting its camera moves to the main looper, into the next test's set-up: the map
 * surfaces left resumed are paused, as their activity's pause would, when the next test's application is set up
 * ({@link TestEnd}, registered in src/test/resources/META-INF/services).
 */
@Implements(value = GLSurfaceView.class)
public class ShadowMapGLSurfaceView extends ShadowGLSurfaceView {

    @RealObject
    private GLSurfaceView surface;

    private ExecutorService glThread;

    private static final Set<MapGLSurfaceView> RESUMED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    @Implementation
    protected void onResume() {
        super.onResume();
        if (surface instanceof MapGLSurfaceView) {
            RESUMED.add((MapGLSurfaceView) surface);
        }
    }

    @Implementation
    protected void requestRender() {
        Object renderer = ReflectionHelpers.getField(surface, "mRenderer");
        if (!(renderer instanceof GlRendererAdapter)) {
            reflector(SurfaceReflector.class, surface).requestRender();
            return;
        }
        synchronized (this) {
            if (glThread == null) {
                // One thread, ended when idle, as the view's GL thread draws its frames one after another.
                glThread = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), task -> {
                    Thread thread = new Thread(task, "map-gl-frames");
                    thread.setDaemon(true);
                    return thread;
                });
            }
        }
        MapGLSurfaceView view = ((GlRendererAdapter) renderer).view;
        glThread.execute(() -> frame(view));
    }

    /** The renderer's frame without its GL draw. */
    private static void frame(MapGLSurfaceView view) {
        view.rendering = false;
        MapRenderView.RenderCallback callback = view.callback;
        if (callback != null) {
            MapContext2 map = ((GestureTouchHandler) callback).map.engine;
            synchronized (map) {
                if (map.started && map.cameraUpdated) {
                    map.cameraUpdated = false;
                    map.cameraHolder.copyTo(map.camera);
                }
            }
        }
        view.rendering = true;
    }

    /** Pauses the map surfaces that the test before left resumed, while its application is still the current one. */
    public static final class TestEnd implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            List<MapGLSurfaceView> surfaces;
            synchronized (RESUMED) {
                surfaces = new ArrayList<>(RESUMED);
                RESUMED.clear();
            }
            for (MapGLSurfaceView surface : surfaces) {
                surface.onPause();
            }
        }
    }

    @ForType(GLSurfaceView.class)
    interface SurfaceReflector {
        @Direct
        void requestRender();
    }
}
