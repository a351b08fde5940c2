/*
 * Shared timer for TimeoutRunnable: one daemon thread named timeout runs each block after its
 * delay, and cancelOn attaches the handler that disposes the timer when the coroutine completes
 * first.
 */
package app.core

import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

object TimeoutScheduler {

    /**
     * A daemon thread does not keep the JVM alive while timeouts are pending.
     */
    private val timer = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "timeout").apply { isDaemon = true }
    }

    fun checkArgument(timeMillis: Long): Long = timeMillis

    fun schedulerFor(context: CoroutineContext): TimeoutScheduler = this

    fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): Future<*> =
        timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS)

    fun cancelOn(coroutine: TimeoutRunnable, invokeImmediately: Boolean, handler: CancelHandler) {
        coroutine.cancelHandler = handler
        // If the coroutine completed before the handler was attached, tryComplete found no handler
        // to dispose, so it is disposed here.
        if (invokeImmediately && coroutine.isCompleted) handler.dispose()
    }
}
