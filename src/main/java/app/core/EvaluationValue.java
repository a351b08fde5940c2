/*
 * Wraps a value for expression evaluation and turns numbers into BigDecimal, so numeric checks
 * need only one type.
 */
package app.core;

import java.math.BigDecimal;

public final class EvaluationValue {
    public final Object value;

    /** Numbers are kept as BigDecimal; other values as given. */
    public EvaluationValue(Object value) {
        // The conversion goes through toString, so a Double 0.1 becomes exactly 0.1 and not its
        // binary expansion.
        this.value = value instanceof Number && !(value instanceof BigDecimal)
                ? new BigDecimal(value.toString()) : value;
    }

    public boolean isNumberValue() {
        return value instanceof BigDecimal;
    }

    public BigDecimal getNumberValue() {
        return (BigDecimal) value;
    }
}
