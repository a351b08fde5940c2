package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendTest {

    @Test
    fun dataLoaderResumesFromItsStateMachine() {
        var pending: ContinuationCallback? = null
        val loader = DataLoader(listOf("a", "b", "a", "c", "b")) { item, machine ->
            if (item == "b") {
                pending = machine
                COROUTINE_SUSPENDED
            } else {
                "$item!"
            }
        }
        assertSame(COROUTINE_SUSPENDED, loader.load(null, null, false, null))
        val machine = pending as CoroutineStateMachine
        assertEquals(listOf("a!", "B", "c!"), machine.invokeSuspend("B"))
        assertEquals(3, machine.counter)
    }

    @Test
    fun scopeResumesWithTheStoredResult() {
        var pending: ContinuationCallback? = null
        val scope = Scope { argument, continuation ->
            assertEquals("x", argument)
            pending = continuation
            COROUTINE_SUSPENDED
        }
        assertSame(COROUTINE_SUSPENDED, scope.invokeWith("x", null))
        assertEquals("done", pending!!.invokeSuspend("done"))
    }
}
