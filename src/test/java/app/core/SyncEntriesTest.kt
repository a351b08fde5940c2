/*
 * Runs SyncScope.syncEntries against an in-memory SQLite database and reads the tables back as
 * text rows. Creating the SyncScope makes the entries and records tables that the queries use.
 * Items whose names are already in entries reuse that id, and new names are inserted once. Each
 * item gets one record holding the second syncEntries argument, the entry id, its value and its
 * UUID. The tests also check that a failed write reaches the caller as a failure Result and that
 * the caller resumes through its own interceptor.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
class SyncEntriesTest {

    /**
     * Starts syncEntries with 7 as its second argument and blocks up to 10 s on a latch until the
     * Result arrives. The latch also orders the write of outcome before it is read here.
     */
    private fun sync(scope: SyncScope, items: List<SourceItem>): Result<Unit> {
        val latch = CountDownLatch(1)
        var outcome: Result<Unit>? = null
        suspend { scope.syncEntries(items, 7) }.startCoroutine(Continuation(EmptyCoroutineContext) {
            outcome = it
            latch.countDown()
        })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return outcome!!
    }

    /**
     * Each row becomes its columns joined with ", ", so a row (5, a) reads "5, a"; use closes the
     * cursor.
     */
    private fun rows(db: SQLiteDatabase, sql: String): List<String> =
        db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); (0 until c.columnCount).joinToString { c.getString(it) } } }

    @Test
    fun syncStoresEntryIdPerItemInsertingSharedNamesOnce() = SQLiteDatabase.create(null).use { db ->
        val scope = SyncScope(db)
        // The existing name "a" with id 5 must be reused, not inserted again.
        db.execSQL("INSERT INTO entries (id, name) VALUES (5, 'a')")
        val ids = List(4) { UUID.randomUUID() }
        val items = listOf(SourceItem("b", "v0", ids[0]), SourceItem("a", "v1", ids[1]),
            SourceItem("c", "v2", ids[2]), SourceItem("b", "v3", ids[3]))
        sync(scope, items).getOrThrow()
        // New names get ids after the existing 5, in first-seen order: b is 6 and c is 7, and the
        // second b adds no row.
        assertEquals(listOf("5, a", "6, b", "7, c"), rows(db, "SELECT id, name FROM entries ORDER BY id"))
        // Each record row holds the 7 passed in, the entry id, the item's value and its UUID, in
        // item order; both b items point at entry 6.
        assertEquals(listOf("7, 6, v0, ${ids[0]}", "7, 5, v1, ${ids[1]}", "7, 7, v2, ${ids[2]}", "7, 6, v3, ${ids[3]}"),
            rows(db, "SELECT * FROM records ORDER BY rowid"))
    }

    @Test
    fun failedWriteReachesTheCaller() = SQLiteDatabase.create(null).use { db ->
        val scope = SyncScope(db)
        // Dropping records makes the record write fail after the entry write.
        db.execSQL("DROP TABLE records")
        assertTrue(sync(scope, listOf(SourceItem("a", "v", UUID.randomUUID()))).exceptionOrNull() is SQLiteException)
        // The failure does not undo the entry insert: a stays in entries with id 1.
        assertEquals(listOf("1, a"), rows(db, "SELECT id, name FROM entries"))
    }

    @Test
    fun callerGoesOnThroughItsOwnInterceptor() = SQLiteDatabase.create(null).use { db ->
        val scope = SyncScope(db)
        // A single named thread lets the test tell whether resumes land on the caller's side.
        val caller = Executors.newSingleThreadExecutor { Thread(it, "caller") }
        // Routes every resume, including the initial start of the coroutine, onto the caller
        // thread.
        val interceptor = object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
            override fun <T> interceptContinuation(continuation: Continuation<T>) =
                Continuation<T>(continuation.context) { caller.execute { continuation.resumeWith(it) } }
        }
        val threads = LinkedBlockingQueue<Result<List<String>>>()
        suspend {
            scope.syncEntries(listOf(SourceItem("a", "v", UUID.randomUUID())), 0)
            val afterSync = Thread.currentThread().name
            // A timeout that expires checks that resuming after withTimeoutOrNull also goes
            // through the caller's interceptor.
            withTimeoutOrNull(20) { suspendCoroutine<Any?> { } }
            listOf(afterSync, Thread.currentThread().name)
        }.startCoroutine(Continuation(interceptor) { threads.add(it) })
        // Both names are "caller": syncEntries and the expired timeout each hand control back
        // through the interceptor.
        assertEquals(listOf("caller", "caller"), threads.poll(10, TimeUnit.SECONDS)!!.getOrThrow())
        caller.shutdown()
    }
}
