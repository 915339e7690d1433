package shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import app.map.view.MapContext2;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthCondition;
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager;
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonCondition;
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the map engine's frames of its weather layers (the engine's render loop is native and not rebuilt): a
 * Robolectric shadow of {@link NTAbstractGLManager#invalidate()}, registered by the {@code shadows=} key of
 * src/test/resources/robolectric.properties. When the snow depth or typhoon manager asks for a frame while its layer is
 * shown, a render thread runs the engine's frame for that manager, as the engine does on its GL thread: the camera the
 * map's controller pushed becomes the frame's camera, then the manager's loader hears {@code onPreUpdate}, the manager
 * {@code updateCamera} (where it asks its loader for the data it lacks) and the loader {@code onPostUpdate} (where it
 * sends what was asked). Frames follow every 100 ms while the layer is shown, until 30 s after the manager's last
 * request. Nothing is drawn. Every other manager's request goes to the map as before.
 */
@Implements(value = NTAbstractGLManager.class, isInAndroidSdk = false)
public class ShadowNTAbstractGLManager {

    @RealObject
    private NTAbstractGLManager manager;

    private volatile long lastRequest;

    private Thread frames;

    @Implementation
    protected void invalidate() {
        lastRequest = System.currentTimeMillis();
        synchronized (this) {
            if (shown() && (frames == null || !frames.isAlive())) {
                frames = new Thread(this::runFrames, "map-frames-" + manager.getClass().getSimpleName());
                frames.setDaemon(true);
                frames.start();
            }
        }
        reflector(ManagerReflector.class, manager).invalidate();
    }

    /** Whether the manager is a weather manager whose layer is shown. */
    private boolean shown() {
        if (manager instanceof NTSnowDepthManager) {
            NTSnowDepthCondition condition = ReflectionHelpers.getField(manager, "mCondition");
            return condition != null && condition.isVisible();
        }
        if (manager instanceof NTTyphoonManager) {
            NTTyphoonCondition condition = ReflectionHelpers.getField(manager, "mTyphoonCondition");
            return condition != null && condition.isVisible();
        }
        return false;
    }

    private void runFrames() {
        NTMapGLContext glContext = ReflectionHelpers.getField(manager, "mMapGLContext");
        MapContext2 map = glContext.mapCamera;
        INTLoaderEvent loader = ReflectionHelpers.getField(manager,
                manager instanceof NTSnowDepthManager ? "mSnowDepthLoader" : "mTyphoonLoader");
        try {
            while (shown() && !glContext.getDestroyed() && System.currentTimeMillis() - lastRequest < 30_000) {
                synchronized (map) {
                    if (map.cameraUpdated) {
                        map.cameraUpdated = false;
                        map.cameraHolder.copyTo(map.camera);
                    }
                }
                loader.onPreUpdate();
                manager.updateCamera(null, map);
                loader.onPostUpdate(new String[0]);
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @ForType(NTAbstractGLManager.class)
    interface ManagerReflector {
        @Direct
        void invalidate();
    }
}
