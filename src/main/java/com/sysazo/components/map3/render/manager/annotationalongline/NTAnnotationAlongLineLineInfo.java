/*
 * Holds the stroke styles, priority and visibility for a line that carries annotations. Every
 * setter calls update, which notifies the single optional listener even when the new value equals
 * the old one. The stroke list and visibility setters are synchronized, while the priority
 * accessors are not.
 */
package com.sysazo.components.map3.render.manager.annotationalongline;

import java.util.List;

import app.map.stroke.StrokeStyle;

public class NTAnnotationAlongLineLineInfo {

    public interface NTAnnotationAlongLineInfoChangeStatusListener {
        void onChangeStatus();
    }

    private boolean mIsVisible;
    private NTAnnotationAlongLineInfoChangeStatusListener mOnChangeStatusListener;
    private int mPriority;
    private List<StrokeStyle> mStrokeStyleList;

    /**
     * The listener is still null here, so the update triggered by setStrokeColorStyle notifies
     * nobody. Priority starts at 0.
     */
    public NTAnnotationAlongLineLineInfo(List<StrokeStyle> strokeStyleList) {
        setStrokeColorStyle(strokeStyleList);
        mIsVisible = true;
    }

    /**
     * Has no change check; callers get a notification for every setter call.
     */
    private final void update() {
        if (mOnChangeStatusListener != null) {
            mOnChangeStatusListener.onChangeStatus();
        }
    }

    public int getPriority() {
        return mPriority;
    }

    public synchronized List<StrokeStyle> getStrokeStyleList() {
        return mStrokeStyleList;
    }

    public final boolean isVisible() {
        return mIsVisible;
    }

    public final void setOnChangeStatusListener(NTAnnotationAlongLineInfoChangeStatusListener listener) {
        mOnChangeStatusListener = listener;
    }

    public void setPriority(int priority) {
        mPriority = priority;
        update();
    }

    /**
     * Stores the caller's list reference itself, and null is accepted.
     */
    public synchronized void setStrokeColorStyle(List<StrokeStyle> strokeStyleList) {
        mStrokeStyleList = strokeStyleList;
        update();
    }

    public final synchronized void setVisible(boolean visible) {
        mIsVisible = visible;
        update();
    }
}
