package com.sysazo.components.map3.render.ndk;

import java.util.Random;

/**
 * Seeded pseudo-random sequence: the same seed always gives the same values, so tables built from
 * it (the illumination wave table) come out the same on every draw.
 */
public final class NTNvPseudoRandom {

    private final Random mRandom;

    public NTNvPseudoRandom(int seed) {
        mRandom = new Random(seed);
    }

    /** The next value of the sequence, from 0 (inclusive) to 1 (exclusive). */
    public double next() {
        return mRandom.nextDouble();
    }
}
