/*
 * Base for infix operators that evaluate operand values within an expression and may throw
 * EvaluationException.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

public abstract class InfixOperator {
    public abstract EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... operands)
            throws EvaluationException;
}
