/*
 * Holds an expression configuration; convertValue wraps any value in an EvaluationValue, which
 * turns numbers into BigDecimal.
 */
package app.core;

public final class Expression {
    public final ExpressionConfiguration configuration;

    public Expression(ExpressionConfiguration configuration) {
        this.configuration = configuration;
    }

    public EvaluationValue convertValue(Object value) {
        return new EvaluationValue(value);
    }

    public ExpressionConfiguration getConfiguration() {
        return configuration;
    }
}
