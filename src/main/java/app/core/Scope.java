/*
 * Starts or re-enters a suspending call through a SuspendContinuation whose resultFlags sign bit
 * marks re-entry and whose remaining bits mark a stored result.
 */
package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Runs its call, which may suspend, and completes with the call's result.
 */
public final class Scope {
    public final Function2<Object, ContinuationCallback, Object> call;

    public Scope(Function2<Object, ContinuationCallback, Object> call) {
        this.call = call;
    }

    public Object invokeWith(Object argument, ContinuationCallback continuation) {
        SuspendContinuation resumed;
        // A passed continuation with the sign bit set is reused rather than wrapped again;
        // subtracting MIN_VALUE clears just that bit.
        if (continuation instanceof SuspendContinuation
                && (((SuspendContinuation) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            resumed = (SuspendContinuation) continuation;
            resumed.resultFlags -= Integer.MIN_VALUE;
        } else {
            resumed = new SuspendContinuation(this, continuation);
        }
        // Example: flags MIN_VALUE plus 1 become 1 and return the stored result, while flags
        // MIN_VALUE become 0 and reach the call.
        if (resumed.resultFlags != 0) {
            return resumed.result;
        }
        // Setting the flag before the call makes a later re-entry return the result instead of
        // calling again.
        resumed.resultFlags = 1;
        return call.invoke(argument, resumed);
    }
}
