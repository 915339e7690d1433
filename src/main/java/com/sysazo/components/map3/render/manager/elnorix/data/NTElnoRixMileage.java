package com.sysazo.components.map3.render.manager.elnorix.data;

/**
 * マイレージ情報: the spot's mileage value as the spot data gives it (the map shows the mileage
 * badge on a spot whose value is 1). Null when the data has none.
 */
public class NTElnoRixMileage {

    private final Integer mMileageInfo;

    public NTElnoRixMileage(Integer mileageInfo) {
        mMileageInfo = mileageInfo;
    }

    public Integer getMileageInfo() {
        return mMileageInfo;
    }
}
