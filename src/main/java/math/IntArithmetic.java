package math;

import java.math.RoundingMode;

/**
 * Rounding arithmetic on values of type {@code int}.
 */
public final class IntArithmetic {

  /**
   * Returns {@code p / q}, rounded towards positive infinity.
   *
   * @throws ArithmeticException if {@code q == 0}
   */
  public static int divideCeiling(int p, int q) {
    // Mode is fixed at CEILING, so only the exact case and the CEILING branch run.
    RoundingMode mode = RoundingMode.CEILING;
    if (q == 0) {
      throw new ArithmeticException("/ by zero");
    }
    int div = p / q;
    int rem = p - q * div; // equal to p % q

    // Exact quotients need no rounding, whatever the signs.
    if (rem == 0) {
      return div;
    }

    /*
     * Normal Java division rounds towards 0, consistent with RoundingMode.DOWN. We just have to
     * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
     * p / q.
     *
     * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
     */
    int signum = 1 | ((p ^ q) >> (Integer.SIZE - 1));
    switch (mode) {
      case UNNECESSARY:
        if (rem != 0) {
          throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
        return div;
      case DOWN:
        return div;
      case UP:
        return div + signum;
      // Truncation rounds down only for positive quotients: 7/2 gives div 3 and result 4, while
      // -7/2 gives div -3, which is kept.
      case CEILING:
        if (signum > 0) {
          return div + signum;
        } else {
          return div;
        }

      case FLOOR:
        if (signum < 0) {
          return div + signum;
        } else {
          return div;
        }

      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN:
        int absRem = Math.abs(rem);
        int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
        // subtracting two nonnegative ints can't overflow
        // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
        if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
          return mode == RoundingMode.HALF_UP
              || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0) ? div + signum : div;
        } else if (cmpRemToHalfDivisor > 0) { // closer to the UP value
          return div + signum;
        } else {
          return div;
        }

      default:
        throw new AssertionError();
    }
  }

  /**
   * Returns the base-2 logarithm of {@code x}, which must be a power of two.
   *
   * @throws IllegalArgumentException if {@code x <= 0}
   * @throws ArithmeticException if {@code x} is not a power of two
   */
  public static int ceilLog2(int x) {
    // Mode is fixed at UNNECESSARY: x must be an exact power of two, then the floor formula
    // applies.
    RoundingMode mode = RoundingMode.UNNECESSARY;
    // This is checked first because 0 would pass the bit test below, since 0 & -1 is 0.
    if (x <= 0) {
      throw new IllegalArgumentException("x (" + x + ") must be > 0");
    }
    switch (mode) {
      case UNNECESSARY:
        // x & (x - 1) clears the lowest set bit, so it is zero only for powers of two; 6 throws.
        if (!((x > 0) & ((x & (x - 1)) == 0))) {
          throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
        // fall through
      case DOWN:
      case FLOOR:
        // For x = 8: 28 leading zeros, 31 - 28 = 3.
        return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

      case UP:
      case CEILING:
        return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN:
        // Since sqrt(2) is irrational, log2(x) - logFloor cannot be exactly 0.5
        int leadingZeros = Integer.numberOfLeadingZeros(x);
        int cmp = MAX_POWER_OF_SQRT2_UNSIGNED >>> leadingZeros;
        // floor(2^(31-leadingZeros) * sqrt(2)) : if sqrt(2) * 2^k <= x, then floorLog2 >= k
        int logFloor = (Integer.SIZE - 1) - leadingZeros;
        return logFloor + (~~(cmp - x) >>> (Integer.SIZE - 1)); // 0 or 1

      default:
        throw new AssertionError();
    }
  }

  private static final int MAX_POWER_OF_SQRT2_UNSIGNED = 0xB504F333;
}
