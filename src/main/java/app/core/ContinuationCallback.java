package app.core;

public abstract class ContinuationCallback implements Continuation {
    public final Continuation completion;

    public ContinuationCallback(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
