package com.sysazo.components.map3.render.manager.elnorix.data;

/**
 * 地上階数: the spot's number of floors above ground as the spot data gives it. Null when the data
 * has none.
 */
public class NTElnoRixFloor {

    private final Integer mOnGround;

    public NTElnoRixFloor(Integer onGround) {
        mOnGround = onGround;
    }

    public Integer getOnGround() {
        return mOnGround;
    }
}
