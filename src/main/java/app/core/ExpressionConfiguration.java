/*
 * Configuration holding the MathContext that sets precision and rounding mode for BigDecimal
 * arithmetic.
 */
package app.core;

import java.math.MathContext;

public final class ExpressionConfiguration {
    public final MathContext mathContext;

    public ExpressionConfiguration(MathContext mathContext) {
        this.mathContext = mathContext;
    }

    public MathContext getMathContext() {
        return mathContext;
    }
}
