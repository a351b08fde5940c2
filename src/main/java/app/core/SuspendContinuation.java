/*
 * Continuation that stores the resumed result, sets the sign bit of resultFlags, then re-enters
 * the scope's invokeWith passing itself.
 */
package app.core;

public final class SuspendContinuation extends ContinuationCallback {
    public int resultFlags;
    public Object result;
    public final Scope scope;

    public SuspendContinuation(Scope scope, Continuation continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.scope.invokeWith(null, this);
    }
}
