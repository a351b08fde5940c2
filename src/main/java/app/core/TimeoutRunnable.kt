package app.core

import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

/**
 * The timeout coroutine: the block completes it, the timer runs it; whichever comes first resumes
 * the caller's continuation through its interceptor, the other is dropped.
 */
class TimeoutRunnable(val timeMillis: Long, val continuation: Continuation<Any?>) : Continuation<Any?>, Runnable {

    override val context: CoroutineContext
        get() = continuation.context

    private val completed = AtomicBoolean()

    @Volatile
    var cancelHandler: CancelHandler? = null

    val isCompleted: Boolean
        get() = completed.get()

    // True for the first caller only; it disposes the timer.
    fun tryComplete(): Boolean {
        if (!completed.compareAndSet(false, true)) return false
        cancelHandler?.dispose()
        return true
    }

    override fun resumeWith(result: Result<Any?>) {
        if (tryComplete()) continuation.intercepted().resumeWith(result)
    }

    override fun run() {
        if (tryComplete()) {
            continuation.intercepted().resumeWith(Result.failure(TimeoutCancellationException("Timed out waiting for $timeMillis ms", this)))
        }
    }
}
