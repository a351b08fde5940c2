/*
 * Loads the stored entries through a suspending dispatch and builds a map from entry name to
 * length. It then gives each source item a SyncRecord that carries startOffset and the length
 * stored for the item's name. Names missing from the map are inserted as new entries, and the
 * value returned for each insert is used as that name's length. The whole list is then written in
 * one final dispatch. Before each dispatch, the loop locals are copied into fields and resumePoint
 * is set, so a resumed call carries on from that step.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Maps every source item to the stored entry id for its name, inserting missing entries,
 * then writes the collected records.
 */
class SyncEntriesLambda(
    val outerScope: SyncScope,
    val sourceItems: Collection<SourceItem>,
    val startOffset: Int,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), CoroutineContextRef {

    /**
     * These fields hold the loop locals while a call is suspended. They are filled just before the
     * insert dispatch, read back in step 2, and cleared before the final write.
     */
    var scope: SyncScope? = null
    var batchId: Int = 0
    var item: SourceItem? = null
    var savedCounter: Int = 0
    var key: String? = null
    var results: MutableCollection<SyncRecord>? = null
    var pending: Any? = null
    /**
     * Values used: 0 is the start, 1 is after the load, 2 is after an insert, and 3 is after the
     * final write. Any other value throws.
     */
    var resumePoint: Int = 0
    var savedOffset: Int = 0
    var pendingItems: MutableCollection<SyncRecord>? = null
    var iterator: Iterator<*>? = null
    var lengthCache: MutableMap<String, Long>? = null

    // Resumes at the step stored in resumePoint; the loop state is kept in the fields above.
    override fun invokeSuspend(result: Any?): Any? {
        val outer = outerScope
        val context = outer.context
        val scopeValue = pending
        val state = resumePoint
        val suspended = COROUTINE_SUSPENDED
        var counter: Int
        var saved: Int
        var iter: Iterator<*>
        var current: SyncScope
        var lengths: MutableMap<String, Long>
        var collected: MutableCollection<SyncRecord>
        var offset: Int
        when (state) {
            0, 1 -> {
                val cache: Any?
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    pending = scopeValue
                    resumePoint = 1
                    // If this suspends, the later resume enters with state 1, and result then
                    // holds the loaded entries.
                    cache = DispatchHelper.dispatchSuspend(this, context, true, false, QueryBlock(26))
                    if (cache === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    cache = result
                }
                // If two loaded entries share a name, the later one's length overwrites the
                // earlier one.
                lengths = LinkedHashMap()
                for (entry in cache as Iterable<SyncEntry>) {
                    lengths[entry.name] = entry.length
                }
                collected = ArrayList(sourceItems.size)
                iter = sourceItems.iterator()
                offset = startOffset
                current = outer
                saved = 0
                counter = 0
            }
            2 -> {
                counter = batchId
                saved = savedCounter
                offset = savedOffset
                // On resume after an insert, the returned length is stored under the name, so
                // later items with the same name reuse it. The record for the item that caused the
                // insert is added here, and the loop then moves on to the next item.
                val target = pendingItems!!
                val name = key!!
                val source = item!!
                iter = iterator!!
                collected = results!!
                current = scope!!
                lengths = lengthCache!!
                ResultChecks.throwOnFailure(result)
                val value = (result as Number).toLong()
                lengths[name] = value
                target.add(SyncRecord(offset, value, source.value, Converters.convert(source.id)))
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (iter.hasNext()) {
            val source = iter.next() as SourceItem
            val name = source.name
            // Example: items named a, b, a with loaded {a=5}. The first a uses 5. For b, an insert
            // runs, and if it returns 9, b is stored as 9. The second a uses 5 again.
            val cached = lengths[name]
            val length: Long
            if (cached != null) {
                length = cached
            } else {
                val entry = SyncEntry(name, 0L)
                pending = scopeValue
                lengthCache = lengths
                scope = current
                results = collected
                iterator = iter
                item = source
                key = name
                pendingItems = collected
                savedOffset = offset
                savedCounter = saved
                batchId = counter
                // This is set before dispatching, so a suspended insert resumes in step 2.
                resumePoint = 2
                val inserted = DispatchHelper.dispatchSuspend(this, current.context, false, true,
                    WriteBlock(8, current, entry))
                if (inserted === suspended) {
                    return suspended
                }
                // If the insert does not suspend, its result is handled here in the same way that
                // step 2 handles it.
                length = (inserted as Number).toLong()
                lengths[name] = length
            }
            collected.add(SyncRecord(offset, length, source.value, Converters.convert(source.id)))
        }
        // collected is always the ArrayList created in step 0 or restored in step 2.
        val list = collected as List<SyncRecord>
        pending = null
        lengthCache = null
        scope = null
        results = null
        iterator = null
        item = null
        key = null
        pendingItems = null
        // When this write resumes, step 3 only checks the result and returns Unit.
        resumePoint = 3
        val written = DispatchHelper.dispatchSuspend(this, context, false, true, WriteBlock(7, outer, list))
        if (written === suspended) {
            return suspended
        }
        return Unit
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> {
        // Each invocation gets a new instance, with the scope value placed in pending.
        val copy = SyncEntriesLambda(outerScope, sourceItems, startOffset, completion as Continuation<Any?>?)
        copy.pending = value
        return copy
    }

    override fun invoke(scopeValue: Any?, completion: Any?): Any? {
        val copy = create(completion as Continuation<*>?, scopeValue) as SyncEntriesLambda
        // This starts the new instance at step 0.
        return copy.invokeSuspend(Unit)
    }
}
