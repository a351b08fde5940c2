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
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

@RunWith(RobolectricTestRunner::class)
class SyncEntriesTest {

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

    private fun rows(db: SQLiteDatabase, sql: String): List<String> =
        db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); (0 until c.columnCount).joinToString { c.getString(it) } } }

    @Test
    fun syncStoresEntryIdPerItemInsertingSharedNamesOnce() = SQLiteDatabase.create(null).use { db ->
        val scope = SyncScope(db)
        db.execSQL("INSERT INTO entries (id, name) VALUES (5, 'a')")
        val ids = List(4) { UUID.randomUUID() }
        val items = listOf(SourceItem("b", "v0", ids[0]), SourceItem("a", "v1", ids[1]),
            SourceItem("c", "v2", ids[2]), SourceItem("b", "v3", ids[3]))
        sync(scope, items).getOrThrow()
        assertEquals(listOf("5, a", "6, b", "7, c"), rows(db, "SELECT id, name FROM entries ORDER BY id"))
        assertEquals(listOf("7, 6, v0, ${ids[0]}", "7, 5, v1, ${ids[1]}", "7, 7, v2, ${ids[2]}", "7, 6, v3, ${ids[3]}"),
            rows(db, "SELECT * FROM records ORDER BY rowid"))
    }

    @Test
    fun failedWriteReachesTheCaller() = SQLiteDatabase.create(null).use { db ->
        val scope = SyncScope(db)
        db.execSQL("DROP TABLE records")
        assertTrue(sync(scope, listOf(SourceItem("a", "v", UUID.randomUUID()))).exceptionOrNull() is SQLiteException)
        assertEquals(listOf("1, a"), rows(db, "SELECT id, name FROM entries"))
    }
}
