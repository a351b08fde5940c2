/*
 * Exercises hand-driven coroutine state machines, the timeout helpers and the conversions between
 * executors and dispatchers. The ContinuationCallback chains are driven by returning
 * COROUTINE_SUSPENDED and resuming later through resumeWith. The completion object records every
 * value it finishes with. The timeout tests start each block with startCoroutine and take its
 * Result from a queue, so a block that never completes fails the poll instead of hanging the test.
 */
package app.core

import kotlinx.coroutines.TimeoutCancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

class SuspendTest {
    private val received = ArrayList<Any?>()
    /**
     * This is the last link of every hand-driven chain here: each result it is resumed with is
     * appended to received.
     */
    private val completion = object : ContinuationCallback(null) {
        override fun invokeSuspend(result: Any?) = result.also { received.add(it) }
    }

    @Test
    fun dataLoaderResumesFromItsStateMachine() {
        var pending: ContinuationCallback? = null
        // The lookup suspends on "b" and keeps the state machine so it can be resumed by hand;
        // every other item returns at once.
        val loader = DataLoader(listOf("a", "b", "a", "c", "b")) { item, machine ->
            if (item == "b") {
                pending = machine
                COROUTINE_SUSPENDED
            } else {
                "$item!"
            }
        }
        // Suspending on the first "b" makes load return COROUTINE_SUSPENDED to its caller.
        assertSame(COROUTINE_SUSPENDED, loader.load(null, null, false, completion))
        pending!!.resumeWith("B")
        // Resuming with "B" finishes the list. The repeated "a" and "b" are not looked up again,
        // so the completion receives one list of three results in first-seen order.
        assertEquals(listOf(listOf("a!", "B", "c!")), received)
        assertEquals(3, (pending as CoroutineStateMachine).counter)
    }

    @Test
    fun scopeResumesWithTheStoredResult() {
        var pending: ContinuationCallback? = null
        // The block receives the argument passed to invokeWith, then suspends and keeps the
        // continuation.
        val scope = Scope { argument, continuation ->
            assertEquals("x", argument)
            pending = continuation
            COROUTINE_SUSPENDED
        }
        assertSame(COROUTINE_SUSPENDED, scope.invokeWith("x", completion))
        // Resuming that continuation passes "done" straight on to the completion.
        pending!!.resumeWith("done")
        assertEquals(listOf("done"), received)
    }

    private val outcomes = LinkedBlockingQueue<Result<Any?>>()

    /**
     * Starts the block with no interceptor and waits up to 5 s for its Result; if the block is
     * still pending by then, the !! throws.
     */
    private fun run(block: suspend () -> Any?): Result<Any?> {
        block.startCoroutine(Continuation(EmptyCoroutineContext) { outcomes.add(it) })
        return outcomes.poll(5, TimeUnit.SECONDS)!!
    }

    /**
     * Suspends forever, because its continuation is dropped.
     */
    private suspend fun never(): Any? = suspendCoroutine { }

    @Test
    fun timeoutGivesTheValueInTimeAndNullOrFailureLate() {
        var ran = false
        assertEquals("v", run { withTimeoutOrNull(1000) { "v" } }.getOrThrow())
        assertEquals("v", run { withTimeout(1000) { "v" } }.getOrThrow())
        // A value resumed from another thread before the deadline is still returned.
        assertEquals("w", run { withTimeoutOrFail(1000) { suspendCoroutine { c -> Thread { c.resume("w") }.start() } } }.getOrThrow())
        // A zero timeout yields null without running the block; ran is checked at the end.
        assertNull(run { withTimeoutOrNull(0) { ran = true } }.getOrThrow())
        // When time runs out, withTimeoutOrNull gives null, while withTimeoutOrFail fails with
        // TimeoutCancellationException.
        assertNull(run { withTimeoutOrNull(20) { never() } }.getOrThrow())
        assertTrue(run { withTimeoutOrFail(20) { never() } }.exceptionOrNull() is TimeoutCancellationException)
        // A negative timeout fails at once and, like zero, never runs the block, as the final
        // check on ran confirms.
        assertTrue(run { withTimeoutOrFail(-1) { ran = true } }.exceptionOrNull() is TimeoutCancellationException)
        assertFalse(ran)
    }

    @Test
    fun lateResultIsDroppedAndNestedTimeoutPassesThrough() {
        var late: Continuation<Any?>? = null
        // The timed-out block leaves its continuation behind in late.
        assertNull(run { withTimeoutOrNull(20) { suspendCoroutine { c -> late = c } } }.getOrThrow())
        // Resuming it after the timeout adds nothing to outcomes: the late value is dropped and
        // the completion is not called a second time.
        late!!.resume("late")
        assertTrue(outcomes.isEmpty())
        // The inner timeout fires first, and its exception passes through the outer
        // withTimeoutOrNull instead of turning into null.
        val nested = run { withTimeoutOrNull(1000) { withTimeoutOrFail(20) { never() } } }.exceptionOrNull()
        assertTrue(nested is TimeoutCancellationException)
    }

    @Test
    fun conversionsRunThroughEachOtherWithoutStacking() {
        val tasks = ArrayList<Runnable>()
        val executor = Executor { tasks.add(it) }
        val task = Runnable { }
        // A dispatcher made from an executor hands each task to that executor unchanged.
        asDispatcher(executor).dispatch(task)
        assertEquals(listOf(task), tasks)
        // Converting back unwraps to the same executor rather than stacking another wrapper.
        assertSame(executor, asExecutor(asDispatcher(executor)))
        val dispatcher = object : ExecutorBackedDispatcherBase() {
            override fun dispatch(block: Runnable) {
                tasks.add(block)
            }
        }
        // Likewise, an executor made from a dispatcher forwards to dispatch, and converting it
        // back returns that dispatcher.
        asExecutor(dispatcher).execute(task)
        assertEquals(listOf(task, task), tasks)
        assertSame(dispatcher, asDispatcher(asExecutor(dispatcher)))
    }
}
