package com.sysazo.components.map3.render.manager.definedregulation;

/**
 * 排気量規制の範囲: the engine displacements (cc) a regulation applies to. Both bounds are inclusive;
 * a null bound is open.
 */
public class NTBikeDisplacementRange {

    /** 排気量の下限 */
    private final Integer mDisplacementMin;

    /** 排気量の上限 */
    private final Integer mDisplacementMax;

    public NTBikeDisplacementRange(Integer displacementMin, Integer displacementMax) {
        mDisplacementMin = displacementMin;
        mDisplacementMax = displacementMax;
    }

    public Integer getDisplacementMin() {
        return mDisplacementMin;
    }

    public Integer getDisplacementMax() {
        return mDisplacementMax;
    }
}
