/*
 * Turns a batch of spot objects into lettering items for one request and mesh, spreading the work
 * over repeated calls under a time budget. convertObjectToLabel resumes from mCreatingIndex,
 * builds a SpotLetteringItem per object with one LabelCandidate per styled position, and appends
 * it to the created list. getCreatedLabelList exposes that list while it grows. Callers keep
 * calling until it returns true, then read the finished list along with the request id, mesh and
 * redraw flag.
 */
package com.sysazo.components.map3.render.manager.elnorix.type;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import app.elnorix.LabelCandidate;
import app.elnorix.LetteringBase;
import app.elnorix.SpotLetteringItem;

import app.mapicon.SpriteTexture;
import app.mapicon.TextureCache;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringAdditionStyle;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import map.traffic.LabelPosition;

import map.render.gl.GraphicContext;

import billboard.BillboardLayer;

public class NTElnoRixLetteringObjectsData {

    /**
     * Budget per call in nanoseconds, compared against System.nanoTime differences: 3,000,000 ns
     * is 3 ms.
     */
    private static final float TEXTURE_CREATE_TIME = 3000000.f;

    private final long mRequestId;
    private final String mMesh;

    /**
     * Index of the next object to convert; it only moves forward, so each object is converted at
     * most once across calls.
     */
    private int mCreatingIndex = 0;
    private final List<NTElnoRixLetteringObject> mElnoRixLetteringObjectList;
    private final List<SpotLetteringItem> mElnoRixLetteringLabelList;
    private boolean mIsRedraw;

    public NTElnoRixLetteringObjectsData(long requestId,
                                         String mesh,
                                         List<NTElnoRixLetteringObject> elnoRixLetteringObjectList,
                                         boolean isRedraw) {
        mRequestId = requestId;
        mMesh = mesh;
        mElnoRixLetteringObjectList = elnoRixLetteringObjectList;
        // Sized for the objects but filled by convertObjectToLabel, one item per converted object.
        mElnoRixLetteringLabelList = new ArrayList<>(elnoRixLetteringObjectList.size());
        mIsRedraw = isRedraw;
    }

    public boolean convertObjectToLabel(GraphicContext gc,
                                        Context context,
                                        SpriteTexture anchor,
                                        TextureCache viewCache) {
        // Already finished: further calls return true without doing any work.
        if (mCreatingIndex == mElnoRixLetteringObjectList.size()) {
            return true;
        }
        long startTime = System.nanoTime();
        for (int i = mCreatingIndex; i < mElnoRixLetteringObjectList.size(); i++) {
            float elapsedTime = System.nanoTime() - startTime;
            // The check runs before each object, so a call stops only between objects; e.g. with
            // 10 objects and the budget used up after 4, the index is 4, false is returned, and
            // the next call starts at object 4.
            if (elapsedTime > TEXTURE_CREATE_TIME) {
                return false;
            }
            // Advanced before the object is built, so the next call resumes after it.
            mCreatingIndex++;
            NTElnoRixLetteringObject object = mElnoRixLetteringObjectList.get(i);
            LabelCandidate label = SpotLetteringItem.EMPTY_STATE;
            // SpotData
            NTElnoRixData spot = object.getElnoRix();
            SpotLetteringItem labelItem = new SpotLetteringItem();
            labelItem.offset = new NTVector2();
            labelItem.wasVisible = true;
            labelItem.enabled = true;
            labelItem.fadeAlpha = 0;
            labelItem.routeFlag = false;
            labelItem.alongRoute = false;
            labelItem.dirty = false;
            labelItem.bounds = new RectF();
            labelItem.spotData = spot;
            labelItem.location = spot.getDispCoordinate();
            // Filled below with one candidate per position whose style is non-null.
            labelItem.states = new HashMap<>();
            labelItem.styleModifier = null;
            // StyleInfo
            NTElnoRixLetteringStyleInfo styleInfo = object.getStyleInfo();
            LabelPosition[] positions = LabelPosition.values();
            for (LabelPosition labelPosition : positions) {
                NTElnoRixLetteringLabelStyle labelStyle = styleInfo.getLabelStyle(labelPosition);
                // Positions without a style get no entry in states.
                if (labelStyle == null) {
                    continue;
                }
                SpriteTexture texture;
                if (labelStyle.getLabelSource() == NTElnoRixLetteringLabelStyle.LabelSource.ICON_RESOURCE) {
                    // リソースからテクスチャを作成.
                    texture = new SpriteTexture(
                            context,
                            gc,
                            labelStyle.getIconResource(),
                            viewCache
                    );
                } else if (labelStyle.getLabelSource() == NTElnoRixLetteringLabelStyle.LabelSource.VIEW) {
                    // Viewからテクスチャを作成.
                    Bitmap bitmap = object.getViewBitmapMap().get(labelPosition);
                    if (bitmap != null) {
                        texture = new SpriteTexture(gc, bitmap);
                        // The bitmap is recycled once uploaded, so the object's bitmap map cannot
                        // feed a second conversion.
                        bitmap.recycle();
                    } else {
                        texture = null;
                    }
                } else {
                    texture = null;
                }
                // A candidate is stored even when no texture was made, so it can still carry the
                // origin point and additional letterings.
                LabelCandidate labelCandidate = new LabelCandidate(0);
                labelCandidate.offset = new NTVector2();
                labelCandidate.bounds = new RectF();
                if (texture != null) {
					BillboardLayer billboard = new BillboardLayer(0.0f, 0.0f);
					labelCandidate.annotation = billboard;
					billboard.setTexture(texture, BillboardLayer.BillboardType.NORMAL);
					billboard.setGravity(labelStyle.getGravity());
					// offset
					NTVector2 offsetNew = labelStyle.getOffset();
					NTVector2 offsetCurrent = billboard.offset;
					// Copies the style offset and reapplies billboard state only when it differs
					// from the current offset.
					if (!offsetCurrent.equals(offsetNew)) {
						offsetCurrent.copyFrom(offsetNew);
						billboard.applyState();
					}
                    labelCandidate.score = labelStyle.getLabelScale();
                }
                // When the origin point is enabled, the candidate gets the shared anchor sprite
                // passed in by the caller.
                if (labelStyle.getOriginPointEnable()) {
                    labelCandidate.anchor = anchor;
                    labelCandidate.order = labelStyle.getOriginPointColor();
                }
                List<NTElnoRixLetteringAdditionStyle> additionalStyleList = labelStyle.getAdditionStyleList();
                // When the list is null, the candidates set by the LabelCandidate constructor are
                // left as they are.
                if (additionalStyleList != null) {
                    ArrayList<LetteringBase> candidates = new ArrayList<>();
                    for (NTElnoRixLetteringAdditionStyle additionalStyle : additionalStyleList) {
                        if (additionalStyle == null) {
                            continue;
                        }
                        LetteringBase additionalLabel = additionalStyle.create(context, spot);
                        if (additionalLabel != null) {
                            additionalLabel.scale = labelStyle.getLabelScale();
                            candidates.add(additionalLabel);
                        }
                    }
                    // Sorted with LabelCandidate.orderComparator after null styles and null
                    // results are skipped.
                    Collections.sort(candidates, LabelCandidate.orderComparator);
                    labelCandidate.candidates = candidates;
                }
                labelItem.states.put(labelPosition, labelCandidate);
            }
            // Item-wide settings come from the style info, not from any per-position style.
            labelItem.scale = styleInfo.getBoundingBoxMargin();
            labelItem.zoomRange = styleInfo.getZoomRange();
            labelItem.priority = styleInfo.getPriority();
            labelItem.groupingOption = styleInfo.getGroupingOption();
            mElnoRixLetteringLabelList.add(labelItem);
        }
        return true;
    }

    /**
     * Live list: it stays partial until convertObjectToLabel has returned true.
     */
    public List<SpotLetteringItem> getCreatedLabelList() {
        return mElnoRixLetteringLabelList;
    }

    public String getMesh() {
        return mMesh;
    }

    /**
     * Returns the input objects, whose view bitmaps are recycled as their objects are converted.
     */
    public List<NTElnoRixLetteringObject> getOriginalObjectList() {
        return mElnoRixLetteringObjectList;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public boolean isRedraw() {
        return mIsRedraw;
    }
}
