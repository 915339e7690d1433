package com.sysazo.components.map3.render.manager.elnorix;

/**
 * ラベルスポット毎のスタイル変更
 *
 * <p>Registered per spot in NTElnoRixLetteringCondition: the spot's lettering is drawn at this
 * scale, hidden when not visible, and this priority replaces the spot's own. Two modifiers with
 * the same values are equal, so the manager keeps the one an item already holds.</p>
 */
public class NTElnoRixLetteringStyleInfoModifier {

    private final float mScale;
    private final boolean mVisible;
    private final int mPriority;

    public NTElnoRixLetteringStyleInfoModifier(float scale, boolean visible, int priority) {
        mScale = scale;
        mVisible = visible;
        mPriority = priority;
    }

    public float getScale() {
        return mScale;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public int getPriority() {
        return mPriority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NTElnoRixLetteringStyleInfoModifier)) {
            return false;
        }
        NTElnoRixLetteringStyleInfoModifier other = (NTElnoRixLetteringStyleInfoModifier) o;
        return Float.compare(mScale, other.mScale) == 0 && mVisible == other.mVisible && mPriority == other.mPriority;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(mScale);
        result = 31 * result + (mVisible ? 1 : 0);
        result = 31 * result + mPriority;
        return result;
    }
}
