package app.core;

import com.ezylang.evalex.EvaluationException;

@OperatorPrecedence(precedence = 30)
public class MultiplyOperator extends InfixOperator {

    @Override
    public EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... operands)
            throws EvaluationException {
        EvaluationValue a1 = operands[0];
        EvaluationValue a2 = operands[1];

        // Both operands must be numbers, or evaluation fails at this token.
        if (!a1.isNumberValue() || !a2.isNumberValue()) {
            throw EvaluationException.UfTaLetqHROdvsck53S70OTgFc(token);
        }

        // The product is rounded to the configured MathContext rather than kept exact.
        return expression.convertValue(a1.getNumberValue()
                .multiply(a2.getNumberValue(),
                        expression.getConfiguration().getMathContext()));
    }
}
