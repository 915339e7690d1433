package com.sysazo.components.map3.render.ndk.gl;

import com.sysazo.components.map3.render.ndk.NTNvCamera;

/**
 * Builds the vertices of a batch of map sprites cut from one texture atlas: each sprite's cell in
 * the atlas (setTexArray), its location in milliseconds (setLocationArray), its angle and its
 * scale. build projects them with the camera and writes six vertices a sprite, 18 floats of xyz
 * and 12 of uv, returning how many sprites it wrote. The work is the renderer's native code.
 */
public class NTNvGLSpriteBatchBuilder {

    private long mInstance;

    /**
     * @param count the number of sprites in the batch
     * @param flag the batch option the caller gives (true for the map's sprite layer), passed on
     * @param scaleX width of one atlas cell in UV units
     * @param scaleY height of one atlas cell in UV units
     * @param displayWidth the sprite's drawn width in pixels
     * @param displayHeight the sprite's drawn height in pixels
     */
    public NTNvGLSpriteBatchBuilder(int count, boolean flag, float scaleX, float scaleY,
            float displayWidth, float displayHeight) {
        mInstance = ndkCreate(count, flag, scaleX, scaleY, displayWidth, displayHeight);
    }

    /** The atlas column and row of each sprite. */
    public synchronized NTNvGLSpriteBatchBuilder setTexArray(int[] columns, int[] rows) {
        ndkSetTexArray(mInstance, columns, rows);
        return this;
    }

    /** The latitude and longitude of each sprite, in milliseconds. */
    public synchronized NTNvGLSpriteBatchBuilder setLocationArray(int[] latitudes, int[] longitudes) {
        ndkSetLocationArray(mInstance, latitudes, longitudes);
        return this;
    }

    public synchronized NTNvGLSpriteBatchBuilder setAngleArray(float[] angles) {
        ndkSetAngleArray(mInstance, angles);
        return this;
    }

    public synchronized NTNvGLSpriteBatchBuilder setScaleArray(float[] scales) {
        ndkSetScaleArray(mInstance, scales);
        return this;
    }

    /** Writes the batch's vertices and UVs for the camera; returns the number of sprites written. */
    public synchronized int build(NTNvCamera camera, float[] vertices, float[] uvs) {
        return ndkBuild(mInstance, camera.getNative(), vertices, uvs);
    }

    /** After this the builder can't be used. */
    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    private native static long ndkCreate(int count, boolean flag, float scaleX, float scaleY, float displayWidth, float displayHeight);
    private native static boolean ndkSetTexArray(long instance, int[] columns, int[] rows);
    private native static boolean ndkSetLocationArray(long instance, int[] latitudes, int[] longitudes);
    private native static boolean ndkSetAngleArray(long instance, float[] angles);
    private native static boolean ndkSetScaleArray(long instance, float[] scales);
    private native static int ndkBuild(long instance, long camera, float[] vertices, float[] uvs);
    private native static boolean ndkDestroy(long instance);
}
