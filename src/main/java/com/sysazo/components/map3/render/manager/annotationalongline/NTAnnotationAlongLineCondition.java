/*
 * Holds the display settings for annotations drawn along lines: visibility, zoom range, outline
 * width and several feature flags. Every setter does nothing when the value is unchanged, and
 * otherwise stores it and notifies the one registered listener with isZoomChanged false. A nested
 * subclass provides a shared condition that reports itself as invalid, invisible and outside every
 * zoom.
 */
package com.sysazo.components.map3.render.manager.annotationalongline;

import com.sysazo.components.map3.type.NTZoomRange;

public class NTAnnotationAlongLineCondition {

    public interface NTOnAnnotationAlongLineStatusChangeListener {
        void onChangeStatus(NTAnnotationAlongLineCondition annotationAlongLine, boolean isZoomChanged);
    }

    /**
     * The default range built in init covers zoom 8 to 21.
     */
    private static final long DEFAULT_ANNOTATION_ALONG_LINE_MAX_ZOOM = 21;
    private static final long DEFAULT_ANNOTATION_ALONG_LINE_MIN_ZOOM = 8;

    /**
     * Outline widths above this value are rejected by changeStringOutlineWidth.
     */
    private static final float ANNOTATION_ALONG_LINE_MAX_OUTLINE_WIDTH = 10;

    private boolean mIsAlongRouteCullingEnabled;
    private boolean mAnimationEnabled;
    private NTOnAnnotationAlongLineStatusChangeListener mStatusChangeListener;
    private NTZoomRange mZoomRange;
    private boolean mIsHorizonDrawEnabled;
    private boolean mIsSkipMainNameAfterDrawSubNameEnabled;
    /**
     * This starts at 2, so the changeStringOutlineWidth(2) call in init finds the value unchanged
     * and does nothing.
     */
    private float mStringOutlineWidth = 2;
    private boolean mIsVisible;

    public NTAnnotationAlongLineCondition() {
        init();
    }

    public static NTAnnotationAlongLineCondition createNullCondition() {
        return NTAnnotationAlongLineNullCondition.NULL_CONDITION;
    }

    /**
     * This runs from the constructor before any listener can be registered, so none of these
     * setters sends a notification.
     */
    private void init() {
        setVisible(true);
        setZoomRange(new NTZoomRange(DEFAULT_ANNOTATION_ALONG_LINE_MIN_ZOOM, DEFAULT_ANNOTATION_ALONG_LINE_MAX_ZOOM));
        setIsHorizonDrawEnabled(false);
        setAnimationEnabled(false);
        changeStringOutlineWidth(2);
    }

    /**
     * In every call shown here, isZoomChanged is false, setZoomRange included.
     */
    private void update(boolean isZoomChanged) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(this, isZoomChanged);
        }
    }

    public void changeStringOutlineWidth(float width) {
        // Only widths above 10 are refused. For example, 12 is ignored, while 10 and 0.5 are
        // stored and notify the listener.
        if (mStringOutlineWidth != width && !(width > ANNOTATION_ALONG_LINE_MAX_OUTLINE_WIDTH)) {
            mStringOutlineWidth = width;
            update(false);
        }
    }

    public float getStringOutlineWidth() {
        return mStringOutlineWidth;
    }

    public boolean isAlongRouteCullingEnabled() {
        return mIsAlongRouteCullingEnabled;
    }

    public boolean isAnimationEnabled() {
        return mAnimationEnabled;
    }

    public boolean isHorizonDrawEnabled() {
        return mIsHorizonDrawEnabled;
    }

    public boolean isSkipMainNameAfterDrawSubNameEnabled() {
        return mIsSkipMainNameAfterDrawSubNameEnabled;
    }

    public boolean isValid() {
        return true;
    }

    /**
     * With no range set, every zoom counts as valid. Otherwise the result of mZoomRange.contains decides.
     */
    public boolean isValidZoom(float zoom) {
        if (mZoomRange == null) {
            return true;
        }

        if (mZoomRange.contains(zoom)) {
            return true;
        }

        return false;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setAlongRouteCullingEnabled(boolean isEnabled) {
        if (mIsAlongRouteCullingEnabled == isEnabled) {
            return;
        }
        mIsAlongRouteCullingEnabled = isEnabled;
        update(false);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        if (mAnimationEnabled == animationEnabled) {
            return;
        }
        mAnimationEnabled = animationEnabled;
        update(false);
    }

    public void setIsHorizonDrawEnabled(boolean isEnabled) {
        if (mIsHorizonDrawEnabled == isEnabled) {
            return;
        }
        mIsHorizonDrawEnabled = isEnabled;
        update(false);
    }

    public void setOnAnnotationAlongLineChangeListener(NTOnAnnotationAlongLineStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public void setSkipMainNameAfterDrawSubNameEnabled(boolean isEnabled) {
        if (mIsSkipMainNameAfterDrawSubNameEnabled == isEnabled) {
            return;
        }
        mIsSkipMainNameAfterDrawSubNameEnabled = isEnabled;
        update(false);
    }

    public void setVisible(boolean visible) {
        if (mIsVisible == visible) {
            return;
        }
        mIsVisible = visible;
        update(false);
    }

    public void setZoomRange(NTZoomRange range) {
        // An equal range returns early. Otherwise the field gets a new NTZoomRange built from
        // range, not the caller's object.
        if (mZoomRange != null && mZoomRange.equals(range)) {
            return;
        }
        mZoomRange = new NTZoomRange(range);
        update(false);
    }

    /**
     * Its listener setter ignores the listener, so setter changes on this object never notify
     * anyone. isVisible and isValidZoom are final and always return false, whatever the inherited
     * fields hold.
     */
    public static class NTAnnotationAlongLineNullCondition extends NTAnnotationAlongLineCondition {

        /**
         * A single shared instance, returned by createNullCondition on every call.
         */
        static final NTAnnotationAlongLineCondition NULL_CONDITION
                = new NTAnnotationAlongLineNullCondition();

        private NTAnnotationAlongLineNullCondition() {
            super();
        }

        @Override
        public void setOnAnnotationAlongLineChangeListener(NTOnAnnotationAlongLineStatusChangeListener listener) {
            // nothing.
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public final boolean isValidZoom(float zoom) {
            return false;
        }

        @Override
        public final boolean isVisible() {
            return false;
        }
    }
}
