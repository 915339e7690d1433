/*
 * Holds two constant tables of 16 entries each, so any index from 0 to 15 is valid in both arrays.
 */
package app.util2;

public final class RateTable {

    public static final int[] clockRates = new int[]{
            72000000, 108000000, 24000000, 36000000, 24000000, 36000000, 2400000, 3600000,
            2400000, 3600000, 300000, 450000, 300000, 450000, 300000, 450000
    };

    public static final short[] clockDividers = new short[]{
            1, 1, 1, 1, 2, 2, 1, 1, 6, 6, 3, 3, 10, 10, 50, 50
    };
}
