/*
 * Holds a motorcycle setting: a set of engine displacements and whether the ride is tandem, both
 * fixed by the constructor and read through getters, with no setters.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import java.util.Set;

import map.traffic.MotorcycleDisplacement;

/**
 * バイク設定クラス。
 */
public class NTDefinedRegulationBikeSetting {

    /**
     * Stored as the reference passed in; the tandem-only constructor leaves it null, so
     * getDisplacementSet can return null.
     */
    private Set<MotorcycleDisplacement> mDisplacementSet;

    private boolean mIsTandem;

    /**
     * コンストラクタ
     *
     * @param displacementSet バイクの排気量
     * @param isTandem        二人乗りか否か
     */
    public NTDefinedRegulationBikeSetting(Set<MotorcycleDisplacement> displacementSet, boolean isTandem) {
        mDisplacementSet = displacementSet;
        mIsTandem = isTandem;
    }

    /**
     * コンストラクタ
     *
     * @param isTandem 二人乗りか否か
     */
    public NTDefinedRegulationBikeSetting(boolean isTandem) {
        // The displacement set is not assigned here and stays null.
        mIsTandem = isTandem;
    }

    /**
     * 排気量を取得します。
     *
     * @return バイクの排気量
     */
    public Set<MotorcycleDisplacement> getDisplacementSet() {
        return mDisplacementSet;
    }

    /**
     * 二人乗りかどうかを取得します。
     *
     * @return 二人乗りか否か
     */
    public boolean isTandem() {
        return mIsTandem;
    }
}
