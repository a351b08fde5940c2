/*
 * Runs database work on one background thread and resumes a continuation with the outcome.
 * dispatchSuspend queues the block and returns the suspended marker at once, and the resume comes
 * later from that thread.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object DispatchHelper {

    /**
     * A single thread runs the blocks one at a time in the order they were submitted; as a daemon
     * it does not keep the process alive.
     */
    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, "database").apply { isDaemon = true }
    }

    fun dispatchSuspend(
        continuation: Continuation<Any?>,
        database: SQLiteDatabase,
        readOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteDatabase) -> Any?
    ): Any? {
        executor.execute {
            // runCatching turns a thrown exception into a failure result, so the caller resumes
            // with the exception instead of it escaping on the executor.
            continuation.resumeWith(runCatching {
                if (inTransaction) {
                    database.beginTransaction()
                    try {
                        // The transaction is marked successful only after the block returns; if
                        // the block throws, endTransaction rolls it back.
                        block(database).also { database.setTransactionSuccessful() }
                    } finally {
                        database.endTransaction()
                    }
                } else {
                    block(database)
                }
            })
        }
        return COROUTINE_SUSPENDED
    }
}
