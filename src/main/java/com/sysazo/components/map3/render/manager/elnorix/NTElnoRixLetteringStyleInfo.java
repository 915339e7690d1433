/*
 * Holds the lettering style for a label spot: one label style per LabelPosition, plus an optional
 * bounding box margin, zoom range, priority and grouping option. Instances are made only through
 * builder() and Builder.build(), and overwrite() layers a second style info over this one,
 * returning a new merged instance. A null scalar field means "not set": overwrite() leaves such
 * fields to the base value, and getBoundingBoxMargin() and getPriority() fall back to their
 * defaults.
 */
package com.sysazo.components.map3.render.manager.elnorix;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.HashMap;
import java.util.Map;

import map.traffic.LabelPosition;

/**
 * ラベルスポットのスタイルクラス
 *
 * <p>ラベル位置毎に、NTElnoRixLetteringLabelStyleを保持する。</p>
 */
public class NTElnoRixLetteringStyleInfo {

    /**
     * Returned by getPriority() while no priority has been set.
     */
    private static final int DEFAULT_PRIORITY = 0;
    /**
     * Returned by getBoundingBoxMargin() while no margin has been set.
     */
    private static final float DEFAULT_BBOX_MARGIN = 0.0f;

    /**
     * A position with no entry has no style, and getLabelStyle() then returns null for it.
     */
    private Map<LabelPosition, NTElnoRixLetteringLabelStyle> mLabelStyleMap;
    /**
     * These four are boxed so that null can mark "not set" for overwrite() and the getters.
     */
    private Float mBoundingBoxMargin;
    private NTZoomRange mZoomRange;
    private Integer mPriority;
    private NTElnoRixLetteringGroupingOption mGroupingOption;

    public static class Builder {
        /**
         * Starts empty; a second labelStyle() call for the same position replaces the earlier
         * style.
         */
        private Map<LabelPosition, NTElnoRixLetteringLabelStyle> mLabelStyleMap = new HashMap<>();
        private Float mBoundingBoxMargin = null;
        private NTZoomRange mZoomRange = null;
        private Integer mPriority = null;
        private NTElnoRixLetteringGroupingOption mGroupingOption = null;

        /**
         * Private, so builders come only from builder().
         */
        private Builder() {}

        public Builder labelStyle(LabelPosition labelPosition, NTElnoRixLetteringLabelStyle labelStyle) {
            mLabelStyleMap.put(labelPosition, labelStyle);
            return this;
        }

        /**
         * Registers the style under LabelPosition.DEFAULT, the same as calling the two-argument
         * form with that position.
         */
        public Builder labelStyle(NTElnoRixLetteringLabelStyle labelStyle) {
            return labelStyle(LabelPosition.DEFAULT, labelStyle);
        }

        public Builder bboxMargin(float boundingBoxMargin) {
            mBoundingBoxMargin = boundingBoxMargin;
            return this;
        }

        public Builder groupingOption(NTElnoRixLetteringGroupingOption groupingOption) {
            mGroupingOption = groupingOption;
            return this;
        }

        public Builder priority(int priority) {
            mPriority = priority;
            return this;
        }

        public Builder zoomRange(NTZoomRange zoomRange) {
            mZoomRange = zoomRange;
            return this;
        }

        public NTElnoRixLetteringStyleInfo build() {
            return new NTElnoRixLetteringStyleInfo(this);
        }
    }

    private NTElnoRixLetteringStyleInfo(Builder builder) {
        // The built instance keeps the builder's map itself, so labelStyle() calls on the same
        // builder after build() also show up in this instance.
        mLabelStyleMap = builder.mLabelStyleMap;
        mBoundingBoxMargin = builder.mBoundingBoxMargin;
        mZoomRange = builder.mZoomRange;
        mPriority = builder.mPriority;
        mGroupingOption = builder.mGroupingOption;
    }

    private NTElnoRixLetteringStyleInfo(NTElnoRixLetteringStyleInfo copyStyleInfo) {
        // Takes a new HashMap so that overwrite() can put merged entries without changing the
        // source instance's map; the label style objects in it are still shared.
        mLabelStyleMap = new HashMap<>(copyStyleInfo.mLabelStyleMap);
        mBoundingBoxMargin = copyStyleInfo.mBoundingBoxMargin;
        mZoomRange = copyStyleInfo.mZoomRange;
        mPriority = copyStyleInfo.mPriority;
        mGroupingOption = copyStyleInfo.mGroupingOption;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * styleInfo を上書きしマージします。
     * @param styleInfo 上書きする styleInfo
     * @return マージされた styleInfo
     */
    public NTElnoRixLetteringStyleInfo overwrite(NTElnoRixLetteringStyleInfo styleInfo) {
        // Works on a copy, so neither this instance nor the argument is changed.
        NTElnoRixLetteringStyleInfo mergedStyleInfo = new NTElnoRixLetteringStyleInfo(this);
        // With a null argument the result is just a copy of this instance.
        if (styleInfo != null) {
            for (LabelPosition labelPosition : LabelPosition.values()) {
                if (mergedStyleInfo.mLabelStyleMap.containsKey(labelPosition) || styleInfo.mLabelStyleMap.containsKey(labelPosition)) {
                    // Example: if this has only DEFAULT and the argument has DEFAULT and one other
                    // position, DEFAULT becomes the base style's overwrite() of the argument's,
                    // and the other position takes the argument's style unchanged.
                    NTElnoRixLetteringLabelStyle mergedLabelStyle = overwriteLabelStyle(mergedStyleInfo.mLabelStyleMap.get(labelPosition), styleInfo.mLabelStyleMap.get(labelPosition));
                    mergedStyleInfo.mLabelStyleMap.put(labelPosition, mergedLabelStyle);
                }
            }
            // For each scalar field a value set in the argument wins; an unset one keeps this
            // instance's value.
            if (styleInfo.mBoundingBoxMargin != null) {
                mergedStyleInfo.mBoundingBoxMargin = styleInfo.mBoundingBoxMargin;
            }
            if (styleInfo.mZoomRange != null) {
                mergedStyleInfo.mZoomRange = styleInfo.mZoomRange;
            }
            if (styleInfo.mPriority != null) {
                mergedStyleInfo.mPriority = styleInfo.mPriority;
            }
            if (styleInfo.mGroupingOption != null) {
                mergedStyleInfo.mGroupingOption = styleInfo.mGroupingOption;
            }
        }
        return mergedStyleInfo;
    }

    /**
     * ラベルスタイルを上書きしマージします。
     *
     * @param labelStyle 上書き元のラベルスタイル
     * @param overwriteLabelStyle 上書きするラベルスタイル
     * @return NTElnoRixLetteringLabelStyle
     */
    private NTElnoRixLetteringLabelStyle overwriteLabelStyle(NTElnoRixLetteringLabelStyle labelStyle, NTElnoRixLetteringLabelStyle overwriteLabelStyle) {
        // If only one side has a style, that style is used as it is, with no merge call.
        if (overwriteLabelStyle == null) {
            return labelStyle;
        }
        if (labelStyle == null) {
            return overwriteLabelStyle;
        }
        return labelStyle.overwrite(overwriteLabelStyle);
    }

    /**
     * バウンディングボックスのマージンを取得します。
     * @return バウンディングボックスのマージン
     */
    public float getBoundingBoxMargin() {
        // Example: with no bboxMargin() call on the builder this returns 0.0f.
        if (mBoundingBoxMargin == null) {
            return DEFAULT_BBOX_MARGIN;
        } else {
            return mBoundingBoxMargin;
        }
    }

    /**
     * Null when no grouping option was set, with no default.
     */
    public NTElnoRixLetteringGroupingOption getGroupingOption() {
        return mGroupingOption;
    }

    /**
     * 指定したLabelPositionに対応したラベルスタイルを取得します。
     *
     * @param labelPosition ラベル位置フラグ
     * @return NTElnoRixLetteringLabelStyle
     */
    public NTElnoRixLetteringLabelStyle getLabelStyle(LabelPosition labelPosition) {
        // Looks up only the exact position given and does not fall back to the DEFAULT entry.
        return mLabelStyleMap.get(labelPosition);
    }

    /**
     * 優先度を取得します。
     * @return 優先度
     */
    public int getPriority() {
        // Example: with no priority() call on the builder this returns 0.
        if (mPriority == null) {
            return DEFAULT_PRIORITY;
        } else {
            return mPriority;
        }
    }

    /**
     * Null when no zoom range was set.
     */
    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }
}
