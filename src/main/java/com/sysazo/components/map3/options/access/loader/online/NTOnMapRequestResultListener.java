package com.sysazo.components.map3.options.access.loader.online;

/**
 * Told by an online loader how each of its map requests ended (NTAbstractOnlineLoader.onEndMapRequest):
 * success, or any failure (error, no connection, timeout). Cancels are not reported.
 */
public interface NTOnMapRequestResultListener {

    void onRequestSuccess();

    void onRequestFailure();
}
