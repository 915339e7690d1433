/*
 * Wraps a native indoor renderer whose handle the constructor creates, optionally attaching a mesh
 * loader. Setters configure the floor, height, alpha, palette and blind mode, and drawShape and
 * drawParts render with a graphic context and camera. Every public method is synchronized on the
 * instance, so configuration calls and draws from different threads run one at a time. Floor data
 * crosses into native code as three ints and comes back as native-built NTFloorData objects.
 * destroy frees the native object and leaves the handle 0.
 */
package com.sysazo.components.map3.render.ndk.gl.indoor;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.NTNvCanvas;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import map.render.gl.GraphicContext;

public class NTNvIndoorRenderer {

    private long mInstance = 0;

    public NTNvIndoorRenderer(INTNvMeshLoader meshLoader) {
        mInstance = ndkCreate();
        // A null loader still creates the handle but leaves the renderer with no loader attached.
        if (meshLoader == null) {
            return;
        }
        ndkSetLoader(mInstance, meshLoader.getNative());
    }

    public synchronized void destroy() {
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    public synchronized void setFloor(NTFloorData floor) {
        // Null is ignored rather than treated as a clear, so the current floor stays; clearFloor
        // is the way to remove it.
        if (floor == null) {
            return;
        }
        ndkSetFloor(mInstance, floor.getAreaID(), floor.getBuildingID(), floor.getFloorID());
    }

    public synchronized NTFloorData getFloor() {
        // The native side builds the returned object; the cast succeeds only for an NTFloorData or
        // null.
        return (NTFloorData) ndkGetFloor(mInstance);
    }

    public synchronized void clearFloor() {
        ndkClearFloor(mInstance);
    }

    public synchronized void setZHeight(float meter) {
        ndkSetZHeight(mInstance, meter);
    }

    public synchronized void setAlpha(float alpha) {
        ndkSetAlpha(mInstance, alpha);
    }

    public synchronized void setPalette(INTNvPalette palette) {
        if (palette == null) {
            return;
        }
        ndkSetPalette(mInstance, palette.getNative());
    }

    public synchronized void drawShape(GraphicContext graphicContext, NTNvProjectionCamera camera) {
        ndkRenderShape(mInstance, graphicContext.getNative().getInstance(), camera.getNative());
    }

    public synchronized void drawParts(GraphicContext graphicContext, NTNvProjectionCamera camera, NTNvCanvas canvas) {
        // Unlike drawShape, drawing parts also needs the canvas's native handle.
        ndkRenderParts(mInstance, graphicContext.getNative().getInstance(), camera.getNative(), canvas.getNative());
    }

    public synchronized void setEnableBlind(boolean flag) {
        ndkSetEnableBlind(mInstance, flag);
    }

    public synchronized NTFloorData[] pickFloorArray(NTGeoLocation pickLocation, int removeFlags) {
        // Only the location's x and y ints are passed, and removeFlags goes through unchanged. The
        // native Object[] must actually be an NTFloorData[] for this cast to succeed.
        return (NTFloorData[]) ndkPickFloorArray(mInstance, pickLocation.x, pickLocation.y, removeFlags);
    }

    //**************************************************
    // JNI
    //**************************************************
    private native long ndkCreate();
    private native boolean ndkDestroy(long handle);
    private native boolean ndkSetFloor(long handle, int areaID, int bldgID, int floorID);
    private native Object ndkGetFloor(long handle);
    private native boolean ndkClearFloor(long handle);
    private native boolean ndkSetZHeight(long handle, float meter);
    private native boolean ndkSetAlpha(long handle, float alpha);
    private native boolean ndkSetEnableBlind(long handle, boolean flag);
    private native boolean ndkSetLoader(long handle, long loader);
    private native boolean ndkSetPalette(long handle, long palette);
    private native boolean ndkRenderShape(long handle, long graphicContext, long camera);
    private native boolean ndkRenderParts(long handle, long graphicContext, long camera, long canvas);
    private native Object[] ndkPickFloorArray(long handle, int x, int y, int removeFlags);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }
}
