/*
 * Represents a polynomial over a GaloisField with coefficients stored highest degree first,
 * normalized so that only the zero polynomial {0} starts with 0. Addition XORs aligned
 * coefficients and relies on the constructor to drop leading terms that cancel.
 */
package app.ecc;

public final class GaloisPolynomial {
    public final int[] coefficients;
    public final GaloisField field;

    /**
     * An empty array throws. Leading zeros are stripped, so {0, 0, 3, 1} becomes {3, 1} of degree
     * 1. An all-zero array becomes {0}, and an array without a leading zero is stored as passed,
     * without copying.
     */
    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public final int getDegree() {
        return coefficients.length - 1;
    }

    /**
     * Correct only because of the constructor's normalization, which leaves a leading 0 solely in
     * {0}.
     */
    public final boolean isZero() {
        return coefficients[0] == 0;
    }

    public final GaloisPolynomial add(GaloisPolynomial other) {
        // GaloisField does not override equals, so both polynomials must share the same field
        // instance.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand returns the other polynomial object itself rather than a new one.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temporary = smaller;
            smaller = larger;
            larger = temporary;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(larger, 0, sum, 0, lengthDiff);

        // Lower terms line up from the right: {1, 2, 3} + {5, 6} gives lengthDiff 1 and sum {1, 2
        // ^ 5, 3 ^ 6} = {1, 7, 5}.
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }

        // Equal leading terms cancel, as in {3, 1} + {3, 2} = {0, 3}, which the constructor
        // shortens to {3}.
        return new GaloisPolynomial(field, sum);
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(8 * getDegree());

        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is omitted except on the constant term, and others print as
                // generator powers; in the QR field {1, 0, 2} prints as x^2 + a, since logTable[2]
                // is 1.
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Coefficient written as a power of the field's generator
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
