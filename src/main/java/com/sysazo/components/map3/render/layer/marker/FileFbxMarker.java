/*
 * Loads a marker's 3D model from a .fbxes file in a given directory.
 */
package com.sysazo.components.map3.render.layer.marker;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.gl.objes.NTNvFbxes;
import util.ModelMarkerBase;

import java.io.File;

public final class FileFbxMarker extends ModelMarkerBase {

    public final String directory;

    public FileFbxMarker(Context context, String directory, String name) {
        super(context, name);
        this.directory = directory;
    }

    @Override
    public final NTNvFbxes loadFbxes() {
        String fileName = directory + File.separator + name + ".fbxes";
        File file = new File(fileName);
        // Returns null when directory/name.fbxes is absent, so NTNvFbxes is only built for an
        // existing file; directory "models" with name "car" checks "models/car.fbxes".
        if (!file.exists()) {
            return null;
        }
        return new NTNvFbxes(fileName);
    }
}
