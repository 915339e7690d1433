/*
 * Wraps a native dead reckoning engine held by the handle in pointer: the constructor creates it,
 * every wrapper method passes that handle to the library loaded in the static block, and destroy
 * frees it. The setters forward settings (3D matching, initial direction, transport type, learning
 * directory, autonomous sensor use, learned magnetic categories) to the native engine.
 * createDeadReckoningResult hands it one fix, the map match feedback and a sensor sample, and
 * returns its result.
 */
package com.sysazo.components.positioning2.location;

import java.util.ArrayList;

/**
 * 自律航法.<br>
 * The native dead reckoning: turns each location fix and sensor sample, with the map match's
 * feedback, into a dead reckoning result. The positioning handler owns it on its looper.
 */
public class NTNvDeadReckoning {

    static {
        // The native methods below resolve against this library, so it must be loaded before the
        // first instance is created.
        System.loadLibrary("Positioning2");
    }

    /**
     * Handle of the native engine; destroy sets it to 0.
     */
    public long pointer;

    public NTNvDeadReckoning() {
        pointer = ndkCreate();
    }

    public final void destroy() {
        // The zero check makes a second destroy do nothing, so the native engine is freed only
        // once.
        if (pointer != 0) {
            ndkDestroy(pointer);
            pointer = 0;
        }
    }

    /** null when the native side gives no result. */
    public final NTDeadReckoningResult createDeadReckoningResult(NTLocationData locationData, ArrayList<NTFeedbackData> feedbacks, NTSensorData sensorData) {
        // feedbacks must not be null; its contents reach the native side as an array of the same
        // length.
        return ndkCreateDeadReckoningResult(pointer, locationData, feedbacks.toArray(new NTFeedbackData[0]), sensorData);
    }

    public final void enable3DMatching() {
        ndkSet3DMatching(pointer, true);
    }

    public final void disable3DMatching() {
        ndkSet3DMatching(pointer, false);
    }

    public final void enableInitialDirection() {
        ndkSetInitialDirection(pointer, true);
    }

    public final void disableInitialDirection() {
        ndkSetInitialDirection(pointer, false);
    }

    public final void setTransportType(TransportMode transportType) {
        // The native side receives the enum's code field, not its ordinal.
        ndkSetTransportType(pointer, transportType.code);
    }

    public final void setLearnDirectoryPath(String path) {
        ndkSetLearnDirectoryPath(pointer, path);
    }

    public final void setUseAutonomousSensor(boolean use) {
        ndkSetUseAutonomousSensor(pointer, use);
    }

    public final void setLearnedMagneticCategories(NTMagneticCategory[] categories) {
        ndkSetLearnedMagneticCategories(pointer, categories);
    }

    public native long ndkCreate();

    public native void ndkDestroy(long pointer);

    public native NTDeadReckoningResult ndkCreateDeadReckoningResult(long pointer, NTLocationData locationData, NTFeedbackData[] feedbacks, NTSensorData sensorData);

    public native void ndkSet3DMatching(long pointer, boolean enabled);

    public native void ndkSetInitialDirection(long pointer, boolean enabled);

    public native void ndkSetTransportType(long pointer, int transportType);

    public native void ndkSetLearnDirectoryPath(long pointer, String path);

    public native void ndkSetUseAutonomousSensor(long pointer, boolean use);

    public native void ndkSetLearnedMagneticCategories(long pointer, NTMagneticCategory[] categories);
}
