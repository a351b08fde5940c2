package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class ContinuationCallback implements Continuation {
    public final Continuation completion;

    public ContinuationCallback(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    // Runs the resumed step; a finished outcome is handed on to the completion.
    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
