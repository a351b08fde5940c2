package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object CoroutineStarts {

    // Runs the block in the caller's thread; a synchronous result completes the coroutine here,
    // unless its timer came first and has already resumed the caller.
    fun startUndispatched(coroutine: TimeoutRunnable, alwaysRethrow: Boolean, receiver: Any?, block: suspend () -> Any?): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(coroutine)
        } catch (e: Throwable) {
            if (coroutine.tryComplete()) throw e
            return COROUTINE_SUSPENDED
        }
        if (result === COROUTINE_SUSPENDED || !coroutine.tryComplete()) return COROUTINE_SUSPENDED
        return result
    }
}
