/*
 * Builds exponent and logarithm tables for a binary finite field from a reduction value and a
 * size, and multiplies nonzero elements by adding their logarithms modulo size - 1. The static
 * block constructs several fields but keeps only QR_CODE_FIELD.
 */
package app.ecc;

public final class GaloisField {
    public static final GaloisField QR_CODE_FIELD;

    static {
        new GaloisField(0x1069, 4096, 1);
        new GaloisField(0x409, 1024, 1);
        new GaloisField(0x43, 64, 1);
        new GaloisField(0x13, 16, 1);
        QR_CODE_FIELD = new GaloisField(0x11d, 256, 0);
        new GaloisField(0x12d, 256, 1);
    }

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zeroPoly;
    public final int primitive;
    public final int size;
    public final int generatorFlag;

    public GaloisField(int primitive, int size, int generatorFlag) {
        this.primitive = primitive;
        this.size = size;
        this.generatorFlag = generatorFlag;

        expTable = new int[size];
        logTable = new int[size];

        int value = 1;
        // Doubling with XOR reduction: for size 16 and 0x13 the values run 1, 2, 4, 8, then 16 ^
        // 0x13 = 3.
        for (int index = 0; index < size; index++) {
            expTable[index] = value;
            value *= 2;
            if (value >= size) {
                value ^= primitive;
                value &= size - 1;
            }
        }
        // Stops before index size - 1, where the sequence is back at 1 and would overwrite
        // logTable[1] = 0.
        for (int index = 0; index < size - 1; index++) {
            logTable[expTable[index]] = index;
        }
        zeroPoly = new GaloisPolynomial(this, new int[]{0});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int logSum = logTable[a] + logTable[b];
        return expTable[logSum % (size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
