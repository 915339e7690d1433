/*
 * Holds at most one pending render task and, when asked, turns it into an objects-data batch for a
 * request id. Producers call addRendererTask, which refuses while a task is pending.
 * createElnoRixLetteringTask then pairs each spot with its style, draws every view-sourced label
 * view into a bitmap through a reusable off-screen FrameLayout, and clears the pending slot. All
 * task access is synchronized on the renderer.
 */
package com.sysazo.components.map3.render.manager.elnorix.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;
import com.sysazo.components.map3.render.manager.elnorix.type.NTElnoRixLetteringObject;
import com.sysazo.components.map3.render.manager.elnorix.type.NTElnoRixLetteringObjectsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import map.traffic.LabelPosition;

public class NTElnoRixLetteringRenderer {

    private NTElnoRixLetteringRendererTask mRendererTask = null;

    /**
     * Shared canvas that is pointed at each new bitmap; it is only used from the synchronized task
     * conversion.
     */
    private Canvas mCanvas = new Canvas();
    private FrameLayout mFrameLayout;

    private Bitmap createViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        final Bitmap bitmap;
        // The host layout is recreated when the view comes from another context, so the view is
        // attached under a layout of its own context.
        if (mFrameLayout == null || mFrameLayout.getContext() != view.getContext()) {
            mFrameLayout = new FrameLayout(view.getContext());
        }
        mFrameLayout.addView(view);
        mFrameLayout.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A view that measures to zero width or height yields null, which is still stored in the
        // bitmap map and later gives no texture.
        if (mFrameLayout.getMeasuredWidth() <= 0 || mFrameLayout.getMeasuredHeight() <= 0) {
            bitmap = null;
        } else {
            bitmap = Bitmap.createBitmap(mFrameLayout.getMeasuredWidth(), mFrameLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            mCanvas.setBitmap(bitmap);
            mFrameLayout.layout(0, 0, mFrameLayout.getMeasuredWidth(), mFrameLayout.getMeasuredHeight());
            mFrameLayout.draw(mCanvas);
        }
        // Detaching afterwards leaves the shared layout empty and lets the view be attached again
        // on a later call.
        mFrameLayout.removeView(view);
        return bitmap;
    }

    public synchronized boolean addRendererTask(NTElnoRixLetteringRendererTask task) {
        // A second task is rejected, not queued, until the pending one is consumed.
        if (mRendererTask != null) {
            return false;
        }
        mRendererTask = task;
        return true;
    }

    public synchronized NTElnoRixLetteringObjectsData createElnoRixLetteringTask(long requestId) {
        if (mRendererTask == null) {
            return null;
        }
        List<NTElnoRixLetteringObject> objectList
                = new ArrayList<>(mRendererTask.getElnoRixList().size());
        for (NTElnoRixData data : mRendererTask.getElnoRixList()) {
            NTElnoRixLetteringStyleInfo styleInfo = mRendererTask.getStyleInfoMap().get(data);
            // Spots without a style entry are dropped from the batch.
            if (styleInfo == null) {
                continue;
            }
            HashMap<LabelPosition, Bitmap> viewLabelBitmapMap = new HashMap<>();
            for (LabelPosition position : LabelPosition.values()) {
                NTElnoRixLetteringLabelStyle labelStyle = styleInfo.getLabelStyle(position);
                if (labelStyle == null || labelStyle.getLabelSource() != NTElnoRixLetteringLabelStyle.LabelSource.VIEW) {
                    continue;
                }
                View labelView = labelStyle.getIconView();
                Bitmap bitmap = createViewBitmap(labelView);
                viewLabelBitmapMap.put(position, bitmap);
            }
            objectList.add(new NTElnoRixLetteringObject(data, styleInfo, viewLabelBitmapMap));
        }
        NTElnoRixLetteringObjectsData data = new NTElnoRixLetteringObjectsData(requestId,
                mRendererTask.getMesh(),
                objectList,
                mRendererTask.isRedraw());
        // Clearing the slot lets the next addRendererTask succeed.
        mRendererTask = null;
        return data;
    }

    public synchronized boolean hasRendererTask() {
        return (mRendererTask != null);
    }

    public synchronized boolean isWaitingRendererTask(String mesh) {
        // TextUtils.equals treats two null meshes as equal.
        return (mRendererTask != null && TextUtils.equals(mRendererTask.getMesh(), mesh));
    }
}
