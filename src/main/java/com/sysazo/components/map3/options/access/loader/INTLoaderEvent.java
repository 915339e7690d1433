package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;

/**
 * Map update events a loader takes part in: before and after each map update (with the meshes or
 * tiles on display), pause and destroy, and a listener told when the loader's status changes.
 */
public interface INTLoaderEvent {

    void onPreUpdate();

    void onPostUpdate(String[] displayMesh);

    void onPause();

    void onDestroy();

    void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener);
}
