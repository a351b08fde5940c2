/*
 * Multiplies the two operands when both are numbers, rounding the product with the configuration's
 * math context, and otherwise reports an unsupported data type at this operator's token.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

@OperatorPrecedence(precedence = 30)
public class MultiplyOperator extends InfixOperator {

    @Override
    public EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... operands)
            throws EvaluationException {
        EvaluationValue left = operands[0];
        EvaluationValue right = operands[1];

        // One non-numeric side is enough to fail, so a mixed pair such as a string and a number is
        // never multiplied.
        if (!left.isNumberValue() || !right.isNumberValue()) {
            throw EvaluationException.ofUnsupportedDataTypeInOperation(token);
        }

        return expression.convertValue(left.getNumberValue()
                .multiply(right.getNumberValue(),
                        expression.getConfiguration().getMathContext()));
    }
}
