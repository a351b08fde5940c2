/*
 * The load method is a hand-written suspendable state machine. A CoroutineStateMachine keeps the
 * collected results, the seen items, the iterator and a label across suspensions. Each new item
 * goes to fetch with the machine as its continuation. If fetch suspends, load returns the
 * suspended marker, and on re-entry machine.result counts as that fetch's outcome.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Loads the distinct items of its source, each fetched through a step that may suspend.
 */
public final class DataLoader {
    public final Iterable source;
    public final Function2<Object, ContinuationCallback, Object> fetch;

    public DataLoader(Iterable source, Function2<Object, ContinuationCallback, Object> fetch) {
        this.source = source;
        this.fetch = fetch;
    }

    // The arguments are unused: the loader's own fields say what to load.
    public Object load(Object arg0, Object arg1, boolean arg2, ContinuationCallback continuation) {
        CoroutineStateMachine machine;
        // A machine whose label has its sign bit set is a resumption of this call, and clearing
        // the bit restores the real label; otherwise a fresh machine wraps the caller's
        // continuation.
        if (continuation instanceof CoroutineStateMachine
                && (((CoroutineStateMachine) continuation).label & Integer.MIN_VALUE) != 0) {
            machine = (CoroutineStateMachine) continuation;
            machine.label -= Integer.MIN_VALUE;
        } else {
            machine = new CoroutineStateMachine(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is a first run, which starts with an empty result list, an empty seen set and a
        // new iterator. Any other label means a fetch had suspended, so its result is appended
        // before the loop goes on.
        if (machine.label == 0) {
            machine.collected = new ArrayList();
            machine.seenKeys = new HashSet();
            machine.iterator = source.iterator();
        } else {
            machine.collected.add(machine.result);
        }
        while (machine.iterator.hasNext()) {
            Object item = machine.iterator.next();
            // Items are compared by equals and hashCode, so a source of [a, b, a] fetches only a
            // and b and yields two results.
            if (!machine.seenKeys.add(item)) {
                continue;
            }
            machine.counter++;
            // The label is set before fetch, so a fetch that suspends resumes into the append
            // branch above instead of restarting.
            machine.label = 1;
            Object fetched = fetch.invoke(item, machine);
            if (fetched == suspended) {
                return suspended;
            }
            machine.collected.add(fetched);
        }
        // An empty source returns an empty list without calling fetch.
        return machine.collected;
    }
}
