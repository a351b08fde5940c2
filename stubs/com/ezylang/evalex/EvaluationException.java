// Stand-in for EvalEx's EvaluationException. The EvalEx that Maven Central serves makes it from its
// own Token type, not app.core.Token, so it can't be used.
package com.ezylang.evalex;

import app.core.Token;

public class EvaluationException extends Exception {
    public EvaluationException(String message) {
        super(message);
    }

    public static EvaluationException ofUnsupportedDataTypeInOperation(Token token) {
        return new EvaluationException(
                "Unsupported operand types for '" + token.value + "' at position " + token.position);
    }
}
