/*
 * Computes value times multiplier divided by divisor in BigDecimal and rounds to a whole number,
 * so the product cannot overflow a long midway.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MediaUtil {
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        // For example, 3, 10, 4 gives 7.5, which rounds to 8 under HALF_UP and to 7 under DOWN; a
        // zero divisor throws ArithmeticException.
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValue();
    }
}
