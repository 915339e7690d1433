package app.map.view;

import com.sysazo.components.map3.render.ndk.NTNvCamera;

/**
 * The camera the map's controller last pushed to the engine. The controller updates it under its
 * own lock on the animation thread; the engine copies it into its frame camera on the GL thread.
 * Both go through this holder's lock, so a frame never sees a half-copied camera.
 */
public final class CameraHolder {

    public final NTNvCamera camera = new NTNvCamera();

    public synchronized void update(NTNvCamera source) {
        camera.set(source);
    }

    public synchronized void copyTo(NTNvCamera target) {
        target.set(camera);
    }

    public synchronized void release() {
        camera.destroy();
    }
}
