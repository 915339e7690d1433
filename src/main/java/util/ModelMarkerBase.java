package util;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.gl.objes.NTNvFbxes;

/**
 * A 3D model that a marker draws in place of its icon. The subclass says where the model file
 * comes from (loadFbxes); prepare() loads it once and tells whether it is ready to draw.
 */
public abstract class ModelMarkerBase {

    public final Context context;

    /**
     * The model's file name, without folder and extension.
     */
    public final String name;

    /**
     * The loaded model, null until prepare() has found its file.
     */
    public NTNvFbxes fbxes;

    public ModelMarkerBase(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * Reads the model, or returns null while its file is not there.
     */
    public abstract NTNvFbxes loadFbxes();

    /**
     * Loads the model on the first call that finds its file; true once it can be drawn.
     */
    public synchronized boolean prepare() {
        if (fbxes == null) {
            fbxes = loadFbxes();
        }
        return fbxes != null;
    }

    /**
     * Frees the native model; the next prepare() loads it again.
     */
    public synchronized void release() {
        if (fbxes != null) {
            fbxes.destroy();
            fbxes = null;
        }
    }
}
