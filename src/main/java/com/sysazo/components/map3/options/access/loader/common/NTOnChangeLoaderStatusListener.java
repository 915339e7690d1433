package com.sysazo.components.map3.options.access.loader.common;

/**
 * Told when a loader's status changes, for example when requested data has arrived.
 */
public interface NTOnChangeLoaderStatusListener {

    void onChangeStatus();
}
