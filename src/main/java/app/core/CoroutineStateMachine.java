/*
 * Holds the suspended state of DataLoader.load between resumptions: its label, the last result and
 * the loop locals it needs to continue. On resume it stores the result, flags the label and calls
 * load again with itself as continuation.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class CoroutineStateMachine extends ContinuationCallback {

    public final DataLoader owner;
    public int label;
    public Object result;

    public ArrayList collected;
    public Iterator iterator;
    public boolean isFirstIteration;
    public Set seenKeys;
    public int counter;

    public CoroutineStateMachine(DataLoader owner, ContinuationCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended load
        label |= 0x80000000;
        return owner.load(null, null, false, this);
    }
}
